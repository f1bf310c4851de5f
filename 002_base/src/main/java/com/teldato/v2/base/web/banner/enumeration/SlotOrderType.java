/*
 * Two slot ordering modes, RANDOM and ORDER, with no attached values.
 */
package com.teldato.v2.base.web.banner.enumeration;

public enum SlotOrderType {
    RANDOM,
    ORDER
}

/*
 * Declares three constants, NONE, ALL and WIFI, with no fields or methods.
 */
package com.teldato.v2.base.web.category.enumeration;

public enum LogTypeMode {
    NONE,
    ALL,
    WIFI;
}

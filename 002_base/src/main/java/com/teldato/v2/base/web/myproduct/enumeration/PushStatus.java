/*
 * Ordinals follow declaration order, e.g. ACCEPTED 1, SUCCESS 6, FAIL 9.
 */
package com.teldato.v2.base.web.myproduct.enumeration;

public enum PushStatus {
	NOUSE1, ACCEPTED, NOUSE2, NOUSE3, NOUSE4, NOUSE5, SUCCESS, NOUSE7, CANCEL, FAIL
}

/*
 * Enumerates two beta feedback categories, each carrying a fixed integer code read through
 * getValue.
 */
package com.teldato.v2.base.web.beta.enumeration;

public enum BetaCategoryType {
    ERROR_REPORT(0),
    SUGGESTION(1);


    private final int value;

    BetaCategoryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

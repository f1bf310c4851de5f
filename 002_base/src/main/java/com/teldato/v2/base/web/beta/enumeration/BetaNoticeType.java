/*
 * Enumerates beta notice kinds, each with a fixed integer code returned by value().
 */
package com.teldato.v2.base.web.beta.enumeration;

public enum BetaNoticeType {
    NOTICE(0),
    POLL(1),
    BANNER(2);


    private final int value;

    BetaNoticeType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}

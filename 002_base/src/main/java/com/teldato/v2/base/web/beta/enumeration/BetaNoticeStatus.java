/*
 * Lists beta notice states whose toString returns a display label with spaces and capitals, not
 * the constant name.
 */
package com.teldato.v2.base.web.beta.enumeration;

public enum BetaNoticeStatus {
    EXPIRED("Expired"),
    DRAFT("Draft"),
    ON_SERVICE("On Service");

    private final String strStatus;

    BetaNoticeStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    @Override
    public String toString() {
        return this.strStatus;
    }
}

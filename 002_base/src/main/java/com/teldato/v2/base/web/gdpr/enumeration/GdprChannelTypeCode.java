/*
 * Lists the channel type codes and resolves a name to one of them.
 */
package com.teldato.v2.base.web.gdpr.enumeration;

public enum GdprChannelTypeCode {
    GDPRS,
    SDAP,
    CCPA,
    LGPD,
    SERVICE,
    KVKK;

    /**
     * The match is exact and case-sensitive, so null, unknown or lower-case input such as "sdap"
     * returns GDPRS and nothing is thrown.
     */
    public static GdprChannelTypeCode getChannelTypeCode(final String channelTypeCode) {
        GdprChannelTypeCode result = GDPRS;
        for (final GdprChannelTypeCode item : values()) {
            if (item.name().equals(channelTypeCode)) {
                result = item;
                break;
            }
        }
        return result;
    }
}

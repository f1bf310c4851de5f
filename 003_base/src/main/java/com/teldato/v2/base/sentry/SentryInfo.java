/*
 * Keeps a detail message and a user GUID in the SLF4J MDC, which holds values per thread, so the
 * exception resolver can read them and clear them for the current request.
 */
package com.teldato.v2.base.sentry;

import org.slf4j.MDC;

public class SentryInfo {

    private static final String DETAIL_INFO = "Detail-Info";
    private static final String GUID = "GUID";

    public static void setDetailInfo(String detailInfo) {
        MDC.put(DETAIL_INFO, detailInfo);
    }

    public static String getDetailInfo() {
        return MDC.get(DETAIL_INFO);
    }

    public static void setGuid(String guid) {
        MDC.put(GUID, guid);
    }

    public static void clearSentryMdc() {
        MDC.remove(DETAIL_INFO);
        MDC.remove(GUID);
    }
}

/*
 * Names five CS ticket target kinds, NONE declared first.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs;

public enum FeedbackCsType {
    NONE,
    ERMS_GLOBAL,
    MUSE,
    SPRINKLR,

    ERMS_KR
}

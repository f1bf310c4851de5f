package com.teldato.v2.base.web.branch.enumeration;

/**
 * The global region of the code.
 */
public enum Region {
    /**
     * No explicit codes are set, so reordering these changes their ordinal values.
     */
    AFRICA,
    CHINA,
    CIS,
    EASTASIA,
    EU,
    KOREA,
    LA,
    MENA,
    NA,
    SEJ,
    SOUTHASIA
}

/*
 * Inbox versions with no explicit codes, ordered only by ordinal from NONE (0) to FOUR (4).
 */
package com.teldato.v2.base.web.inbox.myactivity.enumeration;

/**
 *  Inbox 버전 정보
 *
 */
public enum InboxVersion {
    NONE
    , ONE
    , TWO
    , THREE
    , FOUR
    ;
}

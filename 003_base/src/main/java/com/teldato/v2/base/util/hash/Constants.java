package com.teldato.v2.base.util.hash;

/**
 * Class : Constants
 * Desc : 상수 관리
 */
public class Constants {
    public static final String FEEDBACK_SALT = "members-feedback";
}

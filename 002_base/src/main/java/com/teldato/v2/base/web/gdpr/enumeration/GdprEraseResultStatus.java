/*
 * Outcomes of an erase request. Each constant carries a result code, a gk error code and two
 * messages, and SUCCESS has empty codes.
 */
package com.teldato.v2.base.web.gdpr.enumeration;

public enum GdprEraseResultStatus {
    SUCCESS(
            "Success", "",
            "Results have been successfully updated.",
            ""
    ),
    ALREADY_COMPLETED(
            "Fail", "WD_3001",
            "This user is not in delete progress.",
            "Already completed ticket."
    ),
    USER_IS_NOT_EXIST(
            "Fail", "WD_2002",
            "This user is not in delete progress.",
            "The value of a sa_guid is invalid."
    ),
    AUTHORIZATION_INVALID(
            "Fail", "WD_4001",
            "",
            "The Value of Authorization header is invalid."
    );

    /**
     * This is "Success" for SUCCESS and "Fail" for each of the three other constants.
     */
    private final String resultCode;
    private final String gkErrorCode;
    /**
     * AUTHORIZATION_INVALID has an empty message. ALREADY_COMPLETED and USER_IS_NOT_EXIST share
     * the same message and differ only in gkErrorCode and gkMessage, so callers that need to tell
     * them apart must read those two fields.
     */
    private final String message;
    private final String gkMessage;

    GdprEraseResultStatus(final String resultCode, final String gkErrorCode, final String message, final String gkMessage) {
        this.resultCode = resultCode;
        this.gkErrorCode = gkErrorCode;
        this.message = message;
        this.gkMessage = gkMessage;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getGkErrorCode() {
        return gkErrorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getGkMessage() {
        return gkMessage;
    }
}

/*
 * Lists the error codes that TeldaToError carries, each pairing a string code with a default
 * message. AbstractTeldaToException either picks a constant from the type of a cause or takes one
 * from the caller. TeldaToError then writes getCode() out as errorCode and getMessage() as the
 * base of errorMessage. errorCodeOf maps an errorCode string back to its constant when a
 * TeldaToError is filled from that string, so a code string should not be given to two constants.
 * The code values skip numbers such as 4027, 4079 and 4083, so a code cannot be worked out from
 * ordinal().
 */
package com.teldato.v2.base.rest.exception.error;

public enum TeldaToErrorCode {

    /**
     * AbstractTeldaToException assigns this when the wrapped cause is a NoHandlerFoundException,
     * so the message is fixed and no custom message is added.
     */
    INVALID_REQUEST_URL("4001", "Invalid Request URL"),
    /**
     * Assigned when the wrapped cause is an HttpMediaTypeNotSupportedException.
     */
    UNSUPPORTED_MEDIA_TYPE("4002", "Content Type you sent is not supported"),
    UNAUTHORIZED_CLIENT("4003", "Unauthorized Client"),
    INVALID_ACCESS_TOKEN("4004", "Invalid Samsung Account Access Token"),
    /**
     * Assigned to TypeMismatchException and HttpMessageNotReadableException causes and to every
     * TeldaToValidException.
     */
    INVALID_PARAMETER("4005", "Invalid Parameter"),
    CATEGORY_NOT_EXIST("4006", "CategoryID you sent does NOT exist"),
    ARTICLE_NOT_EXIST("4007", "Article does NOT exist"),
    /**
     * The braces in this message are literal text; TeldaToError.getErrorMessage returns the
     * message as it stands, adding only a custom message in parentheses.
     */
    TYPE_NOT_EXIST("4008", "VOC Type you sent does NOT exist. Please check the {type} path parameter"),
    /**
     * Like TYPE_NOT_EXIST, this message keeps the literal {type} text.
     */
    APPID_NOT_EXIST("4009", "APP ID does not exist. Please check the {type} path parameter"),
    USER_ID_NOT_EXIST("4010", "userID is mandatory parameter, check parameter again"),
    INVALID_SIGNATURE("4011", "Invalid Signature"),
    INVALID_HTTP_HEADER_PARAMETER("4012", "Invalid HTTP Header Parameter"),
    INVALID_TESTER("4013", "Current User is not valid betatester"),
    ACCEPT_LANGUAGE_NOT_EXIST("4014", "Accept language is not valid"),
    UNSUPPORTED_DEVICE("4015", "This Device Model is not supported"),
    CARD_NOT_EXIST("4016", "Request content does not exist"),
    INVALID_LOG_PARAMETER("4017", "Invalid Log Parameter"),
    CLIENT_NOT_EXIST("4018", "client is mandatory parameter, check parameter again"),
    PUSH_REGISTRATION_ID_NOT_EXIST("4019", "At least one registration id is needed for push service"),
    BRANCH_ID_NOT_EXIST("4020", "Branch does NOT exist"),
    BUYER_CODE_NOT_EXIST("4021", "Buyer code does NOT exist"),
    USER_ALREADY_EXIST("4022", "User already exists"),
    BRANCH_FEATURE_ID_NOT_EXIST("4023", "Branch feature does NOT exist"),
    BRANCH_FEATURE_ID_EXIST("4024", "Branch feature already exist"),
    BRANCH_EULA_ALREADY_EXIST("4025", "Branch EULA already exist"),
    PACKAGE_NAME_NOT_EXIST("4026", "packageName is mandatory parameter, check parameter again"),
    /**
     * The {subtype} text is kept as is in the message.
     */
    SUBTYPE_NOT_EXIST("4028", "VOC SubType you sent does NOT exist. Please check the {subtype} path parameter"),
    UNSUPPORTED_APP("4029", "This Application is not supported"),
    UNSUPPORTED_LOCALE("4030", "This locale information is not supported"),
    REPORTID_NOT_EXIST("4031", "REPORTID you sent does NOT exist"),
    FEEDBACKID_NOT_EXIST("4032", "FEEDBACKID you sent does NOT exist"),
    USER_NOT_MATCH("4033", "Parent's USER does NOT match current USER"),
    INVALID_TIMESTAMP("4034", "Invalid timestamp"),
    MCC_NOT_EXIST("4035", "MCC does NOT exist"),
    BRANCH_NOT_SAME("4036", "branch of request is not the same as the branch of user"),
    UNSUPPORTED_BRANCH("4037", "This branch is not supported"),
    INVALID_USER_ID("4038", "Invalid userID"),
    FEEDBACK_NOT_CLOSED("4039", "Feedback is not closed"),
    TERMINATED_APPLICATION("4040", "Supporting for this application was terminated"),
    FEEDBACK_TYPE_NOT_MATCHED("4041", "Feedback type does not match with parent"),
    ANSWER_FILE_NOT_EXIST("4042", "Answer File you requested does NOT exist"),
    INVALID_MEMBERS_ACCESS_TOKEN("4043", "Invalid Samsung Members Access Token"),
    EXPIRED_MEMBERS_ACCESS_TOKEN("4044", "Samsung Members Access Token Expired"),
    INVALID_MEMBERS_REFRESH_TOKEN("4045", "Invalid Samsung Members Refresh Token"),
    EXPIRED_MEMBERS_REFRESH_TOKEN("4046", "Samsung Members Refresh Token Expired"),
    AUTHENTICATION_IS_REQUIRED("4047", "Samsung Members Authentication is required"),
    USER_NOT_EXIST("4048", "Your E-Mail Account does NOT Exist"),
    MEMBERS_ID_NOT_EXIST("4049", "Members ID does not Exist"),
    UNSUPPORTED_OS("4050", "This OS version is not supported"),
    NOTICE_NOT_EXIST("4051", "Notice does NOT exist"),
    USER_INFO_NOT_EXIST("4052", "User does not Exist"),
    INVALID_DATA("4053", "Invalid Request Body"),
    INVALID_MEMBERS_DEVICE_ID("4054", "Invalid Members Device ID"),
    MEMBERS_DEVICE_ID_NOT_EXIST("4055", "Members Device ID does NOT Exist"),
    INVALID_ARTICLE_ID("4056", "Invalid Article ID"),
    INVALID_ARTICLE_TYPE("4057", "Invalid Article Type"),
    ARTICLE_BOOKMARK_ALREADY_EXIST("4058", "Bookmark is already exist"),
    GDPR_PROTECTED("4059", "This user have requested the gdpr protection"),
    INVALID_SSO_TOKEN("4060", "Invalid Samsung Account SSO Token"),
    INVALID_GDPR_TYPE("4061", "Invalid GDPR Type"),
    FILE_SIZE_EXCEED("4062", "File size exceed."),
    USER_ERASED_BEFORE("4063", "This user was erased before"),
    GDPR_EXECUTION_NOT_EXIST("4064", "GDPR Execution does NOT exist"),
    BADWORD_TEXT_ALREADY_EXIST("4065", "Badword Text already exists"),
    INVALID_AUTH_CODE("4066", "Invalid Samsung Account Auth Code"),
    COMMON_FEATURE_NOT_EXIST("4067", "Common feature is NOT exist."),
    SURVEY_NOT_EXIST("4068", "Survey does NOT exist."),
    SURVEY_EXPIRED("4069", "Survey is expired."),
    SURVEY_TERMS_AGREEMENT_REQUIRED("4070", "Survey terms agreement is required."),
    SURVEY_ANSWER_REQUIRED("4071", "Survey answer is required."),
    SURVEY_INVALID_ANSWER("4072", "Invalid survey answer."),
    SURVEY_INVALID_ANSWER_CHOICE("4073", "The number of answer choices is wrong."),
    SURVEY_ALREADY_PARTICIPATED("4074", "This user has already taken this survey."),
    SURVEY_TARGET_NOT_MATCH("4075", "Survey target does not match."),
    UNSUPPORTED_REST_API("4076", "REST API is NOT supported for this app and device model."),
    LGPD_PROTECTED("4077", "This user have requested the lgpd protection"),
    USER_IS_LEAVING("4078", "This user is in process of leaving."),
    DUPLICATED_BP("4080", "Duplicated Business Partner"),
    INVALID_BP("4081", "Invalid User BP"),
    BP_NOT_EXIST("4082", "BP does NOT exist"),
    INVALID_PRODUCT_INFO("4085", "Invalid product related information"),
    DUPLICATED_PRODUCT("4086", "Duplicated Product"),
    INVALID_SERIAL_NUMBER("4087", "Invalid Product's Serial Number"),
    INVALID_IMEI("4088", "Invalid Product's IMEI"),
    CIH_TICKET_CAN_NOT_UPDATED("4090", "CIH Ticket can NOT updated"),
    CIH_MANDATORY_ERROR("4091", "CIH Mandatory Field Error"),
    CIH_TICKET_ALREADY_EXIST("4092", "CIH Ticket Already Exist"),
    CIH_TICKET_NOT_EXIST("4093", "CIH Ticket Not Exist"),
    CIH_TICKET_ALREADY_CANCELLED("4094", "CIH Ticket Already Cancelled"),
    CIH_TICKET_CANCEL_NOT_POSSIBLE("4095", "CIH Ticket Cancel is Not Possible"),
    CIH_SERVER_ERROR("4096", "CIH Server Error"),
    UNSUPPORTED_COUNTRY("4097", "Country Code you sent is not supported"),
    CIH_TICKET_ALREADY_BOOKED("4098", "CIH Ticket Already Booked"),
    BETA_PROJECT_NOT_EXIST("4100", "Beta Project does NOT exist"),
    BETA_TESTER_ALREADY_EXIST("4101", "User already joined the this beta project"),
    BETA_TESTER_LIMIT_EXCEEDED("4102", "The maximum allowed number of betatester has been exceeded"),
    BETA_TESTER_ANOTHER_PROJECT_EXIST("4103", "User joined the another beta project"),
    ADMIN_DEVICE_ALREADY_EXIST("4200", "Request device already exists"),
    ADMIN_BRANCH_NAME_ALREADY_EXIST("4201", "Name is already in use"),
    ADMIN_COUNTRY_CODE_ALREADY_EXIST("4202", "Country code is already in use"),
    ADMIN_LANGUAGE_ALREADY_EXIST("4203", "Language is already in use"),
    ADMIN_BRANCH_NODE_ALREADY_EXIST("4204", "Branch is already in use"),
    ADMIN_INVALID_REQUEST("4205", "invalid request"),
    ADMIN_BRANCH_NOT_MATCH("4206", "Branch does NOT match current FAQ"),
    ADMIN_ROLE_NO_PERMISSION("4207", "You don't have permission for this feature"),
    ADMIN_FEATURE_NAME_ALREADY_EXIST("4208", "Feature name is already in use"),
    ADMIN_SURVEY_NOT_EXIST("4209", "Requested survey does not exist"),
    ADMIN_ALREADY_CREATED("4210", "PLM already created"),
    ADMIN_APP_ID_ALREADY_EXIST("4211", "Duplicate App ID."),
    ADMIN_CATEGORY_NOT_EXIST("4212", "Requested category does not exist"),
    ADMIN_CATEGORY_NOT_IN_USE("4213", "Requested category is not in use"),

    REMINDER_INVALID_TYPE("4300", "Invalid Reminder Type"),
    /**
     * The constant takes part in errorCodeOf like any other, so the string "4999" resolves to it.
     */
    IGNORE_ERROR_FOR_CLIENT("4999", "This error will be ignored by client"),

    /**
     * Fallback for any cause whose type is not mapped in AbstractTeldaToException.
     */
    INTERNAL_SERVER_ERROR("5000", "Internal Server Error"),
    /**
     * Assigned when the wrapped cause is a Spring DataAccessException; no custom message is set
     * for that case.
     */
    DATA_EXECUTE_ERROR("5001", "Could Not Execute Statement"),
    SAMSUNG_ACCOUNT_SERVER_ERROR("5002", "Samsung Account server is not response"),
    DATA_NOT_EXIST("5003", "Data you requested does not exist."),
    LIKE_COUNT_ERROR("5004", "Could Not get Like Count.");

    /**
     * Final and set only by the constructor, so each constant's code stays fixed.
     */
    private final String code;
    /**
     * Default text used both as the exception message and as the first part of
     * TeldaToError.getErrorMessage.
     */
    private final String message;

    /**
     * Enum constructors are private, so only the constants above can exist.
     */
    TeldaToErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * TeldaToError.getErrorCode returns this value, and it becomes the errorCode field of the JSON
     * error body.
     */
    public String getCode() {
        return code;
    }

    /**
     * The constructors of AbstractTeldaToException that take a code pass this string to the
     * superclass as the exception message. For INVALID_PARAMETER with custom message "abc",
     * TeldaToError.getErrorMessage gives "Invalid Parameter(abc)".
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returning the code instead of the constant name means TeldaToError.toString prints
     * teldaToErrorCode=4005 rather than INVALID_PARAMETER. String concatenation with a constant
     * also yields the code.
     */
    @Override
    public String toString() {
        return code;
    }
    
    /**
     * Get the errorCode 
     * @param code error code
     * @return error code
     */
    public static TeldaToErrorCode errorCodeOf(String code) {
        // Linear scan in declaration order, and the first constant whose code equals the argument
        // is returned. For example, "4005" returns INVALID_PARAMETER. The comparison calls equals
        // on the stored code, so a null argument matches nothing and does not throw a
        // NullPointerException.
        for (TeldaToErrorCode errorCode : values()) {
            if (errorCode.code.equals(code)) {
                return errorCode;
            }
        }
        // Reached for null or any unlisted string, such as "4027" or "5005". Because
        // TeldaToError.setErrorCode calls this method, an unknown errorCode string makes that
        // setter throw IllegalArgumentException.
        throw new IllegalArgumentException("No matching constant for [" + code + "]");
    }

}

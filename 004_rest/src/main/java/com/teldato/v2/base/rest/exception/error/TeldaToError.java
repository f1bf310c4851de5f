package com.teldato.v2.base.rest.exception.error;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

import org.springframework.util.StringUtils;
import org.springframework.validation.FieldError;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "errorCode", "errorMessage", "validErrorMessages" })
public class TeldaToError implements Serializable {

    private static final long serialVersionUID = -4451118509626382255L;
    // These match the JSON property names produced by getErrorCode() and getErrorMessage().
    public static String                errorCodeString                = "errorCode";
    public static String                errorMessageString             = "errorMessage";

    private TeldaToErrorCode teldaToErrorCode;

    private String customMessage;

    private List<FieldError> validErrors;
    private List<String> validErrorMessages;

    /**
     * Get TeldaToErrorCode
     * 
     * @return TeldaToErrorCode
     */
    @JsonIgnore
    public TeldaToErrorCode getTeldaToErrorCode() {
        return teldaToErrorCode;
    }

    /**
     * Set TeldaToErrorCode
     * 
     * @param errorCode
     *            error code
     */
    @JsonIgnore
    public void setTeldaToErrorCode(TeldaToErrorCode errorCode) {
        teldaToErrorCode = errorCode;
    }

    /**
     * Set errorCode
     * 
     * @param errorCode
     *            error code
     */
    public void setErrorCode(String errorCode) {
        // Used when reading JSON. An unknown code string throws IllegalArgumentException from
        // errorCodeOf.
        teldaToErrorCode = TeldaToErrorCode.errorCodeOf(errorCode);
    }

    /**
     * Get errorCode
     * 
     * @return error code
     */
    public String getErrorCode() {
        // Requires a code to be set. Returns the code string, e.g. "4005".
        return teldaToErrorCode.getCode();
    }

    /**
     * Get errorMessage
     * 
     * @return errorMessage
     */
    public String getErrorMessage() {
        // Example: INVALID_PARAMETER with custom message "abc" gives "Invalid Parameter(abc)". A
        // null or empty custom message leaves the default text unchanged.
        String message = teldaToErrorCode.getMessage();
        if (!StringUtils.isEmpty(this.customMessage)) {
            message += "(" + this.customMessage + ")";
        }
        return message;
    }

    /**
     * Set custom message
     * 
     * @param customMessage
     *            custom message
     */
    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    /**
     * Get custom message
     * 
     * @return custom message
     */
    @JsonIgnore
    public String getCustomMessage() {
        return customMessage;
    }

    /**
     * Get valid errors
     * 
     * @return valid error message
     */
    @JsonIgnore
    public List<FieldError> getValidErrors() {
        return validErrors;
    }

    /**
     * Set valid errors
     * 
     * @param validErrors
     *            valid error message
     */
    public void setValidErrors(List<FieldError> validErrors) {
        this.validErrors = validErrors;
    }

    /**
     * Get valid error messsages
     *
     * @return valid error messages
     */
    public List<String> getValidErrorMessages() {
        return validErrorMessages;
    }

    /**
     * Set valid error messages
     *
     * @param validErrorMessages
     *            valid error messages
     */
    public void setValidErrorMessages(List<String> validErrorMessages) {
        this.validErrorMessages = validErrorMessages;
    }

    /**
     * Overriding for string
     * 
     * @return string
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TeldaToError{");
        // Appends the enum through its toString, so this shows the code, e.g. 4005, not the
        // constant name.
        sb.append("teldaToErrorCode=").append(teldaToErrorCode);
        sb.append(", customMessage='").append(customMessage).append('\'');
        sb.append('}');
        return sb.toString();
    }

}

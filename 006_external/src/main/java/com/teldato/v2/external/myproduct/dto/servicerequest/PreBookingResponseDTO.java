/*
 * Holds the reply to a pre-booking call as Jackson reads it. "ReturnCode" and "ReturnMsg" carry
 * the outcome, alongside "ObjectId", "AscEmail" and "QNo", all as unparsed strings. Any key
 * missing from the reply leaves its field null.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PreBookingResponseDTO {
    /**
     * Kept as text, so callers compare codes as strings rather than as numbers.
     */
    @JsonProperty("ReturnCode")
    private String returnCode;

    @JsonProperty("ReturnMsg")
    private String returnMessage;

    @JsonProperty("ObjectId")
    private String objectId;

    @JsonProperty("AscEmail")
    private String ascEmail;

    @JsonProperty("QNo")
    private String qNumber;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getAscEmail() {
        return ascEmail;
    }

    public void setAscEmail(String ascEmail) {
        this.ascEmail = ascEmail;
    }

    public String getqNumber() {
        return qNumber;
    }

    public void setqNumber(String qNumber) {
        this.qNumber = qNumber;
    }
}

/*
 * Holds one service-request record read from JSON, mapping keys like "Zstatus" and "CcAppDt" onto
 * fields. Most values stay raw strings, but three are typed: "ErrCode" as an int, "Tzone" as a
 * Float and "TimeFromUtc" as a Date. Jackson must convert those three, and the read fails if the
 * text cannot be converted. Records come grouped in SRInfoListDTO's "item" list.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class SRInfoDTO {
    @JsonProperty("ObjectId")
    private String objectId;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("ZproductId")
    private String zProductId;

    /**
     * Creation time is kept as the raw string from the payload; unlike "TimeFromUtc", it is not
     * parsed.
     */
    @JsonProperty("CreatedAt")
    private String createDate;

    @JsonProperty("Zstatus")
    private String zStatus;

    @JsonProperty("ProcessType")
    private String processType;

    @JsonProperty("PendingYn")
    private String pendingYn;

    @JsonProperty("SerialNo")
    private String serialNumber;

    @JsonProperty("StatusDesc")
    private String statusDesc;

    @JsonProperty("AscCode")
    private String ascCode;

    @JsonProperty("CustSympDesc")
    private String custSympDesc;

    /**
     * Appointment date and time stay separate strings, matching the "CcAppDt" and "CcAppTm" keys
     * of the pre-booking input.
     */
    @JsonProperty("CcAppDt")
    private String ccAppDt;

    @JsonProperty("CcAppTm")
    private String ccAppTm;

    @JsonProperty("BpNumber")
    private String bpnumber;

    @JsonProperty("MTicketId")
    private String membersTicketId;

    /**
     * A primitive int, so a record without "ErrCode" reads as 0, and callers cannot tell an absent
     * code from a code of 0.
     */
    @JsonProperty("ErrCode")
    private int errorCode;

    @JsonProperty("ErrMsg")
    private String errorMessage;

    /**
     * A boxed Float, so it stays null when the key is missing, and a value such as 5.5 keeps its
     * fraction.
     */
    @JsonProperty("Tzone")
    private Float timezone;

    /**
     * With Jackson's default settings, a JSON number here is taken as epoch milliseconds, so 1000
     * becomes one second after the epoch. The mapper's configuration decides which string formats
     * are accepted.
     */
    @JsonProperty("TimeFromUtc")
    private Date unixBookingTime;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getzProductId() {
        return zProductId;
    }

    public void setzProductId(String zProductId) {
        this.zProductId = zProductId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getzStatus() {
        return zStatus;
    }

    public void setzStatus(String zStatus) {
        this.zStatus = zStatus;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getPendingYn() {
        return pendingYn;
    }

    public void setPendingYn(String pendingYn) {
        this.pendingYn = pendingYn;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getAscCode() {
        return ascCode;
    }

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }

    public String getCustSympDesc() {
        return custSympDesc;
    }

    public void setCustSympDesc(String custSympDesc) {
        this.custSympDesc = custSympDesc;
    }

    public String getCcAppDt() {
        return ccAppDt;
    }

    public void setCcAppDt(String ccAppDt) {
        this.ccAppDt = ccAppDt;
    }

    public String getCcAppTm() {
        return ccAppTm;
    }

    public void setCcAppTm(String ccAppTm) {
        this.ccAppTm = ccAppTm;
    }

    public String getBpnumber() {
        return bpnumber;
    }

    public void setBpnumber(String bpnumber) {
        this.bpnumber = bpnumber;
    }

    public String getMembersTicketId() {
        return membersTicketId;
    }

    public void setMembersTicketId(String membersTicketId) {
        this.membersTicketId = membersTicketId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns null when the reply had no "Tzone", so callers must check before unboxing.
     */
    public Float getTimezone() {
        return timezone;
    }

    public void setTimezone(Float timezone) {
        this.timezone = timezone;
    }

    /**
     * Returns the Date instance this record holds, so changing it changes this record too.
     */
    public Date getUnixBookingTime() {
        return unixBookingTime;
    }

    public void setUnixBookingTime(Date unixBookingTime) {
        this.unixBookingTime = unixBookingTime;
    }
}

/*
 * Builds the "Input" body of a pre-booking call, and Jackson writes each field under a short
 * capitalized key such as "AscCode" or "CcAppDt". Every wire value is a string. Three overloaded
 * setters turn a Float offset, a Date and a Symptom into those strings, and each does nothing on
 * null, so an earlier value survives. PrebookingRequestDTO nests an instance under its own "Input"
 * key.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.base.web.myproduct.dto.Symptom;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

import java.util.Date;

public class PreBookingRequestInputDTO extends MyProductBaseInputDTO {
    @JsonProperty("Company")
    private String companyCode;

    @JsonProperty("Country")
    private String country;

    /**
     * Sent as "Customer". It is separate from the bpNumber that PrebookingRequestDTO sends as
     * "IvEmpResponsible", so each must be set on its own.
     */
    @JsonProperty("Customer")
    private String bpNumber;

    @JsonProperty("Model")
    private String modelNumber;

    @JsonProperty("SerialNo")
    private String serialNumber;

    @JsonProperty("PurchasingDt")
    private String purchaseDate;

    @JsonProperty("AscCode")
    private String centerCode;

    @JsonProperty("CcAppDt")
    private String appointmentDate;

    /**
     * Date and time travel as two separate strings, "CcAppDt" and "CcAppTm", and nothing checks
     * them together.
     */
    @JsonProperty("CcAppTm")
    private String appoinmentTime;

    @JsonProperty("Imei")
    private String imei;

    @JsonProperty("ObjectId")
    private String objectId;

    @JsonProperty("CbNumber")
    private String cbNumber;

    @JsonProperty("MTicketId")
    private String membersTicketId;

    @JsonProperty("Tzone")
    private String timezone;

    /**
     * Filled with epoch milliseconds as text when set through the Date overload; the String setter
     * stores any text unchecked.
     */
    @JsonProperty("TimeFromUtc")
    private String unixBookTime;

    @JsonProperty("ProdSeq")
    private String productSeq;

    @JsonProperty("CustSymptom1")
    private String symptom;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Overrides the base-class accessor, so calls made through MyProductBaseInputDTO read and
     * write this field, which is serialized as "Country".
     */
    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    public String getBpNumber() {
        return bpNumber;
    }

    public void setBpNumber(String bpNumber) {
        this.bpNumber = bpNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppoinmentTime() {
        return appoinmentTime;
    }

    public void setAppoinmentTime(String appoinmentTime) {
        this.appoinmentTime = appoinmentTime;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCbNumber() {
        return cbNumber;
    }

    public void setCbNumber(String cbNumber) {
        this.cbNumber = cbNumber;
    }

    public String getMembersTicketId() {
        return membersTicketId;
    }

    public void setMembersTicketId(String membersTicketId) {
        this.membersTicketId = membersTicketId;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Stores the offset through Float.toString, so 5.5f becomes "5.5" and a whole 9f becomes
     * "9.0", not "9". A null argument leaves the current string unchanged.
     */
    public void setTimezone(Float timezone) {
        if (timezone != null) {
            this.setTimezone(timezone.toString());
        }
    }

    public String getUnixBookTime() {
        return unixBookTime;
    }

    public void setUnixBookTime(String unixBookTime) {
        this.unixBookTime = unixBookTime;
    }

    /**
     * Stores the instant as epoch milliseconds in decimal text, so a Date one second after the
     * epoch becomes "1000". A null Date leaves the current value unchanged.
     */
    public void setUnixBookTime(Date unixBookTime) {
        if (unixBookTime != null) {
            this.setUnixBookTime(Long.toString(unixBookTime.getTime()));
        }
    }

    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    /**
     * Keeps only the symptom's name, sent as "CustSymptom1"; a null Symptom is ignored rather than
     * clearing an earlier value.
     */
    public void setSymptom(Symptom symptom) {
        if (symptom != null) {
            this.setSymptom(symptom.getSymptomName());
        }
    }
}

/*
 * Holds the JSON answer of the eligibility call in ScPlusService, which Jackson fills from the
 * response body using the snake_case keys named in @JsonProperty. Dates and day counts are kept as
 * the strings the remote side sends, except warrantyDays, which is a Long; nothing here parses or
 * checks them. ScPlusService reads only the eligible flag and passes the whole object back to its
 * caller. The class is Serializable, so cache stores that serialize their values can hold the
 * results ScPlusService caches.
 */
package com.teldato.v2.external.scplus.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys the class has no field for are skipped instead of making deserialization fail, so extra
 * fields in the response do not break the call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ResultDTO implements Serializable {

    @JsonProperty("sc_webportal_uri")
    private String scWebportalURI;

    private boolean eligible;

    private String message;

    private String code;

    @JsonProperty("policy_id")
    private String policyId;

    @JsonProperty("warranty_start_date")
    private String warrantyStartDate;

    @JsonProperty("warranty_end_date")
    private String warrantyEndDate;

    /**
     * Kept as text, so a number sent for expire_days is not checked or converted here.
     */
    @JsonProperty("expire_days")
    private String expireDays;

    /**
     * The Java name differs from the key; the binding is to eula_acknowledgement_date, the same
     * key ScPlusService writes into its request body.
     */
    @JsonProperty("eula_acknowledgement_date")
    private String deviceEulaDate;

    @JsonProperty("formatted_eula_acknowledgement_date")
    private String formattedDeviceEulaDate;

    /**
     * A wrapper Long, so a missing warranty_days stays null rather than 0.
     */
    @JsonProperty("warranty_days")
    private Long warrantyDays;

    public String getScWebportalURI() {
        return scWebportalURI;
    }

    public void setScWebportalURI(String scWebportalURI) {
        this.scWebportalURI = scWebportalURI;
    }

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getWarrantyStartDate() {
        return warrantyStartDate;
    }

    public void setWarrantyStartDate(String warrantyStartDate) {
        this.warrantyStartDate = warrantyStartDate;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(String warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }

    public String getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(String expireDays) {
        this.expireDays = expireDays;
    }

    public String getDeviceEulaDate() {
        return deviceEulaDate;
    }

    public void setDeviceEulaDate(String deviceEulaDate) {
        this.deviceEulaDate = deviceEulaDate;
    }

    public String getFormattedDeviceEulaDate() {
        return formattedDeviceEulaDate;
    }

    public void setFormattedDeviceEulaDate(String formattedDeviceEulaDate) {
        this.formattedDeviceEulaDate = formattedDeviceEulaDate;
    }

    public Long getWarrantyDays() {
        return warrantyDays;
    }

    public void setWarrantyDays(Long warrantyDays) {
        this.warrantyDays = warrantyDays;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, with any null field shown as the text null.
        return "ResultDTO{" +
                "scWebportalURI='" + scWebportalURI + '\'' +
                ", eligible=" + eligible +
                ", message='" + message + '\'' +
                ", code='" + code + '\'' +
                ", policyId='" + policyId + '\'' +
                ", warrantyStartDate='" + warrantyStartDate + '\'' +
                ", warrantyEndDate='" + warrantyEndDate + '\'' +
                ", expireDays='" + expireDays + '\'' +
                ", deviceEulaDate=" + deviceEulaDate +
                ", formattedDeviceEulaDate='" + formattedDeviceEulaDate + '\'' +
                ", warrantyDays=" + warrantyDays +
                '}';
    }

}

/*
 * Response body from the external product service, shaped to cover several operations at once: a
 * MsgReturn status block, untyped Output, EtSchedule, EtArea and EtAsc payloads, EvMessage and
 * EvRetCode strings, a typed EsReturn and four error flags. Any key absent from a given reply
 * leaves its field null, or false for the flags. The four Ev...Err flags arrive as strings and are
 * folded to booleans by their String setters, while their getters expose only the resulting
 * boolean.
 */
package com.teldato.v2.external.myproduct.dto.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.servicerequest.PreBookingResponseDTO;

import java.io.Serializable;

public class MyProductResponseBodyDTO implements Serializable {

    @JsonProperty("MsgReturn")
    private MyProductErrorMessageDTO returnMessage;

    /**
     * With Jackson's default settings an Object field is filled with generic maps, lists or
     * scalars, so callers must convert Output into a typed DTO before use.
     */
    @JsonProperty("Output")
    private Object output;

    /**
     * Jackson links this field, the is-getter and the String setter through the shared name
     * companyCodeError, so EvCompanyErr is read through the setter and written from the getter;
     * the other three flags work the same way.
     */
    @JsonProperty("EvCompanyErr")
    private boolean companyCodeError;

    @JsonProperty("EvDigitErr")
    private boolean digitNumberError;

    @JsonProperty("EvModelErr")
    private boolean modelCodeError;

    @JsonProperty("EvSerialErr")
    private boolean serialNumberError;

    /**
     * EtSchedule, EtArea and EtAsc are untyped like Output and need the same conversion before
     * use.
     */
    @JsonProperty("EtSchedule")
    private Object centerSchedule;

    @JsonProperty("EvMessage")
    private String evMessage;

    @JsonProperty("EvRetCode")
    private String evRetCode;

    /**
     * Unlike the Object fields, this one is bound to a concrete class, so EsReturn is mapped
     * straight into PreBookingResponseDTO during reading.
     */
    @JsonProperty("EsReturn")
    private PreBookingResponseDTO preBookingResponseDTO;

    @JsonProperty("EtArea")
    private Object etArea;

    @JsonProperty("EtAsc")
    private Object etAsc;

    public MyProductErrorMessageDTO getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(MyProductErrorMessageDTO returnMessage) {
        this.returnMessage = returnMessage;
    }

    public Object getOutput() {
        return output;
    }

    public void setOutput(Object output) {
        this.output = output;
    }

    public boolean isCompanyCodeError() {
        return companyCodeError;
    }

    /**
     * Only the exact string "X" gives true; null, empty, lower-case "x" or any other value gives
     * false, e.g. "X" -> true, " X" -> false. The three setters below apply the same rule to their
     * own flags.
     */
    public void setCompanyCodeError(String companyCodeError) {
        if ("X".equals(companyCodeError)) {
            this.companyCodeError = true;
        } else {
            this.companyCodeError = false;
        }
    }

    public boolean isDigitNumberError() {
        return digitNumberError;
    }

    public void setDigitNumberError(String digitNumberError) {
        if ("X".equals(digitNumberError)) {
            this.digitNumberError = true;
        } else {
            this.digitNumberError = false;
        }
    }

    public boolean isModelCodeError() {
        return modelCodeError;
    }

    public void setModelCodeError(String modelCodeError) {
        if ("X".equals(modelCodeError)) {
            this.modelCodeError = true;
        } else {
            this.modelCodeError = false;
        }
    }

    public boolean isSerialNumberError() {
        return serialNumberError;
    }

    public void setSerialNumberError(String serialNumberError) {
        if ("X".equals(serialNumberError)) {
            this.serialNumberError = true;
        } else {
            this.serialNumberError = false;
        }
    }

    public Object getCenterSchedule() {
        return centerSchedule;
    }

    public void setCenterSchedule(Object centerSchedule) {
        this.centerSchedule = centerSchedule;
    }

    public String getEvMessage() {
        return evMessage;
    }

    public void setEvMessage(String evMessage) {
        this.evMessage = evMessage;
    }

    public String getEvRetCode() {
        return evRetCode;
    }

    public void setEvRetCode(String evRetCode) {
        this.evRetCode = evRetCode;
    }

    public PreBookingResponseDTO getPreBookingResponseDTO() {
        return preBookingResponseDTO;
    }

    public void setPreBookingResponseDTO(PreBookingResponseDTO preBookingResponseDTO) {
        this.preBookingResponseDTO = preBookingResponseDTO;
    }

    public Object getEtArea() {
        return etArea;
    }

    public void setEtArea(Object etArea) {
        this.etArea = etArea;
    }

    public Object getEtAsc() {
        return etAsc;
    }

    public void setEtAsc(Object etAsc) {
        this.etAsc = etAsc;
    }
}

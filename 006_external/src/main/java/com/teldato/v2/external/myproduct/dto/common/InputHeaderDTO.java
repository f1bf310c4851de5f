/*
 * Holds the header block shared by both envelopes: MyProductRequestDTO and MyProductResponseDTO
 * each keep one as inputHeaders. Jackson maps each field to the exact JSON key in its
 * @JsonProperty, so the Java names can change freely but the annotation values must match the keys
 * the other side uses. Every value is a plain string, so nothing here parses or validates the
 * content, and a key missing from the JSON leaves its field null.
 */
package com.teldato.v2.external.myproduct.dto.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class InputHeaderDTO implements Serializable {

    @JsonProperty("MSGGUID")
    private String msgGuid;

    @JsonProperty("IFID")
    private String interfaceId;

    /**
     * Kept as text, so whatever date format arrives is passed through unchanged and no date
     * parsing can fail here.
     */
    @JsonProperty("IFDate")
    private String interfaceDate;

    @JsonProperty("Country")
    private String country;

    @JsonProperty("MSGSTATUS")
    private String msgStatus;

    @JsonProperty("ERRORTEXT")
    private String errortext;

    public String getMsgGuid() {
        return msgGuid;
    }

    public void setMsgGuid(String msgGuid) {
        this.msgGuid = msgGuid;
    }

    public String getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
    }

    public String getInterfaceDate() {
        return interfaceDate;
    }

    public void setInterfaceDate(String interfaceDate) {
        this.interfaceDate = interfaceDate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    @Override
    public String toString() {
        return "InputHeaderDTO{" +
                "msgGuid='" + msgGuid + '\'' +
                ", interfaceId='" + interfaceId + '\'' +
                ", interfaceDate='" + interfaceDate + '\'' +
                ", country='" + country + '\'' +
                ", errortext='" + errortext + '\'' +
                '}';
    }
}

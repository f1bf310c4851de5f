/*
 * Carries one JSON record of transaction data; Jackson maps each capitalized wire key such as
 * "TrNo" or "SoStatus" onto a field with a longer Java name. Every value, dates included, stays a
 * raw string with no parsing or checks. Records arrive grouped in PBInfoListDTO's "item" list.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PBInfoDTO {
    @JsonProperty("TrNo")
    private String transactionId;

    @JsonProperty("ModelCode")
    private String modelCode;

    /**
     * The date is kept as the string sent on the wire, so callers must parse it themselves; no
     * format is enforced here.
     */
    @JsonProperty("RequestDate")
    private String requestDate;

    @JsonProperty("TrStatus")
    private String trStatus;

    @JsonProperty("SvcChannel")
    private String channel;

    @JsonProperty("SoStatus")
    private String soStatus;

    @JsonProperty("CicSubPrd")
    private String cicSubPrd;

    /**
     * Description text paired with the code in "CicSubPrd"; the two are set independently, and
     * nothing keeps them consistent.
     */
    @JsonProperty("CicSubPrdD")
    private String cicSubPrdDesc;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getTrStatus() {
        return trStatus;
    }

    public void setTrStatus(String trStatus) {
        this.trStatus = trStatus;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSoStatus() {
        return soStatus;
    }

    public void setSoStatus(String soStatus) {
        this.soStatus = soStatus;
    }

    public String getCicSubPrd() {
        return cicSubPrd;
    }

    public void setCicSubPrd(String cicSubPrd) {
        this.cicSubPrd = cicSubPrd;
    }

    public String getCicSubPrdDesc() {
        return cicSubPrdDesc;
    }

    public void setCicSubPrdDesc(String cicSubPrdDesc) {
        this.cicSubPrdDesc = cicSubPrdDesc;
    }
}

/*
 * Mutable buyer code record holding its id, code, summary, owning carrier id and a sequence
 * number.
 */
package com.teldato.v2.base.web.buyercode.dto;

public class BuyerCodeDTO {
    private Long cscId;
    private String csc;
    private String summary;
    private Long carrierId;
    /**
     * The seq field is a primitive, so it reads 0 until set, while the Long ids stay null until
     * set.
     */
    private int seq;

    public Long getCscId() {
        return cscId;
    }

    public void setCscId(Long cscId) {
        this.cscId = cscId;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(Long carrierId) {
        this.carrierId = carrierId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

}

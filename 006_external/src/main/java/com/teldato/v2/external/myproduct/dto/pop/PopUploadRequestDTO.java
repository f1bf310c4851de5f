/*
 * Holds the business partner, process sequence and POP sequence of a POP upload. Jackson writes
 * them under the capitalized keys Partner, PrcSeq and PopSeq, not the Java field names, so the
 * keys must change if the remote side renames them.
 */
package com.teldato.v2.external.myproduct.dto.pop;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

/**
 * POP file payload, sent under Input.
 */
public class PopUploadRequestDTO extends MyProductBaseInputDTO {

    /**
     * Same "Partner" key as the other MyProduct request payloads.
     */
    @JsonProperty("Partner")
    private String bpNumber;

    /**
     * Written and read under "PrcSeq".
     */
    @JsonProperty("PrcSeq")
    private String prcSequence;

    /**
     * PopSeq is the key returned by the upload.
     */
    @JsonProperty("PopSeq")
    private String popSequence;

    public String getBpNumber() {
        return bpNumber;
    }

    public void setBpNumber(String bpNumber) {
        this.bpNumber = bpNumber;
    }

    public String getPrcSequence() {
        return prcSequence;
    }

    public void setPrcSequence(String prcSequence) {
        this.prcSequence = prcSequence;
    }

    public String getPopSequence() {
        return popSequence;
    }

    public void setPopSequence(String popSequence) {
        this.popSequence = popSequence;
    }
}

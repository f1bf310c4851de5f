/*
 * Delete-request payload that identifies one product entry by company code, language, partner,
 * PrcSeq and OrdSeq, all as plain strings that Jackson writes under their @JsonProperty keys.
 */
package com.teldato.v2.external.myproduct.dto.product;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

/**
 * Delete payload. It is not a MyProductBaseRequestBodyDTO, so it cannot be assigned to
 * MyProductRequestDTO.body; as a MyProductBaseInputDTO it is sent under Input.
 */
public class ProductDeleteRequestDTO extends MyProductBaseInputDTO {

    @JsonProperty("Bukrs")
    private String companyCode;

    /**
     * Langu is sent only on delete; the create request has no language field.
     */
    @JsonProperty("Langu")
    private String language;

    @JsonProperty("Partner")
    private String bpNumber;

    /**
     * Uses the same PrcSeq key and String type as ProductCreateResponseDTO and
     * ProductDetailResponseDTO, so a value read from those replies can be copied here unchanged.
     */
    @JsonProperty("PrcSeq")
    private String prcSequence;

    @JsonProperty("OrdSeq")
    private String orderSequence;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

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

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }
}

package com.teldato.v2.external.myproduct.dto.product;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseDTO;

/**
 * Delete payload. It extends MyProductBaseDTO directly, not MyProductBaseRequestBodyDTO, so it
 * cannot be assigned to MyProductRequestDTO.body. It fits only the Object-typed Input field.
 */
public class ProductDeleteRequestDTO extends MyProductBaseDTO {

    @JsonProperty("Bukrs")
    private String companyCode;

    @JsonProperty("Langu")
    private String language;

    @JsonProperty("Partner")
    private String bpNumber;

    /**
     * PrcSeq is the same key returned in ProductCreateResponseDTO and ProductDetailResponseDTO.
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

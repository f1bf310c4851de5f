/*
 * Read-side record of a created product: a PrcSeq sequence plus model number and name, CicPrd and
 * SvcPrd codes, a SvcprdDesc description and the serial number. Within MyProductResponseBodyDTO no
 * field has this type, so there it can only reach callers through an untyped field such as Output,
 * after conversion into this class.
 */
package com.teldato.v2.external.myproduct.dto.product;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ProductCreateResponseDTO implements Serializable {

    /**
     * The same PrcSeq key also appears in ProductDeleteRequestDTO and ProductDetailResponseDTO,
     * all as strings.
     */
    @JsonProperty("PrcSeq")
    private String prcSequence;

    @JsonProperty("ModelNo")
    private String modelNumber;

    @JsonProperty("ModelName")
    private String modelName;

    @JsonProperty("CicPrd")
    private String cicProductGroup;

    /**
     * SvcPrd binds to a field named cicServiceCode while CicPrd binds to cicProductGroup; the JSON
     * key, not the Java name, decides which value lands where.
     */
    @JsonProperty("SvcPrd")
    private String cicServiceCode;

    @JsonProperty("SvcprdDesc")
    private String productDescription;

    /**
     * Named serialNo here but serialNumber in the request and detail DTOs, though all three use
     * the SerialNo key.
     */
    @JsonProperty("SerialNo")
    private String serialNo;

    public String getPrcSequence() {
        return prcSequence;
    }

    public void setPrcSequence(String prcSequence) {
        this.prcSequence = prcSequence;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCicProductGroup() {
        return cicProductGroup;
    }

    public void setCicProductGroup(String cicProductGroup) {
        this.cicProductGroup = cicProductGroup;
    }

    public String getCicServiceCode() {
        return cicServiceCode;
    }

    public void setCicServiceCode(String cicServiceCode) {
        this.cicServiceCode = cicServiceCode;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}

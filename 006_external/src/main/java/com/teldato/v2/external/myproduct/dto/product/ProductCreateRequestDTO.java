/*
 * Create-request payload carrying company code, partner number, serial number, HhpYn, IMEI, model
 * number, purchase date and model name. Jackson writes each field under the key in its
 * @JsonProperty (Bukrs, Partner, SerialNo and so on), not under the Java name. Every value,
 * including the date and the HhpYn code, is a plain string, so any formatting or validation has to
 * happen before the object is filled; nothing here checks the values.
 */
package com.teldato.v2.external.myproduct.dto.product;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

import java.io.Serializable;

public class ProductCreateRequestDTO extends MyProductBaseInputDTO implements Serializable {

    @JsonProperty("Bukrs")
    private String companyCode;

    @JsonProperty("Partner")
    private String bpNumber;

    @JsonProperty("SerialNo")
    private String serialNumber;

    /**
     * Stays a raw string: unlike the error flags in MyProductResponseBodyDTO, no setter folds it
     * into a boolean, so the caller supplies whatever code the service expects.
     */
    @JsonProperty("HhpYn")
    private String hhpYn;

    @JsonProperty("Imei")
    private String imei;

    // ModelNumber
    @JsonProperty("ModelNo")
    private String modelNumber;

    /**
     * Kept as text, so the date sent is exactly the string the caller sets, in whatever format it
     * has.
     */
    @JsonProperty("PurchaseDate")
    private String purchaseDate;

    @JsonProperty("ModelName")
    private String modelName;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getBpNumber() {
        return bpNumber;
    }

    public void setBpNumber(String bpNumber) {
        this.bpNumber = bpNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getHhpYn() {
        return hhpYn;
    }

    public void setHhpYn(String hhpYn) {
        this.hhpYn = hhpYn;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}

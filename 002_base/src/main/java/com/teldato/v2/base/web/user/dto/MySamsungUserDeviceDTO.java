/*
 * Carries one registered device's details: model, serial number, IMEI, product code, CSC, purchase
 * and registration times and a receipt image address. Jackson leaves out fields that are null or
 * empty strings because of NON_EMPTY. toString prints all eight values.
 */
package com.teldato.v2.base.web.user.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class MySamsungUserDeviceDTO {

    private String modelName;
    private String serialNumber;
    private String imei;
    private String productCode;
    private String csc;
    /**
     * Both dates are held as Long numbers rather than Date objects, with null meaning not given;
     * this class does not fix their unit.
     */
    private Long purchaseDate;
    private Long registerDate;
    private String receiptImageUrl;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public Long getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(Long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public String getReceiptImageUrl() {
        return receiptImageUrl;
    }

    public void setReceiptImageUrl(String receiptImageUrl) {
        this.receiptImageUrl = receiptImageUrl;
    }

    @Override
    public String toString() {
        // Each value is written as name='value' in the order model, serial, IMEI, product code,
        // CSC, register date, receipt, purchase date, and a null prints inside the quotes, for
        // example modelName='null'.
        return "MySamsungUserDeviceDTO {" +
                "modelName='" + modelName + '\'' +
                "serialNumber='" + serialNumber + '\'' +
                "imei='" + imei + '\'' +
                "productCode='" + productCode + '\'' +
                "csc='" + csc + '\'' +
                "registerDate='" + registerDate + '\'' +
                "receiptImageUrl='" + receiptImageUrl + '\'' +
                "purchaseDate='" + purchaseDate + '\'' +
                '}';
    }
}

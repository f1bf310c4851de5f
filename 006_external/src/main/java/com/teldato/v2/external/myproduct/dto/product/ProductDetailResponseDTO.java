/*
 * Detail record for one product as returned by the service, and the element type of
 * ProductListResponseDTO's item list. It holds model, serial and IMEI identity, labour and parts
 * warranty terms and dates, pack start and end dates, a service type and CIC product codes.
 * Jackson fills each field from the key in its @JsonProperty; every value stays as received text
 * except LaborWtDate, which is parsed into java.util.Date. Keys missing from an item leave their
 * fields null.
 */
package com.teldato.v2.external.myproduct.dto.product;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class ProductDetailResponseDTO implements Serializable {

    @JsonProperty("PrcSeq")
    private String prcSequence;

    /**
     * ModelNo and SerialNo use the same keys as the create request and response, so values can
     * move between these classes unchanged.
     */
    @JsonProperty("ModelNo")
    private String modelNumber;

    @JsonProperty("SerialNo")
    private String serialNumber;

    @JsonProperty("PurchaseDate")
    private String purchaseDate;

    @JsonProperty("ModelName")
    private String modelName;

    @JsonProperty("Imei")
    private String imei;

    /**
     * Laborterm and Partsterm are kept as text, with no numeric or unit parsing applied.
     */
    @JsonProperty("Laborterm")
    private String laborTerm;

    @JsonProperty("Partsterm")
    private String partsTerm;

    @JsonProperty("CicSubPrd")
    private String cicSubPrd;

    /**
     * The only typed date: Jackson must parse the incoming value into a Date, so its format has to
     * be one the mapper accepts (by default epoch milliseconds or ISO-8601-style text), while the
     * other date fields take any string.
     */
    @JsonProperty("LaborWtDate")
    private Date laborWarrantyDate;

    /**
     * Its parts counterpart is a String, so comparing the two warranty dates needs this one parsed
     * first.
     */
    @JsonProperty("PartsWtDate")
    private String partsWarrantyDate;

    /**
     * NewLaborWtD and NewPartsWtD are separate keys from LaborWtDate and PartsWtDate; both pairs
     * are stored side by side, and nothing here chooses between them.
     */
    @JsonProperty("NewLaborWtD")
    private String newLaborWarrantyDate;

    @JsonProperty("NewPartsWtD")
    private String newPartsWarrantyDate;

    /**
     * PackSdate and PackEdate, with the parts variants PackPsdate and PackPedate below, are all
     * raw strings taken as received.
     */
    @JsonProperty("PackSdate")
    private String packStartDate;

    @JsonProperty("PackEdate")
    private String packEndDate;

    @JsonProperty("PackPsdate")
    private String packPartsStartDate;

    @JsonProperty("PackPedate")
    private String packPartsEndDate;

    @JsonProperty("SvcType")
    private String serviceType;

    @JsonProperty("LpInout")
    private String lpInOut;

    /**
     * ProductCreateResponseDTO binds the same CicPrd key to a field named cicProductGroup; CicPrdD
     * and CicSubPrd are separate keys held next to it.
     */
    @JsonProperty("CicPrd")
    private String cicPrd;

    @JsonProperty("CicPrdD")
    private String cicPrdDesc;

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

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLaborTerm() {
        return laborTerm;
    }

    public void setLaborTerm(String laborTerm) {
        this.laborTerm = laborTerm;
    }

    public String getPartsTerm() {
        return partsTerm;
    }

    public void setPartsTerm(String partsTerm) {
        this.partsTerm = partsTerm;
    }

    public String getCicSubPrd() {
        return cicSubPrd;
    }

    public void setCicSubPrd(String cicSubPrd) {
        this.cicSubPrd = cicSubPrd;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this DTO's state.
     */
    public Date getLaborWarrantyDate() {
        return laborWarrantyDate;
    }

    /**
     * Stores the caller's Date reference, not a copy, so later changes to that Date show up here.
     */
    public void setLaborWarrantyDate(Date laborWarrantyDate) {
        this.laborWarrantyDate = laborWarrantyDate;
    }

    public String getPartsWarrantyDate() {
        return partsWarrantyDate;
    }

    public void setPartsWarrantyDate(String partsWarrantyDate) {
        this.partsWarrantyDate = partsWarrantyDate;
    }

    public String getNewLaborWarrantyDate() {
        return newLaborWarrantyDate;
    }

    public void setNewLaborWarrantyDate(String newLaborWarrantyDate) {
        this.newLaborWarrantyDate = newLaborWarrantyDate;
    }

    public String getNewPartsWarrantyDate() {
        return newPartsWarrantyDate;
    }

    public void setNewPartsWarrantyDate(String newPartsWarrantyDate) {
        this.newPartsWarrantyDate = newPartsWarrantyDate;
    }

    public String getPackStartDate() {
        return packStartDate;
    }

    public void setPackStartDate(String packStartDate) {
        this.packStartDate = packStartDate;
    }

    public String getPackEndDate() {
        return packEndDate;
    }

    public void setPackEndDate(String packEndDate) {
        this.packEndDate = packEndDate;
    }

    public String getPackPartsStartDate() {
        return packPartsStartDate;
    }

    public void setPackPartsStartDate(String packPartsStartDate) {
        this.packPartsStartDate = packPartsStartDate;
    }

    public String getPackPartsEndDate() {
        return packPartsEndDate;
    }

    public void setPackPartsEndDate(String packPartsEndDate) {
        this.packPartsEndDate = packPartsEndDate;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getLpInOut() {
        return lpInOut;
    }

    public void setLpInOut(String lpInOut) {
        this.lpInOut = lpInOut;
    }

    public String getCicPrd() {
        return cicPrd;
    }

    public void setCicPrd(String cicPrd) {
        this.cicPrd = cicPrd;
    }

    public String getCicPrdDesc() {
        return cicPrdDesc;
    }

    public void setCicPrdDesc(String cicPrdDesc) {
        this.cicPrdDesc = cicPrdDesc;
    }
}

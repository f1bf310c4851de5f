/*
 * Builds the "Input" body of a service-request call, which SRRequestDTO nests under its own
 * "Input" key. Jackson writes each field under a short key, and several keys differ from the Java
 * names, such as "Bukrs" for companyCode or "Langu" for langauge. All values are strings and are
 * sent without validation; the one typed overload takes a Symptom and keeps only its name. Three
 * coded symptom slots, the text in "CustSymptom1" and "DetailFault" travel side by side, with
 * nothing linking them.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.base.web.myproduct.dto.Symptom;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

public class ServiceRequestInputDTO extends MyProductBaseInputDTO {
    /**
     * Written under "Bukrs", while PreBookingRequestInputDTO sends its company code under
     * "Company"; the two bodies use different keys for the same Java name.
     */
    @JsonProperty("Bukrs")
    private String companyCode;

    @JsonProperty("Country")
    private String country;

    /**
     * The Java name is spelled langauge, so the accessors are getLangauge and setLangauge.
     * Renaming the field changes those accessor names, but the wire key stays "Langu".
     */
    @JsonProperty("Langu")
    private String langauge;

    @JsonProperty("AscCode")
    private String ascCode;

    @JsonProperty("PurchaseDate")
    private String purchaseDate;

    @JsonProperty("ModelCode")
    private String modelNumber;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("SerialNo")
    private String serialNo;

    @JsonProperty("TrType")
    private String trType;

    /**
     * "AnticipateDate" and "AnticipateTime" go as two separate strings, and no format is enforced
     * here.
     */
    @JsonProperty("AnticipateDate")
    private String anticipateDate;

    @JsonProperty("AnticipateTime")
    private String anticipateTime;

    /**
     * Three coded symptom slots, each filled independently; any of them may be left null.
     */
    @JsonProperty("Symptom1Code")
    private String symptom1Code;

    @JsonProperty("Symptom2Code")
    private String symptom2Code;

    @JsonProperty("Symptom3Code")
    private String symptom3Code;

    @JsonProperty("DetailFault")
    private String detailFault;

    @JsonProperty("Userid")
    private String userId;

    /**
     * Written as "BpCust" here, whereas the pre-booking input uses "Customer" for its bpNumber.
     */
    @JsonProperty("BpCust")
    private String bpNumber;

    @JsonProperty("ProcessType")
    private String processType;

    @JsonProperty("Status")
    private String status;

    @JsonProperty("Inquiry")
    private String inquiry;

    @JsonProperty("ProductCode")
    private String productCode;

    @JsonProperty("InstallYn")
    private String installYn;

    /**
     * "CbDate", "CbTime" and "CbNumber" travel as three separate strings, and nothing checks that
     * they are set together.
     */
    @JsonProperty("CbDate")
    private String cbDate;

    @JsonProperty("CbTime")
    private String cbTime;

    @JsonProperty("CbNumber")
    private String cbNumber;

    @JsonProperty("MTicketId")
    private String membersTicketId;

    /**
     * Symptom text under "CustSymptom1", separate from the coded "Symptom1Code" slot above.
     */
    @JsonProperty("CustSymptom1")
    private String symptom;

    @JsonProperty("ProdSeq")
    private String productSeq;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Overrides the base-class accessor, so calls made through MyProductBaseInputDTO reach this
     * field, which is serialized as "Country".
     */
    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    public String getLangauge() {
        return langauge;
    }

    public void setLangauge(String langauge) {
        this.langauge = langauge;
    }

    public String getAscCode() {
        return ascCode;
    }

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTrType() {
        return trType;
    }

    public void setTrType(String trType) {
        this.trType = trType;
    }

    public String getAnticipateDate() {
        return anticipateDate;
    }

    public void setAnticipateDate(String anticipateDate) {
        this.anticipateDate = anticipateDate;
    }

    public String getAnticipateTime() {
        return anticipateTime;
    }

    public void setAnticipateTime(String anticipateTime) {
        this.anticipateTime = anticipateTime;
    }

    public String getSymptom1Code() {
        return symptom1Code;
    }

    public void setSymptom1Code(String symptom1Code) {
        this.symptom1Code = symptom1Code;
    }

    public String getSymptom2Code() {
        return symptom2Code;
    }

    public void setSymptom2Code(String symptom2Code) {
        this.symptom2Code = symptom2Code;
    }

    public String getSymptom3Code() {
        return symptom3Code;
    }

    public void setSymptom3Code(String symptom3Code) {
        this.symptom3Code = symptom3Code;
    }

    public String getDetailFault() {
        return detailFault;
    }

    public void setDetailFault(String detailFault) {
        this.detailFault = detailFault;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBpNumber() {
        return bpNumber;
    }

    public void setBpNumber(String bpNumber) {
        this.bpNumber = bpNumber;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInquiry() {
        return inquiry;
    }

    public void setInquiry(String inquiry) {
        this.inquiry = inquiry;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getInstallYn() {
        return installYn;
    }

    public void setInstallYn(String installYn) {
        this.installYn = installYn;
    }

    public String getCbDate() {
        return cbDate;
    }

    public void setCbDate(String cbDate) {
        this.cbDate = cbDate;
    }

    public String getCbTime() {
        return cbTime;
    }

    public void setCbTime(String cbTime) {
        this.cbTime = cbTime;
    }

    public String getCbNumber() {
        return cbNumber;
    }

    public void setCbNumber(String cbNumber) {
        this.cbNumber = cbNumber;
    }

    public String getMembersTicketId() {
        return membersTicketId;
    }

    public void setMembersTicketId(String membersTicketId) {
        this.membersTicketId = membersTicketId;
    }

    public String getSymptom() {
        return symptom;
    }

    /**
     * Unlike the overload below, this plain setter does clear the value when given null.
     */
    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    /**
     * Copies only the symptom's name into "CustSymptom1"; a null Symptom leaves any earlier value
     * in place instead of clearing it. Unlike PreBookingRequestInputDTO, this class has no Float
     * or Date overloads and no timezone or booking-time fields, so neither value is sent.
     */
    public void setSymptom(Symptom symptom) {
        if (symptom != null) {
            this.setSymptom(symptom.getSymptomName());
        }
    }

    public String getProductSeq() {
        return productSeq;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }
}

/*
 * Forms the outer body of a pre-booking request: keys prefixed "Iv" carry comment, cancel reason,
 * responsible employee, symptom code, country and region values, and the detailed booking sits
 * under "Input" as a PreBookingRequestInputDTO. Jackson writes the object as nested JSON, so the
 * input object must be built and attached before serialization, or no input data is sent. Country
 * and BP number exist at both levels as separate fields.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseRequestBodyDTO;

public class PrebookingRequestDTO extends MyProductBaseRequestBodyDTO {

    /**
     * Named transactionId in Java but written under "IvCanObjectId".
     */
    @JsonProperty("IvCanObjectId")
    private String transactionId;

    @JsonProperty("IvCustComment")
    private String customerComment;

    @JsonProperty("IvCancelReason")
    private String cancelReason;

    @JsonProperty("IvEmpResponsible")
    private String bpNumber;

    @JsonProperty("IvSymptomCode")
    private String symptomCode;

    @JsonProperty("IvCounty")
    private String country;

    @JsonProperty("IvRegion")
    private String region;

    /**
     * The nested request data; it stays null until setPreBookingRequestInputDTO is called.
     */
    @JsonProperty("Input")
    private PreBookingRequestInputDTO preBookingRequestInputDTO;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getCustomerComment() {
        return customerComment;
    }

    public void setCustomerComment(String customerComment) {
        this.customerComment = customerComment;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getBpNumber() {
        return bpNumber;
    }

    public void setBpNumber(String bpNumber) {
        this.bpNumber = bpNumber;
    }

    public String getSymptomCode() {
        return symptomCode;
    }

    public void setSymptomCode(String symptomCode) {
        this.symptomCode = symptomCode;
    }

    /**
     * Overrides the base accessor, so calls made through MyProductBaseRequestBodyDTO reach this
     * field, which is written as "IvCounty". It is independent of the nested input's "Country".
     */
    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public PreBookingRequestInputDTO getPreBookingRequestInputDTO() {
        return preBookingRequestInputDTO;
    }

    public void setPreBookingRequestInputDTO(PreBookingRequestInputDTO preBookingRequestInputDTO) {
        this.preBookingRequestInputDTO = preBookingRequestInputDTO;
    }
}

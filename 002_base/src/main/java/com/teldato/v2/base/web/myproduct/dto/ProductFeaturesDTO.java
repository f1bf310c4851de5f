/*
 * Gathers the feature switches and links for one product: feedback kinds, user FAQ, manual,
 * pickup, customer centers, care URLs, and nested customer-service and FAQ settings. Booleans say
 * whether a feature is on, and strings carry the URL or value to use. Jackson skips unknown
 * incoming properties and drops null or empty values when writing. The nested
 * CustomerServiceFeaturesDTO and ProductFAQFeatureDTO hold finer settings and are written as
 * nested JSON objects.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * Lets deserialization succeed when the payload has feature fields this bean does not declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ProductFeaturesDTO implements Serializable {

    // Feedback
    private boolean fbAskQuestions;
    private boolean fbErrorReport;
    private boolean fbSuggestions;
    private boolean fbServiceRequest;

    // User Contents
    private boolean ucFAQ;

    // Manual
    private String manual;

    // Pick up
    private String pickupURL;

    // Customer Center
    private List<CustomerCenterDTO> customerCenters;
    /**
     * Jackson takes the property name from isCustomerCenter24_7, so in the JSON it appears as
     * customerCenter24_7, underscore included.
     */
    private boolean customerCenter24_7;

    // Customer Care
    private String chatURL;
    private boolean csRemoteSupport;
    private String asURL;
    private boolean csOnlinePrebooking;
    private boolean csServiceTracking;
    private String mobileCareURL;
    private String fastTrackServiceURL;

    /**
     * A nested object that is left out of the JSON when null; its own ignore-unknown and non-empty
     * rules apply inside it.
     */
    private CustomerServiceFeaturesDTO customerService;

    // Product FAQ
    private ProductFAQFeatureDTO faq;

    /**
     * The no-argument constructor lets Jackson create the bean; all booleans start false and all
     * references start null.
     */
    public ProductFeaturesDTO() { }

    /**
     * Some boolean getters here use the get prefix and others use is. Jackson and JavaBeans accept
     * both for a primitive boolean, so the property is named fbAskQuestions either way.
     */
    public boolean getFbAskQuestions() {
        return fbAskQuestions;
    }

    public void setFbAskQuestions(boolean fbAskQuestions) {
        this.fbAskQuestions = fbAskQuestions;
    }

    public boolean getFbErrorReport() {
        return fbErrorReport;
    }

    public void setFbErrorReport(boolean fbErrorReport) {
        this.fbErrorReport = fbErrorReport;
    }

    public boolean getFbSuggestions() {
        return fbSuggestions;
    }

    public void setFbSuggestions(boolean fbSuggestions) {
        this.fbSuggestions = fbSuggestions;
    }

    public boolean getUcFAQ() {
        return ucFAQ;
    }

    public void setUcFAQ(boolean ucFAQ) {
        this.ucFAQ = ucFAQ;
    }

    public String getManual() {
		return manual;
	}

	public void setManual(String manual) {
		this.manual = manual;
	}

	public String getPickupURL() {
        return pickupURL;
    }

    public void setPickupURL(String pickupURL) {
        this.pickupURL = pickupURL;
    }

    /**
     * Returns the stored list itself, so a caller can change the list this bean holds.
     */
    public List<CustomerCenterDTO> getCustomerCenters() {
        return customerCenters;
    }

    public void setCustomerCenters(List<CustomerCenterDTO> customerCenters) {
        this.customerCenters = customerCenters;
    }

    public String getChatURL() {
        return chatURL;
    }

    public void setChatURL(String chatURL) {
        this.chatURL = chatURL;
    }

    public boolean getCsRemoteSupport() {
        return csRemoteSupport;
    }

    public void setCsRemoteSupport(boolean csRemoteSupport) {
        this.csRemoteSupport = csRemoteSupport;
    }

    public String getAsURL() {
        return asURL;
    }

    public void setAsURL(String asURL) {
        this.asURL = asURL;
    }

    /**
     * Uses the is prefix, unlike the other feedback getters, but the property name is still
     * fbServiceRequest.
     */
    public boolean isFbServiceRequest() {
        return fbServiceRequest;
    }

    public void setFbServiceRequest(boolean fbServiceRequest) {
        this.fbServiceRequest = fbServiceRequest;
    }

    public boolean isCsOnlinePrebooking() {
        return csOnlinePrebooking;
    }

    public void setCsOnlinePrebooking(boolean csOnlinePrebooking) {
        this.csOnlinePrebooking = csOnlinePrebooking;
    }

    public boolean isCsServiceTracking() {
        return csServiceTracking;
    }

    public void setCsServiceTracking(boolean csServiceTracking) {
        this.csServiceTracking = csServiceTracking;
    }

    public String getMobileCareURL() {
        return mobileCareURL;
    }

    public void setMobileCareURL(String mobileCareURL) {
        this.mobileCareURL = mobileCareURL;
    }

    public String getFastTrackServiceURL() {
        return fastTrackServiceURL;
    }

    public void setFastTrackServiceURL(String fastTrackServiceURL) {
        this.fastTrackServiceURL = fastTrackServiceURL;
    }

    public boolean isCustomerCenter24_7() {
        return customerCenter24_7;
    }

    public void setCustomerCenter24_7(boolean customerCenter24_7) {
        this.customerCenter24_7 = customerCenter24_7;
    }

    public CustomerServiceFeaturesDTO getCustomerService() {
        return customerService;
    }

    public void setCustomerService(CustomerServiceFeaturesDTO customerService) {
        this.customerService = customerService;
    }

    public ProductFAQFeatureDTO getFaq() {
        return this.faq;
    }

    public void setFaq(ProductFAQFeatureDTO faq) {
        this.faq = faq;
    }

    /**
     * Builds a one-line summary for logs. customerCenters and customerService print through their
     * own toString, and string fields are single-quoted, so null shows as 'null'.
     */
    @Override
    public String toString() {
        return "ProductFeaturesDTO{" +
            "fbAskQuestions=" + fbAskQuestions +
            ", fbErrorReport=" + fbErrorReport +
            ", fbSuggestions=" + fbSuggestions +
            ", fbServiceRequest=" + fbServiceRequest +
            ", ucFAQ=" + ucFAQ +
            ", manual='" + manual + '\'' +
            ", pickupURL='" + pickupURL + '\'' +
            ", customerCenters=" + customerCenters +
            ", customerCenter24_7=" + customerCenter24_7 +
            ", chatURL='" + chatURL + '\'' +
            ", csRemoteSupport=" + csRemoteSupport +
            ", asURL='" + asURL + '\'' +
            ", csOnlinePrebooking=" + csOnlinePrebooking +
            ", csServiceTracking=" + csServiceTracking +
            ", mobileCareURL='" + mobileCareURL + '\'' +
            ", fastTrackServiceURL='" + fastTrackServiceURL + '\'' +
            ", customerService=" + customerService +
            '}';
    }
}

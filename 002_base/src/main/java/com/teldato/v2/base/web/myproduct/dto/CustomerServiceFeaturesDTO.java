/*
 * Describes how a product offers its customer-service features. Appointment booking and support
 * requests each have a native flag and a webview URL, and there is also a service-history URL.
 * When reading JSON, Jackson ignores properties this class lacks; when writing, it omits null or
 * empty values. toString prints every field on one line for logs.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * Lets deserialization succeed when the payload carries properties this bean does not declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerServiceFeaturesDTO {

    /**
     * A primitive boolean, so a payload that lacks this property leaves it false. The Swagger
     * required flag only documents the field and is not enforced here.
     */
    @ApiModelProperty(value = "Book Appointment Native true/false", required = true, allowableValues = "true,false", example = "false")
    private boolean bookAppointmentNative;

    /**
     * This URL is set independently of the native flag, and nothing in this class checks that
     * either of them is present.
     */
    @ApiModelProperty(value = "Book Appointment webview-url",
        allowableValues = "url-string", example = "http://...")
    private String bookAppointmentURL;

    @ApiModelProperty(value = "Support Request Native true/false", required = true, allowableValues = "true,false", example = "false")
    private boolean supportRequestNative;

    @ApiModelProperty(value = "Support Request webview-url",
        allowableValues = "url-string", example = "http://...")
    private String supportRequestURL;

    @ApiModelProperty(value = "Service History webview-url",
        required = false, allowableValues = "url-string", example = "http://...")
    private String serviceHistoryURL;

    /**
     * The public no-argument constructor lets Jackson create the bean before it calls the setters.
     */
    public CustomerServiceFeaturesDTO() { }

    public boolean isBookAppointmentNative() {
        return bookAppointmentNative;
    }

    public void setBookAppointmentNative(boolean bookAppointmentNative) {
        this.bookAppointmentNative = bookAppointmentNative;
    }

    public String getBookAppointmentURL() {
        return bookAppointmentURL;
    }

    public void setBookAppointmentURL(String bookAppointmentURL) {
        this.bookAppointmentURL = bookAppointmentURL;
    }

    public boolean isSupportRequestNative() {
        return supportRequestNative;
    }

    public void setSupportRequestNative(boolean supportRequestNative) {
        this.supportRequestNative = supportRequestNative;
    }

    public String getSupportRequestURL() {
        return supportRequestURL;
    }

    public void setSupportRequestURL(String supportRequestURL) {
        this.supportRequestURL = supportRequestURL;
    }

    public String getServiceHistoryURL() {
        return serviceHistoryURL;
    }

    public void setServiceHistoryURL(String serviceHistoryURL) {
        this.serviceHistoryURL = serviceHistoryURL;
    }

    /**
     * String fields are wrapped in single quotes, so a null URL prints as 'null' and an empty one
     * as ''.
     */
    @Override
    public String toString() {
        return "CustomerServiceFeaturesDTO{" +
            "bookAppointmentNative=" + bookAppointmentNative +
            ", bookAppointmentURL='" + bookAppointmentURL + '\'' +
            ", supportRequestNative=" + supportRequestNative +
            ", supportRequestURL='" + supportRequestURL + '\'' +
            ", serviceHistoryURL='" + serviceHistoryURL + '\'' +
            '}';
    }
}

/*
 * Serializable holder for one member's device record, with plain accessors and no validation.
 * ignoreUnknown lets JSON that has extra fields deserialize without error.
 */
package com.teldato.v2.auth.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDeviceDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps the Java-serialized form compatible for as long as this value
     * stays unchanged.
     */
    private static final long serialVersionUID = -314922720006786195L;

    private String membersId;
    private String serialNumber;
    private String modelName;
    private String imei;
    private String productCode;
    private String pushId;
    private String csc;
    /**
     * The Date getters and setters hand out and store the same mutable instance, so changes made
     * by a caller show up in this object.
     */
    private Date firstActivated;
    /**
     * As a primitive, this field reads false when the JSON omits it, while the Date and Long
     * fields stay null.
     */
    private boolean locationAgreement;
    private Date locationAgreed;
    /**
     * Boxed Long, so an absent value stays null rather than becoming 0.
     */
    private Long subscriptValue;

    public String getMembersId() {
        return membersId;
    }

    public void setMembersId(String membersId) {
        this.membersId = membersId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public Date getFirstActivated() {
        return firstActivated;
    }

    public void setFirstActivated(Date firstActivated) {
        this.firstActivated = firstActivated;
    }

    public boolean isLocationAgreement() {
        return locationAgreement;
    }

    public void setLocationAgreement(boolean locationAgreement) {
        this.locationAgreement = locationAgreement;
    }

    public Date getLocationAgreed() {
        return locationAgreed;
    }

    public void setLocationAgreed(Date locationAgreed) {
        this.locationAgreed = locationAgreed;
    }

    public Long getSubscriptValue() {
        return subscriptValue;
    }

    public void setSubscriptValue(Long subscriptValue) {
        this.subscriptValue = subscriptValue;
    }
}

/*
 * Plain bean of fourteen fields, each with a getter and a setter that store and return the value
 * as given, with no checks or conversion. It has no constructor logic and no defaults, so any
 * field left unset reads back as null. It only carries values: identifiers of the user, branch,
 * country and network codes, language, and device and app details, filled in by the caller before
 * the object is sent as a request body.
 */
package com.teldato.v2.base.rest.dto;

/**
 * Request body of the access log POST sent by InternalInterfaceImpl.createAccessLog.
 */
public class AccessLogDTO {

    private String membersId;
    /**
     * A boxed Long, unlike the String fields around it, so an unknown branch stays null instead of
     * becoming 0.
     */
    private Long branchId;
    private String countryCode;
    private String csc;
    /**
     * Kept as Strings rather than numbers, so a code written with a leading zero keeps that zero.
     */
    private String mcc;
    private String mnc;
    private String deviceSerial;
    private String marketingName;
    private String model;
    private String appId;
    private String appVersion;
    private String osVersion;
    private String langCode;
    /**
     * Like every other field here, it is not checked against the other identifiers; any
     * consistency between them is left to the caller.
     */
    private String guid;

    public String getMembersId() {
        return membersId;
    }

    public void setMembersId(String membersId) {
        this.membersId = membersId;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getMarketingName() {
        return marketingName;
    }

    public void setMarketingName(String marketingName) {
        this.marketingName = marketingName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}

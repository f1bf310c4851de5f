/*
 * Carries the per-request device and client context: carrier codes, device identifiers, app,
 * branch, member, language and OS ids, header maps and flags. An instance is built once through a
 * single 33-argument constructor. All fields except membersId, guid, eulaAgreement and
 * deviceEulaAgreementDate are final, and only membersId and guid can be changed afterwards through
 * setters. getEncryptedDeviceSerial and getEncryptedImei pass the raw values through AwsKMSUtil on
 * demand and return null when the value is null.
 */
package com.teldato.v2.base.rest.dto;

import com.teldato.v2.base.util.common.AwsKMSUtil;

import java.io.Serializable;
import java.util.Date;

import org.springframework.util.MultiValueMap;

public class TeldaToBaseDTO implements Serializable {

    /**
     * The serialVersionUID is fixed, which keeps serialized instances compatible until it is
     * changed.
     */
    private static final long serialVersionUID = 8823675376751591409L;

    /**
     * csc, mcc and mnc are stored exactly as given, and nothing here validates or normalises them.
     */
    private final String csc;
    private final String mcc;
    private final String mnc;
    /**
     * Exposed through isExistSimCard(), so bean tools see this property as existSimCard.
     */
    private final boolean isExistSimCard;
    private final String deviceSerial;
    private final String imei;
    private final String model;
    private final String marketingName;
    private final Long marketingId;
    private final String os;
    private final String appId;
    private final String appVersion;
    private final String appPackage;
    private final Long branchId;
    private final String branchName;
    private final String branchRegion;
    private final String branchCountry;
    /**
     * membersId and guid are non-final so they can be filled in after construction through their
     * setters.
     */
    private String membersId;
    private String guid;
    /**
     * Non-final, yet only the constructor assigns it.
     */
    private boolean eulaAgreement;
    /**
     * The Date passed in is stored and returned by reference, so a caller that mutates it also
     * changes this object.
     */
    private Date deviceEulaAgreementDate;
    /**
     * langCode and languageId are stored independently, and nothing here keeps them consistent
     * with each other.
     */
    private final String langCode;
    private final Long languageId;
    private final Long osId;
    /**
     * Spring MultiValueMaps, in which each header name maps to a list of values. Both maps are
     * stored and returned by reference.
     */
    private final MultiValueMap<String, String> headers;
    private final MultiValueMap<String, String> authHeaders;
    /**
     * Boxed, so these may be null, and unboxing a null into an int throws NullPointerException.
     */
    private final Integer cscOrder;
    private final Integer osOrder;
    private final boolean isPreview;
    private final String deviceType;
    private final String membersDeviceId;
    private final boolean benefit;
    private final String ssoLoginURL;

    /**
     * Parameter order differs from field order. For example, marketingName is the 18th argument,
     * marketingId the 30th and isExistSimCard the 33rd. Most arguments are Strings, so swapping
     * two of them still compiles, and call sites must follow this list exactly. Each argument is
     * stored without null checks or copying.
     */
    public TeldaToBaseDTO(String csc, String mcc, String mnc, String deviceSerial, String imei, String model,
                                 String os, String appId, String appVersion, String appPackage, Long branchId,
                                 String branchName, String branchRegion, String branchCountry, String membersId,
                                 String guid, String langCode, String marketingName, Long languageId, Long osId,
                                 MultiValueMap<String, String> headers, MultiValueMap<String, String> authHeaders,
                                 Integer cscOrder, Integer osOrder, boolean isPreview, String deviceType,
                                 String membersDeviceId, boolean benefit, String ssoLoginURL, Long marketingId,
                                 boolean eulaAgreement, Date deviceEulaAgreementDate, boolean isExistSimCard) {

        this.csc = csc;
        this.mcc = mcc;
        this.mnc = mnc;
        this.isExistSimCard = isExistSimCard;
        this.deviceSerial = deviceSerial;
        this.imei = imei;
        this.model = model;
        this.os = os;
        this.appId = appId;
        this.appVersion = appVersion;
        this.appPackage = appPackage;
        this.branchId = branchId;
        this.branchName = branchName;
        this.branchRegion = branchRegion;
        this.branchCountry = branchCountry;
        this.membersId = membersId;
        this.guid = guid;
        this.eulaAgreement = eulaAgreement;
        this.deviceEulaAgreementDate = deviceEulaAgreementDate;
        this.langCode = langCode;
        this.marketingName = marketingName;
        this.marketingId = marketingId;
        this.languageId = languageId;
        this.osId = osId;
        this.deviceType = deviceType;
        this.membersDeviceId = membersDeviceId;
        this.headers = headers;
        this.authHeaders = authHeaders;
        this.cscOrder = cscOrder;
        this.osOrder = osOrder;
        this.isPreview = isPreview;
        this.benefit = benefit;
        this.ssoLoginURL = ssoLoginURL;
    }

    public String getCsc() {
        return csc;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public Long getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchRegion() {
        return branchRegion;
    }

    public String getBranchCountry() {
        return branchCountry;
    }

    public String getMembersId() {
        return membersId;
    }

    public String getGuid() {
        return guid;
    }

    public boolean isEulaAgreement() {
        return eulaAgreement;
    }

    public Date getDeviceEulaAgreementDate() {
        return deviceEulaAgreementDate;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getMarketingName() {
        return marketingName;
    }

    public Long getMarketingId() {
        return marketingId;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public Long getOsId() {
        return osId;
    }

    public String getImei() {
        return imei;
    }

    public void setMembersId(String membersId) {
        this.membersId = membersId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public MultiValueMap<String, String> getHeaders() {
        return headers;
    }

    public MultiValueMap<String, String> getAuthHeaders() {
        return authHeaders;
    }

    public Integer getCscOrder() {
        return cscOrder;
    }

    public Integer getOsOrder() {
        return osOrder;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMembersDeviceId() {
        return membersDeviceId;
    }

    public boolean isBenefit() {
        return benefit;
    }

    public String getSsoLoginURL() {
        return ssoLoginURL;
    }

    public boolean isExistSimCard() {
        return isExistSimCard;
    }

    /**
     * Encrypts again on every call and caches nothing. Any exception from AwsKMSUtil.encryptString
     * reaches the caller, which is why the method declares Exception.
     */
    public String getEncryptedDeviceSerial() throws Exception {
        String encryptedDeviceSerial = null;
        if (this.deviceSerial != null) {
            encryptedDeviceSerial = AwsKMSUtil.encryptString(this.deviceSerial);
        }
        return encryptedDeviceSerial;
    }

    /**
     * Follows the same pattern as getEncryptedDeviceSerial: a null IMEI gives null, and any other
     * value is freshly encrypted on each call.
     */
    public String getEncryptedImei() throws Exception {
        String encryptedImei = null;
        if (this.imei != null) {
            encryptedImei = AwsKMSUtil.encryptString(this.imei);
        }
        return encryptedImei;
    }

    @Override
    public String toString() {
        // Strings and marketingId are wrapped in single quotes, while other numbers, booleans and
        // the header maps print bare, and nulls print as null. isExistSimCard, eulaAgreement and
        // deviceEulaAgreementDate are not included.
        return "TeldaToBaseDTO{" + "csc='" + csc + '\'' + ", mcc='" + mcc + '\'' + ", mnc='" + mnc + '\''
                + ", deviceSerial='" + deviceSerial + '\'' + ", imei='" + imei + '\'' + ", model='" + model + '\''
                + ", marketingName='" + marketingName + '\'' + ", marketingId='" + marketingId + '\'' + ", os='" + os
                + '\'' + ", appId='" + appId + '\'' + ", appVersion='" + appVersion + '\'' + ", appPackage='"
                + appPackage + '\'' + ", branchId=" + branchId + ", branchName='" + branchName + '\''
                + ", branchRegion='" + branchRegion + '\'' + ", branchCountry='" + branchCountry + '\'' + ", membersId='"
                + membersId + '\'' + ", guid='" + guid + '\'' + ", langCode='" + langCode + '\'' + ", languageId="
                + languageId + ", osId=" + osId + ", headers=" + headers + ", authHeaders=" + authHeaders
                + ", cscOrder=" + cscOrder + ", osOrder=" + osOrder + ", isPreview=" + isPreview + ", deviceType='"
                + deviceType + '\'' + ", membersDeviceId='" + membersDeviceId + '\'' + ", benefit=" + benefit
                + ", ssoLoginURL='" + ssoLoginURL + '\'' + '}';
    }
}

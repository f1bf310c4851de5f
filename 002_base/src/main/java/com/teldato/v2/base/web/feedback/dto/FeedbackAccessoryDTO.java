/*
 * Groups four text attributes of an accessory (model name, OS version, build number and network)
 * that FeedbackAdminDTO carries in its accessory field.
 */
package com.teldato.v2.base.web.feedback.dto;

/**
 * Every field is a String with no default or check, so any attribute that was not set reads as
 * null.
 */
public class FeedbackAccessoryDTO {

    /** 액세서리 모델명 */
    private String accModelName;

    /** 액세서리 OS버전 */
    private String accOsVersion;

    /** 액세서리 Build 넘버 */
    private String accBuildNumber;

    /** 액세서리 네트워크 */
    private String accNetwork;

    public String getAccModelName() {
        return accModelName;
    }

    public void setAccModelName(String accModelName) {
        this.accModelName = accModelName;
    }

    public String getAccOsVersion() {
        return accOsVersion;
    }

    public void setAccOsVersion(String accOsVersion) {
        this.accOsVersion = accOsVersion;
    }

    public String getAccBuildNumber() {
        return accBuildNumber;
    }

    public void setAccBuildNumber(String accBuildNumber) {
        this.accBuildNumber = accBuildNumber;
    }

    public String getAccNetwork() {
        return accNetwork;
    }

    public void setAccNetwork(String accNetwork) {
        this.accNetwork = accNetwork;
    }
}

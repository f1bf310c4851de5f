/*
 * Holds one language-specific setting for a branch: which language it is, whether it is the
 * default, and the live-chat, service-center, pickup and shop URLs for that language, all set and
 * read through plain accessors with no checks.
 */
package com.teldato.v2.base.admin.branch.dto;

public class BranchFeatureAdminDTO {

    private Long branchId;
    /**
     * languageId and languageCode are stored independently; nothing here keeps them describing the
     * same language.
     */
    private Long languageId;
    private String languageCode;
    private String liveChatURL;
    private String serviceCenterURL;
    /**
     * Defaults to false, and nothing in this class limits how many entries of one branch are
     * marked default.
     */
    private boolean defaultLanguage;
    private String pickupURL;
    private String shopURL;

    public BranchFeatureAdminDTO() {
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Long languageId) {
        this.languageId = languageId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLiveChatURL() {
        return liveChatURL;
    }

    public void setLiveChatURL(String liveChatURL) {
        this.liveChatURL = liveChatURL;
    }

    public String getServiceCenterURL() {
        return serviceCenterURL;
    }

    public void setServiceCenterURL(String serviceCenterURL) {
        this.serviceCenterURL = serviceCenterURL;
    }

    public boolean isDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(boolean defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public String getPickupURL() {
        return pickupURL;
    }

    public void setPickupURL(String pickupURL) {
        this.pickupURL = pickupURL;
    }

    public String getShopURL() {
        return shopURL;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }
}

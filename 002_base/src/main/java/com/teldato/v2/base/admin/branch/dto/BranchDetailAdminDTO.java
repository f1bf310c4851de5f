/*
 * Carries the full admin view of one branch as a mutable bean. It holds the branch id, name and
 * region, four terms URLs with one shared modification time, a launch flag, and nested collections
 * of countries, per-language features, home and common feature lists and article categories. Each
 * field is private and reached through a plain getter and setter with no validation or defaulting,
 * so callers fill an empty instance field by field. Collections and the Date are stored and
 * returned as the same references that were passed in.
 */
package com.teldato.v2.base.admin.branch.dto;

import com.teldato.v2.base.web.category.dto.CategoryAdminDTO;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class BranchDetailAdminDTO {

    private Long branchId;
    private String branchName;
    private String region;
    private String universalTermsURL;
    private String privacyTermsURL;
    private String agreementTermsURL;
    private String locationTermsURL;
    /**
     * One timestamp covers all four terms URLs above; the setter keeps the caller's Date object,
     * so changing that Date later also changes what getTermsModifyDateTime returns.
     */
    private Date termsModifyDateTime;
    /**
     * Primitive, so an instance whose setLaunch was never called reports false rather than null;
     * its getter is isLaunch.
     */
    private boolean launch;

    /**
     * ServiceCountryDTO overrides neither equals nor hashCode, so this Set separates entries by
     * object identity: two instances with the same countryCode are both kept.
     */
    private Set<ServiceCountryDTO> countries;
    /**
     * The same identity-based uniqueness applies here, since BranchFeatureAdminDTO has no equals
     * or hashCode; one entry per language is not enforced.
     */
    private Set<BranchFeatureAdminDTO> branchFeatures;
    /**
     * The Lists keep insertion order and allow duplicates, unlike the Sets above, and nothing
     * stops one CommonFeatureDTO from appearing in several of them.
     */
    private List<CommonFeatureDTO> homeMenus;
    private List<CommonFeatureDTO> homeCards;
    private Set<CommonFeatureDTO> addOn;
    private List<CommonFeatureDTO> commonFeatures;
    private List<HomeFeatureDTO> homeFeatures;

    private List<CategoryAdminDTO> articleCategories;

    /**
     * Assigns nothing, so every reference field starts null and launch starts false; code reading
     * a fresh instance must null-check collections before iterating.
     */
    public BranchDetailAdminDTO() {
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUniversalTermsURL() {
        return universalTermsURL;
    }

    public void setUniversalTermsURL(String universalTermsURL) {
        this.universalTermsURL = universalTermsURL;
    }

    public String getPrivacyTermsURL() {
        return privacyTermsURL;
    }

    public void setPrivacyTermsURL(String privacyTermsURL) {
        this.privacyTermsURL = privacyTermsURL;
    }

    public String getAgreementTermsURL() {
        return agreementTermsURL;
    }

    public void setAgreementTermsURL(String agreementTermsURL) {
        this.agreementTermsURL = agreementTermsURL;
    }

    public String getLocationTermsURL() {
        return locationTermsURL;
    }

    public void setLocationTermsURL(String locationTermsURL) {
        this.locationTermsURL = locationTermsURL;
    }

    public Date getTermsModifyDateTime() {
        return termsModifyDateTime;
    }

    public void setTermsModifyDateTime(Date termsModifyDateTime) {
        this.termsModifyDateTime = termsModifyDateTime;
    }

    public boolean isLaunch() {
        return launch;
    }

    public void setLaunch(boolean launch) {
        this.launch = launch;
    }

    public Set<ServiceCountryDTO> getCountries() {
        return countries;
    }

    public void setCountries(Set<ServiceCountryDTO> countries) {
        this.countries = countries;
    }

    public Set<BranchFeatureAdminDTO> getBranchFeatures() {
        return branchFeatures;
    }

    public void setBranchFeatures(Set<BranchFeatureAdminDTO> branchFeatures) {
        this.branchFeatures = branchFeatures;
    }

    public List<CommonFeatureDTO> getHomeMenus() {
        return homeMenus;
    }

    public void setHomeMenus(List<CommonFeatureDTO> homeMenus) {
        this.homeMenus = homeMenus;
    }

    public List<CommonFeatureDTO> getHomeCards() {
        return homeCards;
    }

    public void setHomeCards(List<CommonFeatureDTO> homeCards) {
        this.homeCards = homeCards;
    }

    public Set<CommonFeatureDTO> getAddOn() {
        return addOn;
    }

    public void setAddOn(Set<CommonFeatureDTO> addOn) {
        this.addOn = addOn;
    }

    public List<CommonFeatureDTO> getCommonFeatures() {
        return commonFeatures;
    }

    public void setCommonFeatures(List<CommonFeatureDTO> commonFeatures) {
        this.commonFeatures = commonFeatures;
    }

    public List<HomeFeatureDTO> getHomeFeatures() {
        return homeFeatures;
    }

    public void setHomeFeatures(List<HomeFeatureDTO> homeFeatures) {
        this.homeFeatures = homeFeatures;
    }

    public List<CategoryAdminDTO> getArticleCategories() {
        return articleCategories;
    }

    public void setArticleCategories(List<CategoryAdminDTO> articleCategories) {
        this.articleCategories = articleCategories;
    }
}

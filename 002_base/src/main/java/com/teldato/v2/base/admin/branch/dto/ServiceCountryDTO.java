/*
 * Describes one service country of a branch for admin use: its codes and name, buyer codes, three
 * customer-service URLs each paired with a ProductCSFeatureType, time zone, mcc values, customer
 * centers, several on/off flags and an SSO URL. It also carries branchId and branchName, so a
 * country can be handled on its own while still naming its branch. Accessors store and return
 * values unchanged, including collection references.
 */
package com.teldato.v2.base.admin.branch.dto;

import com.teldato.v2.base.web.branch.enumeration.ProductCSFeatureType;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class ServiceCountryDTO implements Serializable {

    /**
     * Fixed serial version; adding fields while keeping this value lets earlier serialized
     * instances still load, whereas changing it makes them fail.
     */
    private static final long serialVersionUID = 2170809210850862885L;

    private String countryCode;
    private String countryName;
    /**
     * BuyerCodeDTO overrides neither equals nor hashCode, so this Set keeps two instances with the
     * same buyerCodeId as separate entries.
     */
    private Set<BuyerCodeDTO> buyerCodeDTOs;
    /**
     * Each of the three URLs has its own ProductCSFeatureType field beside it; the two are set
     * separately and nothing checks that a type is present when a URL is.
     */
    private String reservationURL;
    private ProductCSFeatureType reservationType;
    private String supportReqURL;
    private ProductCSFeatureType supportReqType;
    private String trackingURL;
    private ProductCSFeatureType trackingType;
    /**
     * Boxed, so null means no time zone was set, which differs from 0.
     */
    private Integer timezone;
    /**
     * A Set, so repeated mcc numbers collapse into one entry by Integer equality.
     */
    private Set<Integer> mcc;
    private List<CustomerCenterDTO> customerCenters;
    /**
     * Primitive flags, each false until set; their getters are isCsCall24_7im and isCsCall24_7ce.
     */
    private boolean csCall24_7im;
    private boolean csCall24_7ce;
    /**
     * Nothing here keeps only one country of a branch marked default.
     */
    private boolean defaultCountry;
    private boolean benefit;
    private boolean rewards;
    private String ssoURL;

    /**
     * branchId and branchName are plain values set by callers, not linked to any
     * BranchDetailAdminDTO instance.
     */
    private Long branchId;
    private String branchName;
    /**
     * Held beside countryCode with no check that the two codes match.
     */
    private String countryCodeISO3;

    public ServiceCountryDTO() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Set<BuyerCodeDTO> getBuyerCodeDTOs() {
        return buyerCodeDTOs;
    }

    public void setBuyerCodeDTOs(Set<BuyerCodeDTO> buyerCodeDTOs) {
        this.buyerCodeDTOs = buyerCodeDTOs;
    }

    public String getReservationURL() {
        return reservationURL;
    }

    public void setReservationURL(String reservationURL) {
        this.reservationURL = reservationURL;
    }

    public ProductCSFeatureType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ProductCSFeatureType reservationType) {
        this.reservationType = reservationType;
    }

    public String getSupportReqURL() {
        return supportReqURL;
    }

    public void setSupportReqURL(String supportReqURL) {
        this.supportReqURL = supportReqURL;
    }

    public ProductCSFeatureType getSupportReqType() {
        return supportReqType;
    }

    public void setSupportReqType(ProductCSFeatureType supportReqType) {
        this.supportReqType = supportReqType;
    }

    public String getTrackingURL() {
        return trackingURL;
    }

    public void setTrackingURL(String trackingURL) {
        this.trackingURL = trackingURL;
    }

    public ProductCSFeatureType getTrackingType() {
        return trackingType;
    }

    public void setTrackingType(ProductCSFeatureType trackingType) {
        this.trackingType = trackingType;
    }

    public Integer getTimezone() {
        return timezone;
    }

    public void setTimezone(Integer timezone) {
        this.timezone = timezone;
    }

    public Set<Integer> getMcc() {
        return mcc;
    }

    public void setMcc(Set<Integer> mcc) {
        this.mcc = mcc;
    }

    public List<CustomerCenterDTO> getCustomerCenters() {
        return customerCenters;
    }

    public void setCustomerCenters(List<CustomerCenterDTO> customerCenters) {
        this.customerCenters = customerCenters;
    }

    public boolean isCsCall24_7im() {
        return csCall24_7im;
    }

    public void setCsCall24_7im(boolean csCall24_7im) {
        this.csCall24_7im = csCall24_7im;
    }

    public boolean isCsCall24_7ce() {
        return csCall24_7ce;
    }

    public void setCsCall24_7ce(boolean csCall24_7ce) {
        this.csCall24_7ce = csCall24_7ce;
    }

    public boolean isDefaultCountry() {
        return defaultCountry;
    }

    public void setDefaultCountry(boolean defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public boolean isBenefit() {
        return benefit;
    }

    public void setBenefit(boolean benefit) {
        this.benefit = benefit;
    }

    public boolean isRewards() {
        return rewards;
    }

    public void setRewards(boolean rewards) {
        this.rewards = rewards;
    }

    public String getSsoURL() {
        return ssoURL;
    }

    public void setSsoURL(String ssoURL) {
        this.ssoURL = ssoURL;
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

    public String getCountryCodeISO3() {
        return countryCodeISO3;
    }

    public void setCountryCodeISO3(String countryCodeISO3) {
        this.countryCodeISO3 = countryCodeISO3;
    }
}

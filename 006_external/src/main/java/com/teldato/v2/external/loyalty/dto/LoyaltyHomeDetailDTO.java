/*
 * Holds the loyalty home screen payload: whether the device model is supported, three coupon
 * counters, and the lists of offers, regional entries and benefit campaign groups. It is the
 * detail part of LoyaltyHomeDTO and is Serializable with a fixed serialVersionUID. It has no
 * JsonIgnoreProperties annotation.
 */
package com.teldato.v2.external.loyalty.dto;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "serial"})
public class LoyaltyHomeDetailDTO implements Serializable {
    private static final long serialVersionUID = 6383429631957553056L;

    // Boxed, so it stays null when the value was never set, which is distinct from false.
    private Boolean deviceModelSupported;
    // The counters are primitive ints: an absent value reads as 0, so a missing count and a real
    // zero look the same.
    private int newCouponCount;
    private int totalCount;
    private int unReadValidCouponCount;

    // The three lists are stored and returned by reference, and each is null until set, so callers
    // that iterate them should check for null first.
    private List<LoyaltyOfferDTO> offers;
    private List<LoyaltyRegionalDTO> regionals;
    private List<BenefitCampaignGroupDTO> campaignGroups;

    public Boolean getDeviceModelSupported() {
        return deviceModelSupported;
    }

    public void setDeviceModelSupported(Boolean deviceModelSupported) {
        this.deviceModelSupported = deviceModelSupported;
    }

    public int getNewCouponCount() {
        return newCouponCount;
    }

    public void setNewCouponCount(int newCouponCount) {
        this.newCouponCount = newCouponCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUnReadValidCouponCount() {
        return unReadValidCouponCount;
    }

    public void setUnReadValidCouponCount(int unReadValidCouponCount) {
        this.unReadValidCouponCount = unReadValidCouponCount;
    }

    public List<LoyaltyOfferDTO> getOffers() {
        return offers;
    }

    public void setOffers(List<LoyaltyOfferDTO> offers) {
        this.offers = offers;
    }

    public List<LoyaltyRegionalDTO> getRegionals() {
        return regionals;
    }

    public void setRegionals(List<LoyaltyRegionalDTO> regionals) {
        this.regionals = regionals;
    }

    public List<BenefitCampaignGroupDTO> getCampaignGroups() {
        return campaignGroups;
    }

    public void setCampaignGroups(List<BenefitCampaignGroupDTO> campaignGroups) {
        this.campaignGroups = campaignGroups;
    }

    @Override
    public String toString() {
        return "LoyaltyHomeDetailDTO{" +
                "deviceModelSupported=" + deviceModelSupported +
                ", newCouponCount=" + newCouponCount +
                ", totalCount=" + totalCount +
                ", unReadValidCouponCount=" + unReadValidCouponCount +
                ", offers=" + offers +
                ", regionals=" + regionals +
                '}';
    }
}

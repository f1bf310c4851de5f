/*
 * Holds one benefit campaign group as plain bean properties: title, banner and detail image URLs,
 * group id, display window, last modification time, the offer ids it groups and a sort position.
 * It appears in the campaignGroups list of LoyaltyHomeDetailDTO and is Serializable with a fixed
 * serialVersionUID.
 */
package com.teldato.v2.external.loyalty.dto;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"serial", "FieldCanBeLocal"})
public class BenefitCampaignGroupDTO implements Serializable {
    private static final long serialVersionUID = -3788664217885469055L;

    private String title;
    private String bannerImageUrl;
    private String campaignGroupId;
    private String detailImageUrl;
    // The display start and end and the modification time are kept as unparsed Strings, so no
    // format is checked here and any comparison is up to the caller.
    private String displayStartDt;
    private String displayEndDt;
    private String modifiedDt;
    // The list is stored and returned by reference, so a caller that changes the returned list
    // also changes this object's list.
    private List<String> offerIds;
    // A primitive int, so a group whose sort order was never set reads as 0.
    private int sortOrder;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getCampaignGroupId() {
        return campaignGroupId;
    }

    public void setCampaignGroupId(String campaignGroupId) {
        this.campaignGroupId = campaignGroupId;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public String getDisplayStartDt() {
        return displayStartDt;
    }

    public void setDisplayStartDt(String displayStartDt) {
        this.displayStartDt = displayStartDt;
    }

    public String getDisplayEndDt() {
        return displayEndDt;
    }

    public void setDisplayEndDt(String displayEndDt) {
        this.displayEndDt = displayEndDt;
    }

    public String getModifiedDt() {
        return modifiedDt;
    }

    public void setModifiedDt(String modifiedDt) {
        this.modifiedDt = modifiedDt;
    }

    public List<String> getOfferIds() {
        return offerIds;
    }

    public void setOfferIds(List<String> offerIds) {
        this.offerIds = offerIds;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

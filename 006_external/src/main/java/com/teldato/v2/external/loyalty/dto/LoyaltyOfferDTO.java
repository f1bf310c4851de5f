/*
 * Describes one loyalty offer shown in a list: its list image, id, recommendation flag, summary,
 * title, event page URL and offer type. Unknown JSON keys are ignored, the class is Serializable
 * with a fixed serialVersionUID, and toString lists all seven fields.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@SuppressWarnings({"serial", "FieldCanBeLocal"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyOfferDTO implements Serializable {
    private static final long serialVersionUID = -8637264202651968232L;

    private String listImageUrl;
    private String offerId;
    // Boxed, so an offer with no recommendation value stays null, and unboxing it directly in a
    // condition would throw NullPointerException.
    private Boolean recommendationYn;
    private String summary;
    private String title;
    private String eventPageUrl;
    // A free String; this class defines no set of allowed offer types.
    private String offerType;


    public String getListImageUrl() {
        return listImageUrl;
    }

    public void setListImageUrl(String listImageUrl) {
        this.listImageUrl = listImageUrl;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public Boolean getRecommendationYn() {
        return recommendationYn;
    }

    public void setRecommendationYn(Boolean recommendationYn) {
        this.recommendationYn = recommendationYn;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEventPageUrl() {
        return eventPageUrl;
    }

    public void setEventPageUrl(String eventPageUrl) {
        this.eventPageUrl = eventPageUrl;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    // String fields appear in single quotes and the Boolean without them, so a null flag prints as
    // null and a null String as 'null'.
    @Override
    public String toString() {
        return "LoyaltyOfferDTO{" +
                "listImageUrl='" + listImageUrl + '\'' +
                ", offerId='" + offerId + '\'' +
                ", recommendationYn=" + recommendationYn +
                ", summary='" + summary + '\'' +
                ", title='" + title + '\'' +
                ", eventPageUrl='" + eventPageUrl + '\'' +
                ", offerType='" + offerType + '\'' +
                '}';
    }
}

/*
 * Groups coupon and promotion-group lists with one mobile-care object as a serializable bean.
 */
package com.teldato.v2.base.admin.user.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Jackson drops unknown JSON properties here instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyDetailDTO implements Serializable {
	/**
	 * Fixed, so recompiling alone does not stop earlier serialized instances from loading.
	 */
	private static final long serialVersionUID = -4498850677680267667L;

	private List<LoyaltyCouponDTO> coupons;
	/**
	 * A single object, unlike the two lists beside it; it stays null until set.
	 */
	private LoyaltyMobileCareDTO mobileCare;
	private List<LoyaltyPromotionGroupDTO> promotionGroups;

	public List<LoyaltyCouponDTO> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<LoyaltyCouponDTO> coupons) {
		this.coupons = coupons;
	}

	public LoyaltyMobileCareDTO getMobileCare() {
		return mobileCare;
	}

	public void setMobileCare(LoyaltyMobileCareDTO mobileCare) {
		this.mobileCare = mobileCare;
	}

	public List<LoyaltyPromotionGroupDTO> getPromotionGroups() {
		return promotionGroups;
	}

	public void setPromotionGroups(List<LoyaltyPromotionGroupDTO> promotionGroups) {
		this.promotionGroups = promotionGroups;
	}
}

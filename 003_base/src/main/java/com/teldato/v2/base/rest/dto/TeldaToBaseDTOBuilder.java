/*
 * Collects the values for a TeldaToBaseDTO and hands them all to its constructor in build(). Each
 * withX method stores its argument in the matching field and returns the same builder, so calls
 * chain and a repeated call keeps only the last value. but() starts a new builder through
 * aTeldaToBaseDTO() and copies every field into it, so one configured builder can serve as a
 * template for several variants. No value is checked, so nulls reach the DTO unchanged.
 */
package com.teldato.v2.base.rest.dto;

import java.util.Date;

import org.springframework.util.MultiValueMap;

/**
 * Fluent builder for TeldaToBaseDTO. Any field never set stays null, and the boolean fields
 * stay false.
 */
public final class TeldaToBaseDTOBuilder {

	private String csc;
	private String mcc;
	private String mnc;
	/**
	 * The primitive booleans default to false, so a DTO built without withIsExistSimCard,
	 * withEulaAgreement, withIsPreview or withBenefit gets false rather than null.
	 */
	private boolean isExistSimCard;
	private String deviceSerial;
	private String imei;
	private String model;
	private String marketingName;
	/**
	 * The boxed Long and Integer fields stay null unless set, and null is also accepted as an
	 * explicit value.
	 */
	private Long marketingId;
	private String os;
	private String appId;
	private String appVersion;
	private String appPackage;
	private Long branchId;
	private String branchName;
	private String branchRegion;
	private String branchCountry;
	private String membersId;
	private String guid;
	private boolean eulaAgreement;
	private Date deviceEulaAgreementDate;
	private String langCode;
	private Long languageId;
	private Long osId;
	/**
	 * The builder keeps the caller's map instance, not a copy, and but() hands that same instance
	 * to the new builder, so a later change to the map is seen by both builders.
	 */
	private MultiValueMap<String, String> headers;
	private MultiValueMap<String, String> authHeaders;
	private Integer cscOrder;
	private Integer osOrder;
	private boolean isPreview;
	private String deviceType;
	private String membersDeviceId;
	private boolean benefit;
	private String ssoLoginURL;

	/**
	 * Private, so instances come only from aTeldaToBaseDTO().
	 */
	private TeldaToBaseDTOBuilder() {
	}

	/**
	 * The only way to get a builder, because the constructor is private; every call returns a new,
	 * empty one.
	 */
	public static TeldaToBaseDTOBuilder aTeldaToBaseDTO() {
		return new TeldaToBaseDTOBuilder();
	}

	public TeldaToBaseDTOBuilder withCsc(String csc) {
		this.csc = csc;
		return this;
	}

	public TeldaToBaseDTOBuilder withMcc(String mcc) {
		this.mcc = mcc;
		return this;
	}

	public TeldaToBaseDTOBuilder withMnc(String mnc) {
		this.mnc = mnc;
		return this;
	}

	public TeldaToBaseDTOBuilder withIsExistSimCard(boolean isExistSimCard) {
		this.isExistSimCard = isExistSimCard;
		return this;
	}

	public TeldaToBaseDTOBuilder withDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
		return this;
	}

	public TeldaToBaseDTOBuilder withImei(String imei) {
		this.imei = imei;
		return this;
	}

	public TeldaToBaseDTOBuilder withModel(String model) {
		this.model = model;
		return this;
	}

	public TeldaToBaseDTOBuilder withMarketingName(String marketingName) {
		this.marketingName = marketingName;
		return this;
	}

	public TeldaToBaseDTOBuilder withMarketingId(Long marketingId) {
		this.marketingId = marketingId;
		return this;
	}

	public TeldaToBaseDTOBuilder withOs(String os) {
		this.os = os;
		return this;
	}

	public TeldaToBaseDTOBuilder withAppId(String appId) {
		this.appId = appId;
		return this;
	}

	public TeldaToBaseDTOBuilder withAppVersion(String appVersion) {
		this.appVersion = appVersion;
		return this;
	}

	public TeldaToBaseDTOBuilder withAppPackage(String appPackage) {
		this.appPackage = appPackage;
		return this;
	}

	public TeldaToBaseDTOBuilder withBranchId(Long branchId) {
		this.branchId = branchId;
		return this;
	}

	public TeldaToBaseDTOBuilder withBranchName(String branchName) {
		this.branchName = branchName;
		return this;
	}

	public TeldaToBaseDTOBuilder withBranchRegion(String branchRegion) {
		this.branchRegion = branchRegion;
		return this;
	}

	public TeldaToBaseDTOBuilder withBranchCountry(String branchCountry) {
		this.branchCountry = branchCountry;
		return this;
	}

	public TeldaToBaseDTOBuilder withMembersId(String membersId) {
		this.membersId = membersId;
		return this;
	}

	public TeldaToBaseDTOBuilder withGuid(String guid) {
		this.guid = guid;
		return this;
	}

	public TeldaToBaseDTOBuilder withEulaAgreement(boolean eulaAgreement) {
		this.eulaAgreement = eulaAgreement;
		return this;
	}

	public TeldaToBaseDTOBuilder withDeviceEulaAgreementDate(Date deviceEulaAgreementDate) {
		this.deviceEulaAgreementDate = deviceEulaAgreementDate;
		return this;
	}

	public TeldaToBaseDTOBuilder withLangCode(String langCode) {
		this.langCode = langCode;
		return this;
	}

	public TeldaToBaseDTOBuilder withLanguageId(Long languageId) {
		this.languageId = languageId;
		return this;
	}

	public TeldaToBaseDTOBuilder withOsId(Long osId) {
		this.osId = osId;
		return this;
	}

	/**
	 * Stores the reference as given, so changing the map after this call also changes what a later
	 * build() passes on.
	 */
	public TeldaToBaseDTOBuilder withHeaders(MultiValueMap<String, String> headers) {
		this.headers = headers;
		return this;
	}

	public TeldaToBaseDTOBuilder withAuthHeaders(MultiValueMap<String, String> authHeaders) {
		this.authHeaders = authHeaders;
		return this;
	}

	public TeldaToBaseDTOBuilder withCscOrder(Integer cscOrder) {
		this.cscOrder = cscOrder;
		return this;
	}

	public TeldaToBaseDTOBuilder withOsOrder(Integer osOrder) {
		this.osOrder = osOrder;
		return this;
	}

	public TeldaToBaseDTOBuilder withIsPreview(boolean isPreview) {
		this.isPreview = isPreview;
		return this;
	}

	public TeldaToBaseDTOBuilder withDeviceType(String deviceType) {
		this.deviceType = deviceType;
		return this;
	}

	public TeldaToBaseDTOBuilder withMembersDeviceId(String membersDeviceId) {
		this.membersDeviceId = membersDeviceId;
		return this;
	}

	public TeldaToBaseDTOBuilder withBenefit(boolean benefit) {
		this.benefit = benefit;
		return this;
	}

	public TeldaToBaseDTOBuilder withSsoLoginURL(String ssoLoginURL) {
		this.ssoLoginURL = ssoLoginURL;
		return this;
	}

	/**
	 * Returns a separate builder and leaves this one unchanged; for example,
	 * base.but().withOs("x").build() differs from base.build() only in os, and base still holds
	 * its old os.
	 */
	public TeldaToBaseDTOBuilder but() {
		return aTeldaToBaseDTO().withCsc(csc).withMcc(mcc).withMnc(mnc).withIsExistSimCard(isExistSimCard)
				.withDeviceSerial(deviceSerial).withImei(imei).withModel(model).withMarketingName(marketingName)
				.withMarketingId(marketingId).withOs(os).withAppId(appId).withAppVersion(appVersion)
				.withAppPackage(appPackage).withBranchId(branchId).withBranchName(branchName)
				.withBranchRegion(branchRegion).withBranchCountry(branchCountry).withMembersId(membersId)
				.withGuid(guid).withEulaAgreement(eulaAgreement).withDeviceEulaAgreementDate(deviceEulaAgreementDate)
				.withLangCode(langCode).withLanguageId(languageId).withOsId(osId).withHeaders(headers)
				.withAuthHeaders(authHeaders).withCscOrder(cscOrder).withOsOrder(osOrder).withIsPreview(isPreview)
				.withDeviceType(deviceType).withMembersDeviceId(membersDeviceId).withBenefit(benefit)
				.withSsoLoginURL(ssoLoginURL);
	}

	/**
	 * The arguments go by position in the constructor's parameter order, which differs from the
	 * field order here (marketingId, eulaAgreement, deviceEulaAgreementDate and isExistSimCard
	 * come last). Many are Strings, so two swapped arguments still compile but fill the wrong
	 * properties. Each call creates a new DTO from the current values, so build() can be called
	 * more than once.
	 */
	public TeldaToBaseDTO build() {
		return new TeldaToBaseDTO(csc, mcc, mnc, deviceSerial, imei, model, os, appId, appVersion, appPackage,
				branchId, branchName, branchRegion, branchCountry, membersId, guid, langCode, marketingName,
				languageId, osId, headers, authHeaders, cscOrder, osOrder, isPreview, deviceType, membersDeviceId,
				benefit, ssoLoginURL, marketingId, eulaAgreement, deviceEulaAgreementDate, isExistSimCard);
	}
}

/*
 * Resolves controller parameters typed as TeldaToBaseDTO by building that DTO from request
 * headers, lookups through InternalInterface and the Spring Security context. resolveArgument
 * checks whether the current authentication is non-anonymous and picks one of two builders. The
 * anonymous builder reads csc, mcc, model and OS from headers, while the authenticated builder
 * reads them from the OAuth2 user-details map under "device", "network" and "branch". Both resolve
 * branch, language, device and OS, validate the app ID and package, and store the DTO as the
 * "BaseDTO" request attribute before returning it. getOSInfo and validateCountry reject a request
 * with TeldaToBadRequestException.
 */
package com.teldato.v2.base.rest.resolver;

import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getApplicationID;
import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getApplicationPackage;
import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getApplicationVersion;
import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getCountryCode;
import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getCsc;
import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getDeviceModel;
import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getMcc;
import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getMnc;
import static com.teldato.v2.base.rest.http.header.HttpHeaderManager.getOsVersion;

import com.teldato.v2.auth.common.dto.BranchDTO;
import com.teldato.v2.auth.common.dto.LanguageDTO;
import com.teldato.v2.auth.common.userdetails.MembersUserDetails;
import com.teldato.v2.base.rest.dto.DeviceDTO;
import com.teldato.v2.base.rest.dto.OSDTO;
import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.base.rest.http.header.HttpHeaderManager;
import com.teldato.v2.base.rest.internal.InternalInterface;
import com.teldato.v2.base.util.common.AwsKMSUtil;
import com.teldato.v2.base.web.myproduct.dto.ProductEulaDTO;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.MethodParameter;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

@Component
public class TeldaToBaseResolver implements HandlerMethodArgumentResolver {

	protected Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Key reference passed to AwsKMSUtil.encryptString when deriving membersDeviceId; only the
	 * authenticated builder uses it.
	 */
	@Value("${members.key.membersDeviceId}")
	private String membersDeviceIdEncryptionKey;

	/**
	 * Supplies branch, device, OS, app validation and EULA data for both builders.
	 */
	@Autowired
	private InternalInterface internalInterface;

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		// Applies to any parameter typed as TeldaToBaseDTO or a subtype.
		return TeldaToBaseDTO.class.isAssignableFrom(parameter.getParameterType());
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
			NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
		HttpServletRequest request = webRequest.getNativeRequest(HttpServletRequest.class);

		// Checked once per argument, so both the builder choice and everything it reads come from
		// the same security context.
		boolean isAuthenticated = isAuthenticated();
		return newMembersBaseDTOInstance(request, isAuthenticated);
	}

	/**
	 * The authenticated path hands over the OAuth2 details map; the anonymous path works from the
	 * request alone.
	 */
	private TeldaToBaseDTO newMembersBaseDTOInstance(HttpServletRequest request, boolean isAuthenticated) {
		return isAuthenticated ? newMembersBaseDTO(membersAuthDetails(), request) : newMembersBaseDTO(request);
	}

	@SuppressWarnings("unchecked")
	private TeldaToBaseDTO newMembersBaseDTO(HttpServletRequest request) {

		// Branch lookup uses the csc and mcc headers; the ignore flag is true only for the
		// /log/usability URI.
		BranchDTO branchDTO = internalInterface.getBranchInfo(getCsc(request), getMcc(request),
				isIgnoreCscError(request), request);
		HashMap<String, Object> languageData = getSupportLanguage(request.getHeader("Accept-Language"),
				branchDTO.getLanguages());
		DeviceDTO deviceDTO = internalInterface.getDevice(getDeviceModel(request), request);
		// Only this builder checks the header country against the branch; the authenticated
		// builder never calls validateCountry.
		validateCountry(branchDTO.getCountryCode(), branchDTO.getBranchCountryCodes(), getCountryCode(request));
		OSDTO osDTO = getOSInfo(getOsVersion(request), getDeviceModel(request), request);
		internalInterface.validateAppInfo(getApplicationID(request), getApplicationPackage(request), request);

		// Identity fields (membersId, guid, imei, membersDeviceId) stay null and preview and EULA
		// flags false, because there is no member principal; locale and languageId are null when
		// getSupportLanguage returns an empty map.
		TeldaToBaseDTO baseDTO = new TeldaToBaseDTO(

				getCsc(request), // csc
				getMcc(request), // mcc
				getMnc(request), // mnc
				request.getHeader("dvc-uuid"), // duid
				null, // imei
				getDeviceModel(request), // model
				getOsVersion(request), // os
				getApplicationID(request), // appId
				getApplicationVersion(request), // appVersion
				getApplicationPackage(request), // appPackage
				branchDTO.getBranchId(), // branchId
				branchDTO.getBranchName(), // branchName
				branchDTO.getRegion(), // region
				branchDTO.getCountryCode(), // country
				null, // membersId
				null, // guid
				(String) languageData.get("code"), // locale
				deviceDTO.getMarketingName().getMarketingName(), // modelNm
				(Long) languageData.get("id"), // languageId,
				osDTO.getOsId(), // osId
				HttpHeaderManager.getHeaders(request), // headers
				HttpHeaderManager.getAuthHeaders(request), // authHeaders
				branchDTO.getCscOrder(), // cscOrder
				osDTO.getOsOrder(), // osOrder
				false, // preview
				deviceDTO.getDeviceType(), // deviceType
				null, // membersDeviceId
				branchDTO.isBenefit(), // isBenefit
				branchDTO.getSsoLoginURL(), // SSO Login URL by Branch
				deviceDTO.getMarketingName().getMarketingId(), // modelId
				false, // isEulaAgreement
				null, // Product Eula agreement Date
				HttpHeaderManager.isExistSimCard(request) // existSimCard
		);

		// Both builders store under the same "BaseDTO" name, so later code reading the attribute
		// gets whichever DTO was built.
		request.setAttribute("BaseDTO", baseDTO);

		return baseDTO;
	}

	@SuppressWarnings("unchecked")
	private TeldaToBaseDTO newMembersBaseDTO(Map<String, Object> membersDetailMap, HttpServletRequest request) { //NOSONAR

		Map<String, String> dvcInfoMap = (Map<String, String>) membersDetailMap.get("device");
		Map<String, String> nwInfoMap = (Map<String, String>) membersDetailMap.get("network");
		Map<String, Object> branchInfoMap = (Map<String, Object>) membersDetailMap.get("branch");

		// The lookup uses the token's csc and mcc, yet branchId, name, region and country in the
		// DTO come from the token's branch map; only languages, cscOrder, benefit and SSO URL come
		// from the looked-up branch.
		BranchDTO branchDTO = internalInterface.getBranchInfo(nwInfoMap.get("csc"), nwInfoMap.get("mcc"),
				isIgnoreCscError(request), request);
		HashMap<String, Object> langData = getSupportLanguage(request.getHeader("Accept-Language"),
				branchDTO.getLanguages());
		DeviceDTO deviceDTO = internalInterface.getDevice(dvcInfoMap.get("model"), request);
		OSDTO osDTO = getOSInfo(dvcInfoMap.get("os"), dvcInfoMap.get("model"), request);
		internalInterface.validateAppInfo(getApplicationID(request), getApplicationPackage(request), request);
		String membersId = membersAuthPrincipal().getMembersId();
		String guid = membersAuthPrincipal().getGuid();
		String imei = dvcInfoMap.get("imei");
		String duid = dvcInfoMap.get("duid");
		// Device EULA is keyed by member and guid; product EULA below by imei, duid and guid, and
		// its result must be non-null for the date read.
		boolean isDeviceEulaAgreement = internalInterface.isEulaAgreement(membersId, guid, request);
		ProductEulaDTO productEulaDTO = internalInterface.getProductEulaDTO(imei, duid, guid, request);
		Date productEulaDate = productEulaDTO.getProductEulaDate();

		TeldaToBaseDTO baseDTO = new TeldaToBaseDTO(

				nwInfoMap.get("csc"), // csc
				nwInfoMap.get("mcc"), // mcc
				getMnc(request), // mnc
				duid, // duid
				imei, // imei
				dvcInfoMap.get("model"), // model
				dvcInfoMap.get("os"), // os
				getApplicationID(request), // appId
				getApplicationVersion(request), // appVersion
				getApplicationPackage(request), // appPackage
				Long.valueOf(branchInfoMap.get("id").toString()), // branchId
				(String) branchInfoMap.get("name"), // branchName
				(String) branchInfoMap.get("region"), // Region
				(String) branchInfoMap.get("country"), // countryCode
				membersId, // membersId
				guid, // memberGuid
				(String) langData.get("code"), // languageCode
				deviceDTO.getMarketingName().getMarketingName(), // modelNm
				(Long) langData.get("id"), // languageId,
				osDTO.getOsId(), // osId
				HttpHeaderManager.getHeaders(request), // headers
				HttpHeaderManager.getAuthHeaders(request), // authHeaders
				branchDTO.getCscOrder(), // cscOrder
				osDTO.getOsOrder(), // osOrder
				isPreviewUser(), // preview
				deviceDTO.getDeviceType(), // deviceType
				getMembersDeviceId(membersAuthPrincipal().getMembersId(), dvcInfoMap.get("duid")), // membersDeviceId
				branchDTO.isBenefit(), // isBenefit
				branchDTO.getSsoLoginURL(), // SSO Login URL by Branch
				deviceDTO.getMarketingName().getMarketingId(), // marketingId
				isDeviceEulaAgreement, // isEulaAgreement
				productEulaDate, // ProductEulaAgreementDate
				HttpHeaderManager.isExistSimCard(request) // existSimCard
		);

		request.setAttribute("BaseDTO", baseDTO);

		return baseDTO;
	}
	
	/**
	 * Returns an OSDTO or throws UNSUPPORTED_OS; the DTO builders rely on it being non-null.
	 */
	private OSDTO getOSInfo(String osVersion, String deviceModel, HttpServletRequest request) {
		OSDTO osDTO;
		// An exact "iPhone" model skips the lookup and gets OS id 0 and order 0; any other model,
		// including null, is looked up by version and OS type.
		if ("iPhone".equals(deviceModel)) {
			osDTO = new OSDTO();
			osDTO.setOsId(0L);
			osDTO.setOsOrder(0);
		} else {
			osDTO = internalInterface.getOSId(osVersion, getOSType(deviceModel), request);
		}

		// Only a null lookup result fails here; the iPhone branch always produces an object.
		if (osDTO == null) {
			throw new TeldaToBadRequestException(TeldaToErrorCode.UNSUPPORTED_OS);
		}

		return osDTO;
	}

	/**
	 * Only the exact string "iPhone" maps to "iOS"; every other value, null included, maps to
	 * "Android".
	 */
	private String getOSType(String deviceModel) {
		String osType;

		if ("iPhone".equals(deviceModel)) {
			osType = "iOS";
		} else {
			osType = "Android";
		}

		return osType;
	}
	
	/**
	 * Returns a map with "id" and "code" (language_country) for the branch language matching the
	 * header, else the branch default, else an empty map. For example, "ko_KR" gives reqLangCode
	 * "ko", matching a language with code "ko" and country "KR" to produce code "ko_KR".
	 */
	private HashMap<String, Object> getSupportLanguage(String reqLanguage, Set<LanguageDTO> languages) {

		HashMap<String, Object> defaultLang = new HashMap<>();
		HashMap<String, Object> result = new HashMap<>();
		
		String reqLangCode = null;
		// Splits only on underscore, so a header like "en-US" stays whole and matches only a
		// language code equal to "en-US".
		if( reqLanguage != null )
			reqLangCode = reqLanguage.split("_")[0];
		
		// With several matches or several defaults, the last one iterated wins, so the result
		// depends on the set's iteration order.
		for (LanguageDTO lang : languages) {

			String code = lang.getLanguageCode() + '_' + lang.getCountryCode();

			if (lang.isDefaultLanguage()) {
				defaultLang.put("id", lang.getLanguageId());
				defaultLang.put("code", code);
			}

			// A null header leaves reqLangCode null, so nothing matches and the default is used;
			// getLanguageCode must be non-null.
			if (lang.getLanguageCode().equals(reqLangCode)) {
				result.put("id", lang.getLanguageId());
				result.put("code", code);
			}
		}

		return result.isEmpty() ? defaultLang : result;
	}

	/**
	 * True for any non-null authentication that is not an AnonymousAuthenticationToken.
	 */
	private boolean isAuthenticated() {
		boolean isAuthenticated = false;
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if (auth != null && !(auth instanceof AnonymousAuthenticationToken)) {
			isAuthenticated = true;
		}
		logger.debug("TeldaTo Authenticated :" + isAuthenticated);
		return isAuthenticated;
	}

	private MembersUserDetails membersAuthPrincipal() {
		return (MembersUserDetails) SecurityContextHolder.getContext()
				.getAuthentication().getPrincipal();
	}

	/**
	 * Assumes any non-null authentication is an OAuth2Authentication; details that are not a
	 * HashMap leave the result as an empty map.
	 */
	private Map<String, Object> membersAuthDetails() {
		Map<String, Object> detailsMap = new HashMap<>();
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication != null) {
			Object details = ((OAuth2Authentication) authentication).getUserAuthentication().getDetails();
			if (details instanceof HashMap) {
				detailsMap = (Map<String, Object>) details;
			}
		}
		return detailsMap;
	}

	/**
	 * An empty or null device country always passes; otherwise it must equal the branch country or
	 * be in branchCountries. With branch "KR", set {"KR","JP"} and device "US", BRANCH_NOT_SAME is
	 * thrown. The return is always true.
	 */
	private boolean validateCountry(String branchCountry, Set<String> branchCountries, String deviceCountry) {
		if (!StringUtils.isEmpty(deviceCountry) && !deviceCountry.equals(branchCountry) && !branchCountries.contains(deviceCountry)) {
			throw new TeldaToBadRequestException(TeldaToErrorCode.BRANCH_NOT_SAME);
		}
		return true;
	}

	/**
	 * Only an exact "ROLE_PREVIEW" authority counts; any exception while reading the principal is
	 * logged and yields false.
	 */
	private boolean isPreviewUser() {

		boolean isPreview = false;

		try {
			Collection<GrantedAuthority> authorities = membersAuthPrincipal().getAuthorities();
			if (authorities != null && !authorities.isEmpty()) {
				for (GrantedAuthority authority : authorities) {
					if (authority != null && authority.getAuthority().equals("ROLE_PREVIEW")) {
						isPreview = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			logger.warn("isPreviewUser: " + e.getMessage());
		}

		return isPreview;
	}
	
	/**
	 * Encrypts membersId and duid joined by underscore, so "m1" and "d9" give plaintext "m1_d9".
	 * Any failure is logged and returns null, leaving the DTO field null instead of failing the
	 * request.
	 */
	private String getMembersDeviceId(String membersId, String duid) {
		String membersDeviceId = null;

		try {
			membersDeviceId = AwsKMSUtil.encryptString(membersId + "_" + duid, membersDeviceIdEncryptionKey);
		}
		catch(Exception e) {
			logger.warn("getMembersDeviceId: membersId=" + membersId + ", deviceSerial=" + duid + ", errorMessage=" + e.getMessage());
		}

		return membersDeviceId;
	}
	
	/**
	 * The request URI is compared exactly, so "/log/usability/" or a URI with a context-path
	 * prefix does not match.
	 */
	private boolean isIgnoreCscError(HttpServletRequest request) {
		boolean isIgnore = false;
		
		String requestURI = request.getRequestURI();

		if( "/log/usability".equals(requestURI)) { 
			isIgnore = true;
		}

		return isIgnore;
	}

}

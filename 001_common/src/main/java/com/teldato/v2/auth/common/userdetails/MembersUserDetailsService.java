/*
 * Turns a login identifier (guid) into MembersUserDetails for Spring Security by calling remote
 * user, user-module and common-module services through a load-balanced RestTemplate.
 * loadUserByUsername drives the flow. On the token path it first rejects users who are being
 * withdrawn. It then fetches the user by guid and the branch found from the request's csc and mcc
 * values, and enforces the GDPR lock, the branch match and device registration before building the
 * result. Most helpers read parameters and headers from the injected HttpServletRequest, so the
 * service only works while a request is active. Remote client errors become
 * TeldaToBadRequestException carrying the remote error code, and other failures become
 * TeldaToException.
 */
package com.teldato.v2.auth.common.userdetails;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.auth.common.dto.BranchDTO;
import com.teldato.v2.auth.common.dto.RegisterUserDeviceDTO;
import com.teldato.v2.auth.common.dto.SamsungAccountHeaderInfo;
import com.teldato.v2.auth.common.dto.UserDTO;
import com.teldato.v2.auth.common.dto.UserDeviceDTO;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToError;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.base.rest.http.header.HttpHeaderManager;

import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class MembersUserDetailsService implements UserDetailsService, Serializable {

  protected Logger logger = LoggerFactory.getLogger(this.getClass());

  /**
   * Servlet path of the token endpoint. The withdraw check compares it with equals, while
   * countryChange only needs the servlet path to contain it.
   */
  private static final String OAUTH_TOKEN_PATH = "/oauth/token";


  @Autowired
  @LoadBalanced
  private RestTemplate loadBalanced;

  /**
   * Base URL of the user lookup; the guid is appended as one path segment.
   */
  @Value("${members.user}")
  private String userRestUrl;

  /**
   * Base URL for the branch, device, detail and GDPR calls.
   */
  @Value("${members.user-module}")
  private String userModuleRestUrl;

  /**
   * Base URL of the common module, used only for the branch search.
   */
  @Value("${members.common-module}")
  private String commonRestUrl;

  /**
   * Spring injects a proxy here that resolves to the current thread's request, so every method
   * needs an active request.
   */
  @Autowired
  private HttpServletRequest request;

  @Override
  public MembersUserDetails loadUserByUsername(String guid)
      throws UsernameNotFoundException {

    // The withdraw lookup runs only when the servlet path is exactly the token path, and a true
    // answer stops login before the user is fetched.
    if (OAUTH_TOKEN_PATH.equals(request.getServletPath()) && isWithdrawProcessUser(guid)) {

      throw new TeldaToBadRequestException(TeldaToErrorCode.USER_IS_LEAVING);

    }

    Map<String, String> pathParams = new HashMap<>();
    pathParams.put("guid", guid);

    // Expands the guid into userRestUrl/{guid}.
    URI uri = UriComponentsBuilder.fromHttpUrl(userRestUrl)
        .path("/{guid}")
        .buildAndExpand(pathParams)
        .toUri();

    // The body is null-checked below, so an empty answer or one missing membersId or accountId
    // falls through to the not-registered branch.
    ResponseEntity<UserDTO> responseEntity = loadBalanced.getForEntity(uri,
        UserDTO.class);

    // The branch is resolved before the user check because both outcomes need it: success stores
    // or compares its id, failure validates its countries.
    BranchDTO branchDTO = getBranchInfo();

    //guid is unique user name in teldaTo system
    if (null != responseEntity && null != responseEntity.getBody()
        && null != responseEntity.getBody().getMembersId()
        && null != responseEntity.getBody().getAccountId()) {

      UserDTO user = responseEntity.getBody();
      // The lock channel picks the error code. Only the exact string LGPD gives LGPD_PROTECTED;
      // any other channel, including the default from a null body, gives GDPR_PROTECTED.
      if (user.isGdprProtected()) {
        // The account id, not the guid, is what gets sent as the guid query parameter.
        String channel = getLockUserGdprChannel(user.getAccountId());
        if ("LGPD".equals(channel)) {
          throw new TeldaToBadRequestException(TeldaToErrorCode.LGPD_PROTECTED);
        } else {
          throw new TeldaToBadRequestException(TeldaToErrorCode.GDPR_PROTECTED);
        }
      }

      //update last branch id when cc is true or no last branch is stored
      if (countryChange() || user.getLastBranchId() == null) {
        // With cc on the token path, or with no stored branch, the resolved branch replaces the
        // stored one and the comparison is skipped. Example: stored branch 10 and resolved branch
        // 12 with cc=true stores 12; without cc the same request throws BRANCH_NOT_SAME.
        updateLastBranch(user.getMembersId(), branchDTO.getBranchId(), guid,
            branchDTO.getCountryCode());
      } else {
        // Compares the boxed ids by value through equals.
        if (!isBranchSame(user.getLastBranchId(), branchDTO.getBranchId())) {
          throw new TeldaToBadRequestException(TeldaToErrorCode.BRANCH_NOT_SAME);
        }
      }

      // Runs after the branch step, so a branch mismatch stops login before any device is
      // registered.
      checkUserDevice(user, guid);

      //update first name and last name information.
      if (StringUtils.isEmpty(user.getFirstName()) && StringUtils.isEmpty(user.getLastName())) {
        // Runs only when both names are empty. The returned UserDTO is discarded, so the details
        // built below keep the empty names.
        updateUserDetail(user.getMembersId());
      }

      // branchDTO is the freshly resolved branch, not the stored last branch.
      return new MembersUserDetails(user.getMembersId(), user.getAccountId(),
          branchDTO, user.getAuthorities());

    } else {

      // Unknown user: the country is checked first, so a country outside the branch's set yields
      // BRANCH_NOT_SAME instead of UsernameNotFoundException.
      String countryCodeByMcc = HttpHeaderManager.getCountryCode(request);
      if (!validateCountry(branchDTO.getCountryCode(), branchDTO.getBranchCountryCodes(), countryCodeByMcc)) {
        throw new TeldaToBadRequestException(TeldaToErrorCode.BRANCH_NOT_SAME);
      }
      throw new UsernameNotFoundException("Not registered user");
    }
  }

  /**
   * Passes when countryCode is empty, equals the branch's own code, or is in its country set.
   * Example: branch code BR with set {AR} accepts AR and rejects CL. The set is read only when the
   * two codes differ.
   */
  private boolean validateCountry(String branchCountryCode, Set<String> countries, String countryCode) {

    if (StringUtils.isEmpty(countryCode)) return true;

    if (!countryCode.equals(branchCountryCode)) {
      if (!countries.contains(countryCode)) return false;
    }

    return true;
  }

  private boolean countryChange() {
    // True only for cc exactly "true", which is case-sensitive, on a servlet path containing the
    // token path.
    return "true".equals(request.getParameter("cc")) && request.getServletPath().contains(OAUTH_TOKEN_PATH);
  }

  private boolean isBranchSame(Long branchId, Long deviceBranchId) {
    // branchId is non-null here because the caller took the other branch when no last branch was
    // stored. A null deviceBranchId makes equals return false.
    if (branchId.equals(deviceBranchId)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Does nothing without dvc_uuid. An unmatched serial is registered with POST. A matched device
   * without an IMEI is updated with PUT only when dvc_imei is supplied.
   */
  private void checkUserDevice(UserDTO user, String guid) {
    try {
      if (request.getParameter("dvc_uuid") == null) {
        return;
      }

      //find if user device information has a matching one
      boolean serialNoMatched = false;
      boolean hasImei = false;

      Set<UserDeviceDTO> userDevices = user.getUserDevices();

      if (userDevices != null && !userDevices.isEmpty()) {
        // Trimmed for the comparison, while registerUserDevice sends the raw parameter.
        String serialNo = request.getParameter("dvc_uuid").trim();
        for (UserDeviceDTO userDevice : userDevices) {
          // The first device whose serial matches ends the loop, and only its IMEI sets hasImei.
          if (userDevice != null && userDevice.getSerialNumber().equals(serialNo)) {
            serialNoMatched = true;

            if (!StringUtils.isEmpty(userDevice.getImei())) {
              hasImei = true;
            }
            break;
          }
        }
      }

      // Example: devices A1 with an IMEI and B2 without one. dvc_uuid B2 plus dvc_imei gives PUT,
      // C3 gives POST, A1 changes nothing. An empty device set always gives POST.
      if (!serialNoMatched) {
        registerUserDevice(user.getMembersId(), guid, HttpMethod.POST);
      } else if (!hasImei && !StringUtils.isEmpty(request.getParameter("dvc_imei"))) {
        registerUserDevice(user.getMembersId(), guid, HttpMethod.PUT);
      }
    } catch (TeldaToBadRequestException e) {
      // The bad-request exceptions thrown by registerUserDevice keep their code.
      throw e;
    } catch (Exception e) {
      // Every other failure is rewrapped as TeldaToException.
      throw new TeldaToException(e);
    }
  }

  /**
   * PUTs to userModuleRestUrl/{membersId}/branch with branchId, serialNo and countryCode as query
   * values and the device data as the JSON body.
   */
  private void updateLastBranch(String membersId, Long branchId, String guid, String countryCode) {
    try {
      Map<String, String> pathParams = new HashMap<>();
      pathParams.put("membersId", membersId);

      MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
      // The query gets the trimmed serial, none without dvc_uuid. The body below gets dvc_uuid
      // untrimmed.
      String serialNo = StringUtils.trimWhitespace(request.getParameter("dvc_uuid"));
      params.add("branchId", branchId.toString());
      params.add("serialNo", serialNo);
      params.add("countryCode", countryCode);

      URI uri = UriComponentsBuilder.fromHttpUrl(userModuleRestUrl)
          .path("/{membersId}/branch")
          .queryParams(params)
          .buildAndExpand(pathParams)
          .toUri();

      HttpHeaders headers = getHttpHeaders();
      headers.setContentType(MediaType.APPLICATION_JSON);

      RegisterUserDeviceDTO reqBody = new RegisterUserDeviceDTO();
      reqBody.setDeviceUUID(request.getParameter("dvc_uuid"));
      reqBody.setImei(request.getParameter("dvc_imei"));
      reqBody.setAccountId(guid);

      HttpEntity<RegisterUserDeviceDTO> reqEntity = new HttpEntity<>(reqBody, headers);

      // A null response type means the body is not extracted; only the status and any error
      // matter.
      loadBalanced.exchange(uri, HttpMethod.PUT, reqEntity, (Class<?>) null);

    } catch (HttpClientErrorException e) {
      // A client-error body is mapped to a members error code. If that body is not a valid
      // TeldaToError, getError throws TeldaToException instead.
      TeldaToError error = getError(e.getResponseBodyAsString());
      throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(error.getErrorCode()));
    } catch (Exception e) {
      //can not update user branch information into user-module
      throw new TeldaToException(e);
    }
  }

  /**
   * Sends the device UUID, IMEI, product code and guid to userModuleRestUrl/{membersId}/device
   * with the method the caller chose, and returns the parsed body, which checkUserDevice ignores.
   */
  private UserDeviceDTO registerUserDevice(String membersId, String guid, HttpMethod httpMethod) {
    try {
      Map<String, String> pathParams = new HashMap<>();
      pathParams.put("membersId", membersId);

      URI uri = UriComponentsBuilder.fromHttpUrl(userModuleRestUrl)
          .path("/{membersId}/device")
          .buildAndExpand(pathParams)
          .toUri();

      HttpHeaders headers = getHttpHeaders();
      headers.setContentType(MediaType.APPLICATION_JSON);

      RegisterUserDeviceDTO reqBody = new RegisterUserDeviceDTO();
      reqBody.setDeviceUUID(request.getParameter("dvc_uuid"));
      reqBody.setImei(request.getParameter("dvc_imei"));
      reqBody.setProductCode(request.getParameter("dvc_prd_cd"));
      reqBody.setAccountId(guid);

      HttpEntity<RegisterUserDeviceDTO> reqEntity = new HttpEntity<>(reqBody, headers);

      ResponseEntity<UserDeviceDTO> responseEntity = loadBalanced
          .exchange(uri, httpMethod, reqEntity, UserDeviceDTO.class);

      return responseEntity.getBody();
    } catch (HttpClientErrorException e) {
      TeldaToError error = getError(e.getResponseBodyAsString());
      throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(error.getErrorCode()));
    } catch (Exception e) {
      // device related error
      throw new TeldaToException(e);
    }
  }


  /**
   * Public, unlike the other helpers. Searches commonRestUrl/branch/search with the csc and mcc
   * values and parses the raw string body as BranchDTO. When the status is checked as 4xx or 5xx,
   * the body is parsed as TeldaToError and thrown as a bad-request or general TeldaToException.
   */
  public BranchDTO getBranchInfo() {
    try {

      MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
      params.add("csc", HttpHeaderManager.getCsc(request));
      params.add("mcc", HttpHeaderManager.getMcc(request));

      URI uri = UriComponentsBuilder.fromHttpUrl(commonRestUrl)
          .path("/branch/search")
          .queryParams(params)
          .build().toUri();

      // Sends only the forwarded headers, with no body.
      HttpEntity<?> reqEntity = new HttpEntity<>(getHttpHeaders());

      ResponseEntity<String> responseEntity = loadBalanced.exchange(uri, HttpMethod.GET, reqEntity,
          String.class);

      // Status is checked before parsing so an error body is never read as a branch.
      if (responseEntity.getStatusCode().is4xxClientError()) {
        throw new TeldaToBadRequestException(
            new ObjectMapper().readValue(responseEntity.getBody(),
                TeldaToError.class));
      } else if (responseEntity.getStatusCode().is5xxServerError()) {
        throw new TeldaToException(
            new ObjectMapper().readValue(responseEntity.getBody(),
                TeldaToError.class));
      }

      return new ObjectMapper()
          .readValue(responseEntity.getBody(), BranchDTO.class);
    } catch (HttpClientErrorException e) {
      TeldaToError error = getError(e.getResponseBodyAsString());
      throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(error.getErrorCode()));
    } catch (TeldaToException e) {
      // Rethrown unchanged so the generic catch below does not wrap it again.
      throw e;
    } catch (Exception e) {
      // can not get or parse branch information
      throw new TeldaToException(e);
    }
  }

  /**
   * Returns null without any call unless both sa_guid and sa_url are present. sa_app_id and
   * sa_auth are sent even when absent.
   */
  private UserDTO updateUserDetail(String membersId) {
    UserDTO userDTO = null;
    try {

      // request has Samsung Account information
      if (request.getParameter("sa_guid") != null && request.getParameter("sa_url") != null) {
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("membersId", membersId);

        // PUTs the sa_ values to userModuleRestUrl/{membersId}/detail.
        URI uri = UriComponentsBuilder.fromHttpUrl(userModuleRestUrl)
            .path("/{membersId}/detail")
            .buildAndExpand(pathParams)
            .toUri();

        HttpHeaders headers = getHttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);

        SamsungAccountHeaderInfo headerInfo = new SamsungAccountHeaderInfo();
        headerInfo.setGuid(request.getParameter("sa_guid"));
        headerInfo.setUrl(request.getParameter("sa_url"));
        headerInfo.setAppId(request.getParameter("sa_app_id"));
        headerInfo.setAuth(request.getParameter("sa_auth"));

        HttpEntity<SamsungAccountHeaderInfo> reqEntity = new HttpEntity<>(headerInfo, headers);

        ResponseEntity<UserDTO> responseEntity = loadBalanced
            .exchange(uri, HttpMethod.PUT, reqEntity, UserDTO.class);

        userDTO = responseEntity.getBody();
      }

      return userDTO;
    } catch (HttpClientErrorException e) {
      TeldaToError error = getError(e.getResponseBodyAsString());
      throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(error.getErrorCode()));
    } catch (Exception e) {
      // can not update user detail information
      throw new TeldaToException(e);
    }
  }

  /**
   * Set header information for calling within internal Samsung Members applications.
   */
  private HttpHeaders getHttpHeaders() {
    // Copies channel, network, device, application and X-Forwarded-For values from the incoming
    // request onto the outgoing call, under the header names HttpHeaderManager supplies.
    HttpHeaders headers = new HttpHeaders();
    headers.set(HttpHeaderManager.getChannelName(), HttpHeaderManager.getChannel(request));
    headers.set(HttpHeaderManager.getNetworkName(), HttpHeaderManager.getNetwork(request));
    headers.set(HttpHeaderManager.getDeviceName(), HttpHeaderManager.getDevice(request));
    headers.set(HttpHeaderManager.getApplicationName(), HttpHeaderManager.getApplication(request));
    headers.set(HttpHeaderManager.getXforwardedForName(), HttpHeaderManager.getXforwardedFor(request));
    return headers;
  }

  /**
   * Return TeldaToError Object by giving error message in String
   *
   * @param errorMsg String error message
   * @return TeldaToError parsed object
   */
  private TeldaToError getError(String errorMsg) {
    try {
      // Parse failures surface as TeldaToException. Callers then throw that in place of the
      // bad-request error.
      return new ObjectMapper()
          .readValue(errorMsg, TeldaToError.class);
    } catch (IOException e) {
      throw new TeldaToException(e);
    }
  }

  /**
   * Reads the lock channel as a plain string. A null response or body returns the initial default,
   * which the caller treats like any non-LGPD channel.
   */
  private String getLockUserGdprChannel(String guid) {
    String channel = "";
    try {
      URI uri = UriComponentsBuilder.fromHttpUrl(userModuleRestUrl)
          .path("/internal/gdpr/lock/channel").queryParam("guid", guid).build().toUri();

      ResponseEntity<String> responseEntity = loadBalanced
          .getForEntity(uri, String.class);

      if (null != responseEntity && null != responseEntity.getBody()) {
        channel = responseEntity.getBody();
      }

      return channel;
    } catch (HttpClientErrorException e) {
      TeldaToError error = getError(e.getResponseBodyAsString());
      throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(error.getErrorCode()));
    } catch (Exception e) {
      throw new TeldaToException(e);
    }
  }

  /**
   * Asks whether the guid is in the withdraw process, and a null response or body counts as false.
   * A client error becomes a bad request with the remote code, so a failed lookup also stops
   * login.
   */
  private boolean isWithdrawProcessUser(String guid) {
    boolean result = false;

    try {
      URI uri = UriComponentsBuilder.fromHttpUrl(userModuleRestUrl)
          .path("/internal/gdpr/withdraw/process").queryParam("guid", guid).build().toUri();

      ResponseEntity<Boolean> responseEntity = loadBalanced
          .getForEntity(uri, Boolean.class);

      if (null != responseEntity && null != responseEntity.getBody()) {
        // The null check above guards the unboxing into the primitive result.
        result = responseEntity.getBody();
      }

      return result;
    } catch (HttpClientErrorException e) {
      TeldaToError error = getError(e.getResponseBodyAsString());
      throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(error.getErrorCode()));
    } catch (Exception e) {
      throw new TeldaToException(e);
    }
  }

}

/*
 * Implements the internal calls with a load-balanced RestTemplate whose base URLs come from
 * members.* properties. Each lookup copies the incoming request's headers through
 * HttpHeaderManager, builds a URL from a base plus a path, sends a GET and maps the reply to a
 * DTO. Every lookup except getEulaAgreement is @Cacheable under a key built by CacheHelper, so a
 * repeated call with the same key arguments can be answered without reaching the remote service.
 * Exceptions are not cached by Spring, so a failing call is tried again next time. Access logs are
 * posted on a separate executor that this same class declares as a bean.
 */
package com.teldato.v2.base.rest.internal.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.auth.common.dto.BranchDTO;
import com.teldato.v2.base.rest.dto.AccessLogDTO;
import com.teldato.v2.base.rest.dto.DeviceDTO;
import com.teldato.v2.base.rest.dto.OSDTO;
import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToError;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.base.rest.http.header.HttpHeaderManager;
import com.teldato.v2.base.rest.internal.InternalInterface;
import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.base.sentry.SentryInfo;
import com.teldato.v2.base.util.executor.TaskExecutorManager;
import com.teldato.v2.base.web.myproduct.dto.ProductEulaDTO;
import com.teldato.v2.base.web.user.dto.EulaEntityDTO;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.context.annotation.Bean;
import org.springframework.core.task.TaskExecutor;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * A 4xx reply becomes TeldaToBadRequestException, using the error code in its body. Other
 * failures become TeldaToException, except in getProductEulaDTO, which never throws.
 */
@Component
public class InternalInterfaceImpl extends TeldaToBaseService implements InternalInterface {

    /**
     * Base URL of the common module; the branch, marketing-name, OS, device and application
     * lookups append their paths to it.
     */
    @Value("${members.common-module}")
    private String commonRestUrl;
    /**
     * Base URL of the user module, used by both EULA-agreement lookups.
     */
    @Value("${members.user-module}")
    private String userRestUrl;
    /**
     * Base URL of the myproduct module, used only by getProductEulaDTO.
     */
    @Value("${members.myproduct-module}")
    private String myProductUrl;

    /**
     * Base URL for access logs; createAccessLog appends /access.
     */
    @Value("${members.log}")
    private String logUrl;

    @Autowired
    @LoadBalanced
    private RestTemplate loadBalanced;

    @Resource
    private TaskExecutor logTaskExecutor;

    /**
     * The executor is used only by createAccessLog, so access-log posts run off the request
     * thread. The three numbers are passed to TaskExecutorManager as they stand.
     */
    @Bean
    public TaskExecutor logTaskExecutor() {
        return TaskExecutorManager.getTaskExecutor(10, 20, 50);
    }

    /**
     * The key is CacheHelper's branch key for mcc and csc, plus ":ignoreCscError" when the flag is
     * true. The flag changes the remote query, so the same csc and mcc with and without it are
     * kept as two entries.
     */
    @Override
    @Cacheable(value = "branch", key = "T(com.teldato.v2.base.util.cache.CacheHelper).getBranch(#mcc,#csc) + (#ignoreCscError ? ':ignoreCscError' : '')")
    public BranchDTO getBranchInfo(String csc, String mcc, boolean ignoreCscError, HttpServletRequest req) {
        try {
            HttpEntity<Object> entity = new HttpEntity<>(HttpHeaderManager.getHeaders(req));
            MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
            params.add("csc", csc);
            params.add("mcc", mcc);
            // The flag travels as the text "true" or "false".
            params.add("ignoreCscError", String.valueOf(ignoreCscError));

            // The result has the form commonRestUrl +
            // "/branch/search?csc=…&mcc=…&ignoreCscError=…", with the parameters in the order they
            // were added.
            URI uri = UriComponentsBuilder.fromHttpUrl(commonRestUrl)
                    .path("/branch/search")
                    .queryParams(params)
                    .build().toUri();

            // The body is taken as text so that a 400 reply can be read as a TeldaToError before
            // any mapping to BranchDTO is tried.
            ResponseEntity<String> responseEntity = loadBalanced.exchange(uri, HttpMethod.GET, entity, String.class);
            if (HttpStatus.BAD_REQUEST.equals(responseEntity.getStatusCode())) {
                throwRestException(responseEntity);
            }
            // This is a new ObjectMapper with default settings, so a JSON property that BranchDTO
            // does not know fails the mapping and ends in TeldaToException.
            return new ObjectMapper().readValue(responseEntity.getBody(), BranchDTO.class);
        } catch (HttpClientErrorException e) {
            SentryInfo.setDetailInfo("csc : " + csc + ", mcc : " + mcc);
            // The 4xx error body is parsed as a TeldaToError, and its code is mapped to a
            // TeldaToErrorCode for the exception thrown to the caller.
            TeldaToError membersError = getError(e.getResponseBodyAsString());
            throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(membersError.getErrorCode()));
        } catch (TeldaToBadRequestException e) {
            SentryInfo.setDetailInfo("csc : " + csc + ", mcc : " + mcc);
            throw e;
        } catch (Exception e) {
            SentryInfo.setDetailInfo("csc : " + csc + ", mcc : " + mcc);
            throw new TeldaToException(e);
        }
    }

    @Override
    @Cacheable(value = "marketing_name", key = "T(com.teldato.v2.base.util.cache.CacheHelper).getMarketingName(#modelName)")
    public String getMarketingName(String modelName, HttpServletRequest req) {
        try {
            HttpEntity<Object> entity = new HttpEntity<>(HttpHeaderManager.getHeaders(req));
            // modelName is joined into the path by string concatenation, not as a template
            // variable as getDevice does.
            URI uri = UriComponentsBuilder.fromHttpUrl(commonRestUrl)
                    .path("/device/" + modelName + "/marketing")
                    .build().toUri();

            ResponseEntity<String> responseEntity = loadBalanced.exchange(uri, HttpMethod.GET, entity, String.class);
            // The plain-text body is returned as the marketing name with no parsing.
            return responseEntity.getBody();
        } catch (HttpClientErrorException e) {
            SentryInfo.setDetailInfo("modelName : " + modelName);
            TeldaToError membersError = getError(e.getResponseBodyAsString());
            throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(membersError.getErrorCode()));
        } catch (Exception e) {
            SentryInfo.setDetailInfo("modelName : " + modelName);
            throw new TeldaToException(e);
        }
    }

    /**
     * The key is built from the arguments as passed, before the truncation below. For example,
     * "10.0.1" and "10.0.2" get separate entries even though both send osVersion=10.0.
     */
    @Override
    @Cacheable(value = "os", key = "T(com.teldato.v2.base.util.cache.CacheHelper).getOS(#osVersion, #osType)")
    public OSDTO getOSId(String osVersion, String osType, HttpServletRequest req) {
        try {
            HttpEntity<Object> entity = new HttpEntity<>(HttpHeaderManager.getHeaders(req));
            MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
            // keep only the major version and the first character after the dot
            int position = osVersion.indexOf('.');
            // For example, "10.0.1" becomes "10.0", "12.1" stays as it is, and "9" is sent whole.
            // A trailing dot as in "10." leaves no character to take, so substring throws and the
            // call ends in TeldaToException. A null osVersion ends the same way.
            if(position != -1) {
                osVersion = osVersion.substring(0, position + 2);
            }
            params.add("osVersion", osVersion);
            params.add("osType", osType);

            URI uri = UriComponentsBuilder.fromHttpUrl(commonRestUrl)
                    .path("/os")
                    .queryParams(params)
                    .build().toUri();

            // Here RestTemplate maps the body straight to OSDTO, whereas the branch and device
            // lookups read text and parse it themselves.
            ResponseEntity<OSDTO> responseEntity = loadBalanced.exchange(uri, HttpMethod.GET, entity, OSDTO.class);
            return responseEntity.getBody();
        } catch (HttpClientErrorException e) {
            // If the failure comes after the truncation, the truncated value is reported: "10.0.1"
            // is reported as "10.0".
            SentryInfo.setDetailInfo("osVersion : " + osVersion);
            TeldaToError membersError = getError(e.getResponseBodyAsString());
            throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(membersError.getErrorCode()));

        } catch (Exception e) {
            SentryInfo.setDetailInfo("osVersion : " + osVersion);
            throw new TeldaToException(e);
        }
    }

    @Override
    @Cacheable(value = "device", key = "T(com.teldato.v2.base.util.cache.CacheHelper).getDevice(#modelName)")
    public DeviceDTO getDevice(String modelName, HttpServletRequest req) {
        ResponseEntity<String> responseEntity;
        try {
            HttpEntity<Object> entity = new HttpEntity<>(HttpHeaderManager.getHeaders(req));
            // {modelName} is a URI template variable that RestTemplate fills in and encodes from
            // the last argument to exchange.
            String url = commonRestUrl + "/device/{modelName}";

            responseEntity = loadBalanced.exchange(url, HttpMethod.GET, entity, String.class, modelName);
            if (HttpStatus.BAD_REQUEST.equals(responseEntity.getStatusCode())) {
                throwRestException(responseEntity);
            }
            return new ObjectMapper().readValue(responseEntity.getBody(), DeviceDTO.class);
        } catch (HttpClientErrorException e) {
            SentryInfo.setDetailInfo("modelName : " + modelName);
            TeldaToError membersError = getError(e.getResponseBodyAsString());
            throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(membersError.getErrorCode()));

        } catch (TeldaToBadRequestException e) {
            SentryInfo.setDetailInfo("modelName : " + modelName);
            throw e;
        } catch (Exception e) {
            SentryInfo.setDetailInfo("modelName : " + modelName);
            throw new TeldaToException(e);
        }
    }

    /**
     * This either returns true or throws, so only true results are ever cached.
     */
    @Override
    @Cacheable(value = "svc_app_validation", key = "T(com.teldato.v2.base.util.cache.CacheHelper).getServiceApplicationValidation(#appId,#appPackage)")
    public boolean validateAppInfo(String appId, String appPackage, HttpServletRequest req) {
        try {
            HttpEntity<Object> entity = new HttpEntity<>(HttpHeaderManager.getHeaders(req));
            MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
            // Only the package goes in the query; appId goes in the path, concatenated as in
            // getMarketingName.
            params.add("applicationPackage", appPackage);

            URI uri = UriComponentsBuilder.fromHttpUrl(commonRestUrl)
                    .path("/application/" + appId)
                    .queryParams(params)
                    .build().toUri();

            ResponseEntity<String> responseEntity = loadBalanced.exchange(uri, HttpMethod.GET, entity, String.class);
            if (HttpStatus.BAD_REQUEST.equals(responseEntity.getStatusCode())) {
                throwRestException(responseEntity);
            }

            // A reply with no body means the service found no matching application, and the call
            // fails with UNSUPPORTED_APP.
            if (responseEntity.getBody() == null) {
                throw new TeldaToBadRequestException(TeldaToErrorCode.UNSUPPORTED_APP);
            }
        } catch (HttpClientErrorException e) {
            SentryInfo.setDetailInfo("appId : " + appId + ", appPackage : " + appPackage);
            TeldaToError membersError = getError(e.getResponseBodyAsString());
            throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(membersError.getErrorCode()));

        } catch (TeldaToException e) {
            SentryInfo.setDetailInfo("appId : " + appId + ", appPackage : " + appPackage);
            throw e;

        } catch (Exception e) {
            SentryInfo.setDetailInfo("appId : " + appId + ", appPackage : " + appPackage);
            throw new TeldaToException(e);
        }

        // This is reached only when every check above passed without an exception.
        return true;
    }


    @Override
    @Cacheable(value = "user_eula_agreement", key = "T(com.teldato.v2.base.util.cache.CacheHelper).getEulaAgreement(#membersId,#guid)")
    public boolean isEulaAgreement(String membersId, String guid, HttpServletRequest req) {
        ResponseEntity<String> responseEntity;
        boolean isEulaAgreement = false;
        try {
            HttpEntity<Object> entity = new HttpEntity<>(HttpHeaderManager.getHeaders(req));
            // The {membersId} and {guid} placeholders are filled by name from the map passed to
            // exchange.
            String url = userRestUrl + "/eula/{membersId}?guid={guid}";
            Map<String, String> params = new HashMap<>();
            params.put("membersId", membersId);
            params.put("guid", guid);

            responseEntity = loadBalanced.exchange(url, HttpMethod.GET, entity, String.class, params);
            if (responseEntity != null) {
                if (HttpStatus.BAD_REQUEST.equals(responseEntity.getStatusCode())) {
                    throwRestException(responseEntity);
                }
                // Boolean.valueOf gives true only for "true" in any letter case. For example,
                // "TRUE" gives true, while "1", "yes" or a null body give false. A false result is
                // cached just like a true one.
                isEulaAgreement = Boolean.valueOf(responseEntity.getBody());
            }

        } catch (HttpClientErrorException e) {
            TeldaToError membersError = getError(e.getResponseBodyAsString());
            throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(membersError.getErrorCode()));

        } catch (TeldaToBadRequestException e) {
            throw e;

        } catch (Exception e) {
            throw new TeldaToException(e);
        }

        return isEulaAgreement;
    }

    /** The empty answer of getProductEulaDTO when the call fails; it is not cached. */
    public static final ProductEulaDTO FAILED_PRODUCT_EULA = new ProductEulaDTO();

    /**
     * unless compares with ==, so only the shared FAILED_PRODUCT_EULA instance is kept out of the
     * cache. The fresh empty DTO from the line below, returned when a reply has no body, is a
     * different object and is cached.
     */
    @Override
    @Cacheable(value = "product_eula_dto", key = "T(com.teldato.v2.base.util.cache.CacheHelper).getProductEulaDTO(#imei, #serial, #guid)",
            unless = "#result == T(com.teldato.v2.base.rest.internal.impl.InternalInterfaceImpl).FAILED_PRODUCT_EULA")
    public ProductEulaDTO getProductEulaDTO(String imei, String serial, String guid, HttpServletRequest req) {
        ResponseEntity<ProductEulaDTO> responseEntity;
        // This default is returned when the call succeeds but the reply has no body.
        ProductEulaDTO result = new ProductEulaDTO();
        try {
            HttpEntity<Object> entity = new HttpEntity<>(HttpHeaderManager.getHeaders(req));
            // imei, serial and guid are filled by name from the map below and encoded by
            // RestTemplate.
            String url = myProductUrl + "/internal/product/eula?imei={imei}&serial={serial}&guid={guid}";

            Map<String, String> params = new HashMap<>();
            params.put("imei", imei);
            params.put("serial", serial);
            params.put("guid", guid);

            responseEntity = loadBalanced.exchange(url, HttpMethod.GET, entity, ProductEulaDTO.class,params);
            if (responseEntity != null && responseEntity.getBody() != null) {
                ProductEulaDTO body = responseEntity.getBody();
                if (body != null) {
                    result = body;
                }
            }
        } catch (Exception e) {
            // Every failure is logged and swallowed, and the empty FAILED_PRODUCT_EULA is
            // returned, which is not cached, so a later call asks again.
            logger.warn("Error on get device EULA" + e.getMessage());
            result = FAILED_PRODUCT_EULA;
        }
        return result;
    }

    @Override
    @Deprecated
    public EulaEntityDTO getEulaAgreement(String membersId, String guid, String deviceSerial, HttpServletRequest req) {
        ResponseEntity<EulaEntityDTO> responseEntity;
        EulaEntityDTO result = new EulaEntityDTO();
        try {
            HttpEntity<Object> entity = new HttpEntity<>(HttpHeaderManager.getHeaders(req));
            // The query name "serial" is bound to the deviceSerial argument through the map below.
            String url = userRestUrl + "/eula?membersId={membersId}&guid={guid}&serial={serial}";

            Map<String, String> params = new HashMap<>();
            params.put("membersId", membersId);
            params.put("guid", guid);
            params.put("serial", deviceSerial);

            // The body is mapped straight to EulaEntityDTO; there is no status-400 check here, so
            // only 4xx replies thrown as HttpClientErrorException become
            // TeldaToBadRequestException.
            responseEntity = loadBalanced.exchange(url, HttpMethod.GET, entity, EulaEntityDTO.class,params);
            if (responseEntity != null && responseEntity.getBody() != null) {
                // With no body, the empty EulaEntityDTO created above is returned instead of null.
                result = responseEntity.getBody();
            }

        } catch (HttpClientErrorException e) {
            TeldaToError membersError = getError(e.getResponseBodyAsString());
            throw new TeldaToBadRequestException(TeldaToErrorCode.errorCodeOf(membersError.getErrorCode()));

        } catch (TeldaToBadRequestException e) {
            throw e;

        } catch (Exception e) {
            throw new TeldaToException(e);
        }
        return result;
    }

    @Override
    public void createAccessLog(TeldaToBaseDTO baseDTO) {
        // The method returns at once; the POST runs later on logTaskExecutor, and its failures are
        // only logged, so the caller never sees them.
        logTaskExecutor.execute(() -> {
            try {
                MultiValueMap<String, String> headers = baseDTO.getHeaders();
                // set replaces any earlier Content-Type values on the map returned by getHeaders,
                // leaving one JSON value for the POST.
                headers.set("Content-Type", "application/json");

                AccessLogDTO body = new AccessLogDTO();
                body.setMembersId(baseDTO.getMembersId());
                body.setBranchId(baseDTO.getBranchId());
                // Note the renamed fields: the branch country goes into countryCode here, and
                // getOs goes into osVersion further down.
                body.setCountryCode(baseDTO.getBranchCountry());
                body.setCsc(baseDTO.getCsc());
                body.setMcc(baseDTO.getMcc());
                body.setMnc(baseDTO.getMnc());
                body.setDeviceSerial(baseDTO.getDeviceSerial());
                body.setMarketingName(baseDTO.getMarketingName());
                body.setModel(baseDTO.getModel());
                body.setAppId(baseDTO.getAppId());
                body.setAppVersion(baseDTO.getAppVersion());
                body.setOsVersion(baseDTO.getOs());
                body.setLangCode(baseDTO.getLangCode());
                body.setGuid(baseDTO.getGuid());

                HttpEntity<AccessLogDTO> entity = new HttpEntity<>(body, headers);

                URI uri = UriComponentsBuilder.fromHttpUrl(logUrl)
                        .path("/access")
                        .build().toUri();

                // A null response type means the reply body is not read; only the request matters.
                loadBalanced.exchange(uri, HttpMethod.POST, entity, (Class<String>) null);
            } catch (Exception e) {
                logger.warn("createAccessLog() error"+e.getMessage());
            }
        });
    }

    /**
     * This always throws. With a body, that body is parsed into a TeldaToError and thrown as
     * TeldaToBadRequestException, which the callers pass on unchanged. Without a body, it throws
     * RestClientException, which the callers' generic branch wraps in TeldaToException.
     */
    private void throwRestException(ResponseEntity<String> responseEntity) throws Exception {
        if (responseEntity.getBody() != null) {
            TeldaToError membersError = getError(responseEntity.getBody());
            throw new TeldaToBadRequestException(membersError);
        } else {
            throw new RestClientException(responseEntity.toString());
        }
    }
}

/*
 * Asks an external eligibility endpoint about a device by HTTP POST and returns the parsed answer
 * only when it marks the device eligible. The device's branch region picks one of two configured
 * domains, the configured app id and secret become a Basic authorization header, and device fields
 * plus the optional dates go into a JSON body. Answers are cached per device serial through the
 * Spring cache annotation. Failures raised inside the method are logged and end in a null return,
 * the same value a not-eligible answer gives.
 */
package com.teldato.v2.external.scplus.service.impl;

import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.external.scplus.dto.ResultDTO;
import com.teldato.v2.external.scplus.service.IScPlusService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.security.crypto.codec.Base64;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

@Service
public class ScPlusService extends TeldaToBaseService implements IScPlusService {

    /**
     * The app id is used twice: as the user part of the Basic credentials and as the x-osp-appId
     * header.
     */
    @Value("${external.samsungaccount.app.members.id}")
    private String membersAppId;

    @Value("${external.samsungaccount.app.members.secret}")
    private String membersAppSecret;

    /**
     * The chosen domain and eligibilityURL are joined by plain concatenation, so any separating
     * slash has to be part of one of the two configured values.
     */
    @Value("${external.sc.domain.eu}")
    private String domainEU;

    @Value("${external.sc.domain.us}")
    private String domainUS;

    @Value("${external.sc.url.eligibility}")
    private String eligibilityURL;


    /**
     * Picks the RestTemplate bean registered as externalRestTemplate.
     */
    @Autowired
    @Qualifier("externalRestTemplate")
    private RestTemplate externalRestTemplate;

    /**
     * Keyed by device serial only: later calls for that serial get the stored result whatever
     * country or dates they pass. A null result (not eligible, or a failed call) is not stored,
     * so the next call asks again.
     */
    @Override
    @Cacheable(value = "scplus", key="T(com.teldato.v2.base.util.cache.CacheHelper).getSCPlus(#baseDTO.deviceSerial)", unless = "#result == null")
    public ResultDTO getSCWebportalURI(TeldaToBaseDTO baseDTO,
                                       String countryCode,
                                       Date firstCallDate,
                                       Date deviceEulaDate) {

        // requestURL and headers are declared outside the try so the catch blocks can log them;
        // requestURL is logged as null if the failure came before it was built.
        String requestURL = null;
        String domainURL = null;
        ResultDTO resultDTO = null;
        HttpHeaders headers = new HttpHeaders();
        // SimpleDateFormat keeps state while formatting, so a fresh one per call avoids sharing it
        // between threads; the pattern gives fourteen digits, year, month, day, hour, minute,
        // second, in the JVM's default time zone.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");


        try {

            // AFRICA, CIS, EU and MENA go to the EU domain and any other value to the US one; a
            // null region throws NullPointerException, which the generic catch logs, giving null.
            if (baseDTO.getBranchRegion().equals("AFRICA")||
                    baseDTO.getBranchRegion().equals("CIS")||
                    baseDTO.getBranchRegion().equals("EU")||
                    baseDTO.getBranchRegion().equals("MENA")
                    )
                domainURL = domainEU;
            else
                domainURL = domainUS;

            requestURL = domainURL + eligibilityURL;


            String creds = String.format("%s:%s", membersAppId, membersAppSecret);
            // Base64 of the UTF-8 bytes of "id:secret"; getBytes with a charset name declares
            // UnsupportedEncodingException, which the generic catch covers.
            String auth = "Basic " + new String(Base64.encode(creds.getBytes("UTF-8")));

            // headersForLog removes the entry under this name, so the credentials never reach the
            // logs.
            headers.set("authorization", auth);
            headers.set("Content-Type", "application/json");
            headers.set("x-osp-appId", membersAppId);

            JSONObject message = new JSONObject();
            message.put("device_model_id", baseDTO.getModel());
            message.put("customer_sales_code", baseDTO.getCsc());
            message.put("country_code", countryCode);
            message.put("device_imei", baseDTO.getImei());
            message.put("device_serial_number", baseDTO.getDeviceSerial());

            // Each date is sent only when given, and both use the fourteen-digit pattern above.
            if (firstCallDate != null)
                message.put("first_service_date", df.format(firstCallDate));

            if (deviceEulaDate != null)
                message.put("eula_acknowledgement_date", df.format(deviceEulaDate));


            // The body is already JSON text, and the Content-Type header set above tells the
            // server to read it as JSON.
            HttpEntity<String> requestEntity = new HttpEntity<>(message.toString(), headers);

            // call SC api
            HttpEntity<ResultDTO> response = null;

            // Error statuses that the template raises as HttpClientErrorException or
            // HttpServerErrorException reach the matching catches below.
            response = externalRestTemplate.exchange(
                    requestURL,
                    HttpMethod.POST,
                    requestEntity,
                    ResultDTO.class);

            // Only an eligible answer is kept, so a not-eligible answer returns null and stays out
            // of the cache; an empty body makes getBody() null, and the NullPointerException ends
            // in the generic catch.
            if (response != null && response.getBody().isEligible()) {
                resultDTO = response.getBody();
            }

        } catch (HttpClientErrorException e) {
            // Three warnings per HTTP error: the URL, the request headers without authorization,
            // then the status message and response body.
            logger.warn("getSCWebportalURI() HttpClientErrorException: url=" + requestURL);
            logger.warn("getSCWebportalURI() HttpClientErrorException: requestHeader=" + headersForLog(headers));
            logger.warn("getSCWebportalURI() HttpClientErrorException: response=" + e.getMessage() + " " + e.getResponseBodyAsString());
        } catch (HttpServerErrorException e) {
            logger.warn("getSCWebportalURI() HttpServerErrorException: url=" + requestURL);
            logger.warn("getSCWebportalURI() HttpServerErrorException: requestHeader=" + headersForLog(headers));
            logger.warn("getSCWebportalURI() HttpServerErrorException: response=" + e.getMessage() + " " + e.getResponseBodyAsString());
        } catch (Exception e) {
            // This path logs only the exception message, not the URL or headers.
            logger.warn("getSCWebportalURI() : Exception - " + e.getMessage());
        }


        // Null covers not eligible, an empty body and any failure, so the caller cannot tell these
        // apart.
        return resultDTO;

    }

    // Request headers for logging, without the credentials
    private static String headersForLog(HttpHeaders headers) {
        // Works on a copy so removing authorization does not change the headers object the request
        // used.
        HttpHeaders copy = new HttpHeaders();
        copy.putAll(headers);
        copy.remove("authorization");
        return String.valueOf(copy);
    }
}

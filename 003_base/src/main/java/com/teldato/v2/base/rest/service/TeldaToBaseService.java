/*
 * Base for services that read details of the signed-in user from the Spring Security context.
 * membersUserDetails takes the user authentication details of an OAuth2Authentication and, when
 * they are a HashMap, the protected getters read the nested maps under "device", "network" and
 * "branch". getError parses an error response body into TeldaToError.
 */
package com.teldato.v2.base.rest.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToError;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.OAuth2Authentication;

public abstract class TeldaToBaseService {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Returns an empty map when there is no authentication or the details are not a HashMap. Any
     * authentication present is cast to OAuth2Authentication, so another type throws
     * ClassCastException.
     */
    private Map<String, Object> membersUserDetails() {
        Map<String, Object> detailsMap = new HashMap<>();
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null) {
            Object details = ((OAuth2Authentication) authentication).getUserAuthentication().getDetails();
            if (details instanceof HashMap) {
                detailsMap = (HashMap<String, Object>) details;
            }
        }
        return detailsMap;
    }

    public Map<String, Object> getAdditionalInfo() {
        return this.membersUserDetails();
    }

    private Map<String, String> getDeviceInfo() {
        return (Map<String, String>)this.membersUserDetails().get("device");
    }

    private Map<String, String> getNetworkInfo() {
        return (Map<String, String>)this.membersUserDetails().get("network");
    }

    private Map<String, Object> getBranchInfo() {
        return (Map<String, Object>)this.membersUserDetails().get("branch");
    }

    /**
     * These getters expect their nested map to be present; a missing "device", "network" or
     * "branch" entry makes the inner get run on null and throw NullPointerException.
     */
    protected String getDeviceModel() {
        return this.getDeviceInfo().get("model");
    }

    protected String getDeviceSerial() {
        return this.getDeviceInfo().get("duid");
    }

    protected String getOsVersion() {
        return this.getDeviceInfo().get("os");
    }

    protected String getMcc() {
        return this.getNetworkInfo().get("mcc");
    }

    protected String getCsc() {
        return this.getNetworkInfo().get("csc");
    }

    /**
     * The id is stored as an Integer and widened to Long, e.g. 7 becomes 7L.
     */
    protected Long getBranchId() {
        return (long) ((Integer) this.getBranchInfo().get("id")).intValue();
    }

    protected String getBranchName() {
        return this.getBranchInfo().get("name").toString();
    }

    protected String getBranchRegion() {
        return this.getBranchInfo().get("region").toString();
    }

    protected String getCountry() {
        return this.getBranchInfo().get("country").toString();
    }

    protected TeldaToError getError(String responseString) {
        try {
            // A new mapper is created per call. Parse failures are rethrown as
            // TeldaToException.
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.readValue(responseString, TeldaToError.class);
        } catch (IOException e) {
            throw new TeldaToException(e);
        }
    }
}

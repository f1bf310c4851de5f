/*
 * Fetches feedback counts from the external analytics REST service for one main type, subtype,
 * branch and beta project. The URL is a configured base plus a template whose placeholders are
 * filled from a name-to-value map, and the response body is mapped onto
 * FeedbackRecentMonthCountDTO. Any exception is logged at warn level and swallowed, so callers
 * always get a DTO back.
 */
package com.teldato.v2.external.analytics.service.impl;

import com.teldato.v2.external.analytics.dto.FeedbackRecentMonthCountDTO;
import com.teldato.v2.external.analytics.service.IFeedbackAnalyticsService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class FeedbackAnalyticsService implements IFeedbackAnalyticsService {
    private static final Logger logger = LoggerFactory.getLogger(FeedbackAnalyticsService.class);

    @Value("${external.analytics.url.rest}")
    private String fbAnalyticsRestUrl;

    @Autowired
    @Qualifier("externalRestTemplate")
    private RestTemplate externalRestTemplate;

    @Override
    public FeedbackRecentMonthCountDTO getFeedbackRecentMonthCount(String mainType, String subType, Long branchId, int betaProjectId) {
        // Default result, returned unchanged if the request throws or comes back without a body:
        // zero counts and a null lastHourDt.
        FeedbackRecentMonthCountDTO fbRecentMonthCountDTO = new FeedbackRecentMonthCountDTO();
        try {
            String url = fbAnalyticsRestUrl + "/feedback/count/{mainType}/{subType}?branchId={branchId}&betaProjectId={betaProjectId}";
            Map<String, Object> params = new HashMap<>();
            params.put("mainType", mainType);
            params.put("subType", subType);
            params.put("branchId", branchId);
            params.put("betaProjectId", betaProjectId);
            // The map overload fills each {name} placeholder from the entry with the same key, so
            // renaming a placeholder in the template also means renaming its key.
            ResponseEntity<FeedbackRecentMonthCountDTO> responseEntity = externalRestTemplate.getForEntity(url, FeedbackRecentMonthCountDTO.class, params);
            if (responseEntity != null && responseEntity.getBody() != null) fbRecentMonthCountDTO = responseEntity.getBody();
        } catch (Exception e) {
            logger.warn("getFeedbackRecentMonthCount() Exception" + e.getMessage());
        }
        return fbRecentMonthCountDTO;
    }
}

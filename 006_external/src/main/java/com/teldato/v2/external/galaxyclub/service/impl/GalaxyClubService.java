/*
 * Posts DTOs as JSON to Galaxy Club. Both public methods pass a configured path, the DTO's guid
 * and the DTO itself to send. send builds the headers, decrypts the client secret with AwsKMSUtil
 * on every call, joins base URL and path, and posts through the externalRestTemplate bean. Any
 * exception is logged and turned into false, so callers never see an exception from these methods.
 */
package com.teldato.v2.external.galaxyclub.service.impl;

import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.base.util.common.AwsKMSUtil;
import com.teldato.v2.base.web.inbox.myactivity.dto.InboxMyActivityPushDTO;
import com.teldato.v2.external.galaxyclub.dto.FeedbackRequestDTO;
import com.teldato.v2.external.galaxyclub.service.IGalaxyClubService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class GalaxyClubService extends TeldaToBaseService implements IGalaxyClubService {
    @Value("${external.inbox.galaxyClub.url}")
    private String galaxyClubUrl;
    @Value("${external.inbox.galaxyClub.clientId}")
    private String clientId;
    @Value("${external.inbox.galaxyClub.clientSecret}")
    private String clientSecret;
    @Value("${external.inbox.galaxyClub.path.feedback}")
    private String feedbackUrlPath;
    @Value("${external.inbox.galaxyClub.path.myproduct}")
    private String myProductUrlPath;
    @Autowired
    @Qualifier("externalRestTemplate")
    private RestTemplate externalRestTemplate;

    @Override
    public boolean sendFeedback(final FeedbackRequestDTO requestDTO) {
        // The guid goes only into the success log; the full DTO, guid included, is the body.
        return this.send(feedbackUrlPath, requestDTO.getGuid(), requestDTO);
    }

    @Override
    public boolean sendMyProduct(final InboxMyActivityPushDTO requestDTO) {
        return this.send(myProductUrlPath, requestDTO.getGuid(), requestDTO);
    }

    private boolean send(final String path, final String guid, Object requestDTO) {
        boolean result = false;

        try {
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("client_id", clientId);
            // The configured secret is stored encrypted and decrypted per request; if decryption
            // throws, the catch below returns false without sending anything.
            headers.add("client_secret", AwsKMSUtil.decryptString(clientSecret));

            // Plain concatenation with no separator handling, so exactly one of the base URL and
            // the path must supply the slash between them.
            String url = galaxyClubUrl + path;

            HttpEntity<?> requestEntity = new HttpEntity<>(requestDTO, headers);
            ResponseEntity<String> responseEntity = externalRestTemplate.exchange(url, HttpMethod.POST, requestEntity, String.class);

            // Success means a body came back; a reply with an empty body leaves result false even
            // though the POST was made.
            if (responseEntity != null && responseEntity.getBody() != null) {
                logger.info("Galaxy Club data transfer has succeed, guid : " + guid + ", response : " + responseEntity.getBody());
                result = true;
            }

        } catch (Exception e) {
            // Decryption errors, connection errors and whatever the template throws all end here
            // and become false.
            logger.error("Galaxy Club data transfer has failed", e);
        }

        return result;
    }
}

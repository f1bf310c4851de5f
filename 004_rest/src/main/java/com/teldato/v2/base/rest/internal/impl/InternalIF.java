/*
 * Asks a remote common service for the mobile country code of an IP address, using a load-balanced
 * RestTemplate. Any lookup that cannot produce a code returns null, so callers must always handle
 * null.
 */
package com.teldato.v2.base.rest.internal.impl;

import com.teldato.v2.base.rest.internal.IInternalIF;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class InternalIF implements IInternalIF {

    private Logger logger = LoggerFactory.getLogger(InternalIF.class);

    /**
     * Base URL of the common module. fromHttpUrl rejects a value that is not an HTTP URL, and that
     * failure is caught below.
     */
    @Value("${members.common-module}")
    private String commonRestUrl;

    @Autowired
    @LoadBalanced
    private RestTemplate loadBalanced;

    @Override
    public Integer getMobileCountryCode(String ip) {
        Integer mobileCountryCode = null;

        try {
            // Builds the configured base URL plus /geoip/mcc, with the IP passed as the ip query
            // parameter.
            URI uri = UriComponentsBuilder.fromHttpUrl(commonRestUrl)
                    .path("/geoip/mcc")
                    .queryParam("ip", ip)
                    .build().toUri();

            ResponseEntity<Integer> responseEntity = loadBalanced.getForEntity(uri, Integer.class);
            // RestTemplate's default handler throws on error statuses, which land in the catch. A
            // missing body leaves the result null. Only an exact 200 status takes the body.
            if (responseEntity != null && responseEntity.getBody() != null) {
                logger.debug("getMobileCountryCode: uri=" + uri + ", status=" + responseEntity.getStatusCode());
                if (HttpStatus.OK.equals(responseEntity.getStatusCode())) {
                    mobileCountryCode = responseEntity.getBody();
                }
            }
        } catch (Exception e) {
            // Connection, URL and conversion failures are logged and swallowed rather than
            // propagated.
            logger.error("getMobileCountryCode : " + e.getMessage(), e);
        }

        return mobileCountryCode;
    }
}

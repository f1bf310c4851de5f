/*
 * Sends product requests to one configured base URL: registration and removal are POSTs with the
 * product as body, listing is a GET without one. Each builds its URI by appending a fixed path and
 * goes through one helper that puts the guid into a request header and returns the parsed body. A
 * 4xx answer whose body parses with result code 1002 is returned like a normal answer, other
 * parsed 4xx answers are rethrown, and a 4xx body that cannot be parsed is logged and gives null.
 */
package com.teldato.v2.external.us.product.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.external.us.product.dto.UsProductDTO;
import com.teldato.v2.external.us.product.dto.UsResponseDTO;
import com.teldato.v2.external.us.product.service.IUsProductService;

import java.io.IOException;
import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class UsProductService implements IUsProductService {

    /**
     * The result code that getResponse returns instead of rethrowing when it arrives with a 4xx
     * status.
     */
    final public int ALREADY_REGISTERED = 1002;

	protected Logger logger = LoggerFactory.getLogger(getClass());

    @Value("${external.us.members.url}")
    private String usUrl;

    @Autowired
    @Qualifier("loggingRestTemplate")
    RestTemplate restTemplate;

    /**
     * Used only to parse error bodies; normal bodies are converted by the RestTemplate itself.
     */
    @Autowired
    ObjectMapper objectMapper;

    @Override
    public UsResponseDTO registerUsProduct(String guid, UsProductDTO usProductDTO) {

        // path() appends the segment to whatever path usUrl already has.
        URI uri = UriComponentsBuilder.fromUriString(usUrl)
                .path("/product/registration")
                .build()
                .toUri();

        return getResponse(uri, guid, HttpMethod.POST, usProductDTO);
    }

    @Override
    public UsResponseDTO deleteUsProduct(String guid, UsProductDTO usProductDTO) {

        URI uri = UriComponentsBuilder.fromUriString(usUrl)
                .path("/product/remove")
                .build()
                .toUri();

        return getResponse(uri, guid, HttpMethod.POST, usProductDTO);
    }

    @Override
    public UsResponseDTO getAllUsProducts(String guid) {

        URI uri = UriComponentsBuilder.fromUriString(usUrl)
                .path("/products")
                .build()
                .toUri();

        return getResponse(uri, guid);
    }

    /**
     * The GET form passes a null product, so the request carries only the guid header.
     */
    private UsResponseDTO getResponse(URI uri, String guid){
        return getResponse(uri, guid, HttpMethod.GET, null);
    }

    private UsResponseDTO getResponse(URI uri, String guid, HttpMethod httpMethod, UsProductDTO usProductDTO){

        UsResponseDTO responseDTO = null;
        ResponseEntity<UsResponseDTO> responseEntity = null;

        final HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.add("guid", guid);

        final HttpEntity<UsProductDTO> httpEntity = new HttpEntity<>(usProductDTO, httpHeaders);

        try{
            // Only HttpClientErrorException is caught below; any other exception from exchange
            // goes straight to the caller.
            responseEntity = restTemplate.exchange(uri, httpMethod, httpEntity, UsResponseDTO.class);
            responseDTO = responseEntity.getBody();
        }catch (HttpClientErrorException e) {

            try{
                // A 4xx body that parses is kept even though the call failed.
                responseDTO = objectMapper.readValue(e.getResponseBodyAsString(), UsResponseDTO.class);

                // Code 1002 falls through and is returned; any other code rethrows the original
                // exception, which the IOException catch does not catch.
                if(responseDTO.getResultCode() != ALREADY_REGISTERED){
                    throw e;
                }
            } catch (IOException e1){
                // Logs the message of the original HTTP exception, not the parse error, and leaves
                // responseDTO null.
                logger.warn("RestTemplate for US are getting HttpClientErrorException, " +
                        "but can not create responseDTO using exception. Msg : " + e.getMessage());
            }

        }

        return responseDTO;
    }
}

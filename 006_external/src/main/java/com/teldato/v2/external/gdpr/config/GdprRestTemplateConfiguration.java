/*
 * Builds the gdprRestTemplate bean: a RestTemplate over an Apache HttpClient with 30-second
 * timeouts, UTF-8 string, JSON and form converters, and form part converters replaced by byte
 * array, UTF-8 string and resource. httpClient checks the active profiles: under local it uses a
 * pooled connection manager and a fixed proxy, otherwise a plain client with the same timeouts.
 * The converter list must be set before modifyFormHttpMessageConverter runs, because that method
 * searches the template's current list for the form converter.
 */
package com.teldato.v2.external.gdpr.config;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.ResourceHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

@Configuration
public class GdprRestTemplateConfiguration {
    /**
     * Pool caps applied only in the local branch of httpClient, where the connection manager is
     * attached.
     */
    private static final int DEFAULT_MAX_TOTAL_CONNECTIONS = 1000;
    private static final int DEFAULT_MAX_CONNECTIONS_PER_ROUTE = 200;
    /**
     * Used for every timeout here: connect, socket read and waiting for a pooled connection, both
     * on the factory and in the RequestConfig.
     */
    private static final int DEFAULT_READ_TIMEOUT_MILLISECONDS = 30000;
    @Autowired
    private Environment env;

    @Bean
    public RestTemplate gdprRestTemplate() {
        RestTemplate restTemplate = new RestTemplate(
            clientHttpRequestFactory());
        // Replaces the default converters, so only these three exist; a body or response type none
        // of them handles, such as byte[], makes the call fail.
        restTemplate.setMessageConverters(messageConverters());
        // Must follow the line above, or it would patch a form converter that is then discarded.
        modifyFormHttpMessageConverter(restTemplate);
        return restTemplate;
    }

    /**
     * httpClient를 파라미터로 하는 ClientHttpRequestFactory 객체를 반환한다.
     */
    private ClientHttpRequestFactory clientHttpRequestFactory() {
        HttpComponentsClientHttpRequestFactory clientHttpRequestFactory
            = new HttpComponentsClientHttpRequestFactory(httpClient());
        // Connection request timeout is the wait for a free connection from the pool, not a
        // network timeout.
        clientHttpRequestFactory.setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
        clientHttpRequestFactory.setReadTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
        clientHttpRequestFactory.setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
        return clientHttpRequestFactory;
    }

    /**
     * http 메세지 설정(UTF-8설정 함)
     */
    private List<HttpMessageConverter<?>> messageConverters() {
        List<HttpMessageConverter<?>> messageConverters = new ArrayList<>();
        // Listed before the JSON converter so a String body is written as raw UTF-8 text rather
        // than as a quoted JSON string.
        messageConverters.add(new StringHttpMessageConverter(Charset.forName("UTF-8")));
        messageConverters.add(new MappingJackson2HttpMessageConverter());
        messageConverters.add(new FormHttpMessageConverter());
        return messageConverters;
    }

    /**
     * timeout을 설정한 httpClient 객체를 반환한다. local 프로파일에서는 프록시와 커넥션 풀도 설정한다.
     */
    private CloseableHttpClient httpClient() {
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
        connectionManager.setMaxTotal(DEFAULT_MAX_TOTAL_CONNECTIONS);
        connectionManager.setDefaultMaxPerRoute(DEFAULT_MAX_CONNECTIONS_PER_ROUTE);

        // getActiveProfiles lists only explicitly activated profiles, so a run with just the
        // default profile takes the non-local branch.
        List<String> profiles = Arrays.asList(env.getActiveProfiles());

        CloseableHttpClient httpClient;

        // Only the local profile routes requests through the fixed proxy host and port.
        if (profiles.contains("local")) { //local 일 경우 프록시 설정
            HttpHost httpHost;
            httpHost = new HttpHost("203.0.113.10", 8080);
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
                    .setSocketTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
                    .setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
                    .setProxy(httpHost)
                    .build();
            httpClient = HttpClientBuilder.create()
                    .setConnectionManager(connectionManager)
                    .setDefaultRequestConfig(requestConfig)
                    .build();
        } else {
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
                    .setSocketTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
                    .setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
                    .build();
            // No connection manager is set here, so the builder creates its own pool with its
            // default limits and the 1000/200 caps above do not apply.
            httpClient = HttpClientBuilder.create()
                    .setDefaultRequestConfig(requestConfig)
                    .build();
        }

        return httpClient;
    }

    private void modifyFormHttpMessageConverter(RestTemplate restTemplate) {
        // With the list from messageConverters there is exactly one form converter, so this loop
        // patches one instance.
        for (HttpMessageConverter<?> hmc : restTemplate.getMessageConverters()) {
            if (hmc instanceof FormHttpMessageConverter) {
                List<HttpMessageConverter<?>> partConverterList = new ArrayList<>();
                // Byte arrays come first so byte[] parts are written unchanged before the string
                // or resource converters are tried.
                partConverterList.add(new ByteArrayHttpMessageConverter());

                StringHttpMessageConverter stringHttpMessageConverter = new StringHttpMessageConverter(Charset.forName("UTF-8"));
                // Without this, each string part would carry an Accept-Charset header listing
                // every charset the JVM supports.
                stringHttpMessageConverter.setWriteAcceptCharset(false);
                partConverterList.add(stringHttpMessageConverter);
                partConverterList.add(new ResourceHttpMessageConverter());

                ((FormHttpMessageConverter) hmc).setPartConverters(partConverterList);
            }
        }
    }
}

/*
 * Defines two RestTemplate beans. The primary bean serves external calls through a pooled Apache
 * HttpClient with fixed timeouts. The @LoadBalanced bean lets Spring Cloud resolve service names
 * in URLs, keeps the default request factory, and routes error responses to
 * InternalResponseHandler. Both beans share the same converter rewrite, which switches string
 * handling to UTF-8.
 */
package com.teldato.v2.auth.common.config;

import com.teldato.v2.auth.common.handler.InternalResponseHandler;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfiguration {
    /**
     * Pool limits are 2000 open connections over all hosts and 200 to any single route.
     */
    private static final int MAX_CONNECTION_TOTAL = 2000;
    private static final int MAX_CONNECTION_PER_ROUTE = 200;
    /**
     * The client waits 10 s to connect, 5 s to lease a pooled connection, and 5 s of socket
     * inactivity while reading.
     */
    private static final int CONNECTION_TIMEOUT_MILLISECONDS = (int)TimeUnit.SECONDS.toMillis(10);
    private static final int CONNECTION_POOL_TIMEOUT_MILLISECONDS = (int)TimeUnit.SECONDS.toMillis(5);
    private static final int RESPONSE_TIMEOUT_MILLISECONDS = (int)TimeUnit.SECONDS.toMillis(5);

    @Bean
    @Primary
    public RestTemplate restTemplate() {
        return createExternalRestTemplate();
    }

    @Bean
    @LoadBalanced
    public RestTemplate loadBalanced() {
        return createInternalRestTemplate();
    }

    private RestTemplate createInternalRestTemplate() {
        RestTemplate restTemplate = new RestTemplate();

        // The input list is the template's own default converters.
        restTemplate.setMessageConverters(getMessageConverters(restTemplate.getMessageConverters()));
        restTemplate.setErrorHandler(new InternalResponseHandler());

        return restTemplate;
    }

    private RestTemplate createExternalRestTemplate() {
        RestTemplate restTemplate = new RestTemplate(getHttpRequestFactory());

        restTemplate.setMessageConverters(getMessageConverters(restTemplate.getMessageConverters()));

        return restTemplate;
    }

    // Replaces the default string converter with a UTF-8 one
    private List<HttpMessageConverter<?>> getMessageConverters(List<HttpMessageConverter<?>> messageConverters) {
        List<HttpMessageConverter<?>> newMessageConverters = new ArrayList<>();

        // Each StringHttpMessageConverter is replaced where it stands, so converter order and
        // precedence are unchanged. Spring's default string converter uses ISO-8859-1.
        for (HttpMessageConverter messageConverter : messageConverters) {
            if (!(messageConverter instanceof StringHttpMessageConverter)) {
                newMessageConverters.add(messageConverter);
                continue;
            }

            newMessageConverters.add(new StringHttpMessageConverter(Charset.forName("UTF-8")));
        }

        return newMessageConverters;
    }

    private HttpComponentsClientHttpRequestFactory getHttpRequestFactory() {
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(CONNECTION_TIMEOUT_MILLISECONDS)
                .setConnectionRequestTimeout(CONNECTION_POOL_TIMEOUT_MILLISECONDS)
                .setSocketTimeout(RESPONSE_TIMEOUT_MILLISECONDS)
                .build();

        // No connection manager is set here, so the builder creates its own pool and applies these
        // limits to it.
        CloseableHttpClient httpClient = HttpClientBuilder.create()
                .setDefaultRequestConfig(requestConfig)
                .setMaxConnTotal(MAX_CONNECTION_TOTAL)
                .setMaxConnPerRoute(MAX_CONNECTION_PER_ROUTE)
                .build();

        return new HttpComponentsClientHttpRequestFactory(httpClient);
    }
}

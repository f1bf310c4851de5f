/*
 * Builds the RestTemplate bean named pushRestTemplate, which the push service uses for its
 * outbound calls. pushRestTemplate wires a pooled Apache HttpClient into a request factory and
 * installs a fixed list of three converters. It then rewrites the part converters of the form
 * converter in that list. httpClient reads the active Spring profiles from the injected
 * Environment, and under the "local" profile it sends every request through a fixed proxy host.
 * All timeouts share one 5000 ms constant.
 */
package com.teldato.v2.external.push.config;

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
public class PushRestTemplateConfiguration {

	/**
	 * Up to 1000 open connections across all hosts, but at most 200 to any single route, so calls
	 * to one push endpoint top out at 200 concurrent connections.
	 */
	private final static int DEFAULT_MAX_TOTAL_CONNECTIONS = 1000;
	private final static int DEFAULT_MAX_CONNECTIONS_PER_ROUTE = 200;
	/**
	 * 5 * 1000 = 5000 ms, used below for the connect timeout, the socket read timeout and the wait
	 * to lease a pooled connection.
	 */
	private final static int DEFAULT_READ_TIMEOUT_MILLISECONDS = 5 * 1000;

	@Autowired
	private Environment env;

	@Bean
	public RestTemplate pushRestTemplate() {
	    // The order matters: modifyFormHttpMessageConverter walks the template's current converter
	    // list, so it must run after setMessageConverters; run earlier, it would alter the default
	    // converters that setMessageConverters then discards.
	    RestTemplate restTemplate = new RestTemplate(clientHttpRequestFactory());
	    restTemplate.setMessageConverters(messageConverters());
	    modifyFormHttpMessageConverter(restTemplate);
	    return restTemplate;
	}

	private ClientHttpRequestFactory clientHttpRequestFactory() {
	    HttpComponentsClientHttpRequestFactory clientHttpRequestFactory
	            = new HttpComponentsClientHttpRequestFactory(httpClient());
	    // The connection request timeout bounds the wait for a free pooled connection; with all
	    // 200 connections to one route busy, the next request to that route fails after 5 s.
	    clientHttpRequestFactory.setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
	    clientHttpRequestFactory.setReadTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
	    clientHttpRequestFactory.setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
	    return clientHttpRequestFactory;
	}

	private List<HttpMessageConverter<?>> messageConverters() {
	    List<HttpMessageConverter<?>> converters = new ArrayList<HttpMessageConverter<?>>();
	    // Converters are tried in list order: String bodies go out as UTF-8 text, other objects
	    // such as the request DTOs fall through to Jackson as JSON, and the form converter handles
	    // MultiValueMap bodies.
	    converters.add(new StringHttpMessageConverter(Charset.forName("UTF-8")));
	    converters.add(new MappingJackson2HttpMessageConverter());
	    converters.add(new FormHttpMessageConverter());
	    return converters;
	}

	private CloseableHttpClient httpClient() {
	    PoolingHttpClientConnectionManager poolingHttpClientConnectionManager
	            = new PoolingHttpClientConnectionManager();
	    poolingHttpClientConnectionManager.setMaxTotal(DEFAULT_MAX_TOTAL_CONNECTIONS);
	    poolingHttpClientConnectionManager.setDefaultMaxPerRoute(DEFAULT_MAX_CONNECTIONS_PER_ROUTE);
	    
	    CloseableHttpClient httpClient;
	    // getActiveProfiles returns only explicitly activated profiles, so a run on default
	    // profiles alone takes the direct, non-proxy branch.
	    List<String> activeProfileList = Arrays.asList(env.getActiveProfiles());
	    if (activeProfileList.contains("local")) {
	        // local profile goes through a proxy
	        HttpHost proxy = new HttpHost("203.0.113.10", 8080);
	        RequestConfig defaultRequestConfig = RequestConfig.custom()
	                .setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
	                .setSocketTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
	                .setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
	                .setProxy(proxy)
	                .build();
	        // Both branches share the same pool manager; only this branch adds the proxy to the
	        // default request config.
	        httpClient = HttpClientBuilder.create()
	                .setConnectionManager(poolingHttpClientConnectionManager)
	                .setDefaultRequestConfig(defaultRequestConfig)
	                .build();
	
	    } else {
	        RequestConfig defaultRequestConfig = RequestConfig.custom()
	                .setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
	                .setSocketTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
	                .setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
	                .build();
	        httpClient = HttpClientBuilder.create()
                    .setConnectionManager(poolingHttpClientConnectionManager)
                    .setDefaultRequestConfig(defaultRequestConfig)
                    .build();
	    }
	
	    return httpClient;
	}

	private void modifyFormHttpMessageConverter(RestTemplate restTemplate) {
	    // Applies to every FormHttpMessageConverter in the list, and the list built above holds
	    // exactly one.
	    for (HttpMessageConverter<?> hmc : restTemplate.getMessageConverters()) {
	        if (hmc instanceof FormHttpMessageConverter) {
	            List<HttpMessageConverter<?>> partConverterList = new ArrayList<HttpMessageConverter<?>>();
	            partConverterList.add(new ByteArrayHttpMessageConverter());
	
	            StringHttpMessageConverter stringHttpMessageConverter =
	                    new StringHttpMessageConverter(Charset.forName("UTF-8"));
	            // Stops the string part converter from writing an Accept-Charset header that lists
	            // every available charset on each string part.
	            stringHttpMessageConverter.setWriteAcceptCharset(false);
	            partConverterList.add(stringHttpMessageConverter);
	
	            partConverterList.add(new ResourceHttpMessageConverter());
	
	            ((FormHttpMessageConverter) hmc).setPartConverters(partConverterList);
	        }
	    }
	}

}

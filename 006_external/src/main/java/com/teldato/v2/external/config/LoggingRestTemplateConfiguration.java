/*
 * Builds the loggingRestTemplate bean. It uses an Apache HttpClient with its own pool of 2000
 * connections (200 per route) and 10 s connect, 5 s pool-lease and 5 s socket timeouts, wrapped in
 * a buffering request factory. The template keeps Spring's default converters, with each String
 * converter swapped for a UTF-8 one, and passes every request through a LoggingRequestInterceptor.
 */
package com.teldato.v2.external.config;

import com.teldato.v2.external.config.interceptor.LoggingRequestInterceptor;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

@Configuration
public class LoggingRestTemplateConfiguration {
  private static final int MAX_CONNECTION_TOTAL = 2000;
  private static final int MAX_CONNECTION_PER_ROUTE = 200;

  /**
   * TimeUnit gives 10000 here and 5000 for the next two; the int casts cannot overflow at these
   * sizes.
   */
  private static final int CONNECTION_TIMEOUT_MILLISECONDS = (int) TimeUnit.SECONDS.toMillis(10);
  private static final int CONNECTION_POOL_TIMEOUT_MILLISECONDS = (int) TimeUnit.SECONDS.toMillis(5);
  private static final int RESPONSE_TIMEOUT_MILLISECONDS = (int) TimeUnit.SECONDS.toMillis(5);


  @Bean
  public RestTemplate loggingRestTemplate() {
    return createRestTemplate();
  }

  private RestTemplate createRestTemplate() {
    RestTemplate restTemplate = new RestTemplate(getHttpRequestFactory());

    List<HttpMessageConverter<?>> messageConverters = restTemplate.getMessageConverters();
    List<HttpMessageConverter<?>> newMessageConverters = new ArrayList<>();
    // Rebuilds the list in its original order, replacing each StringHttpMessageConverter in place
    // so converter priority is unchanged; Spring's default one uses ISO-8859-1.
    for (HttpMessageConverter messageConverter : messageConverters) {
      if (!(messageConverter instanceof StringHttpMessageConverter)) {
        newMessageConverters.add(messageConverter);
        continue;
      }

      newMessageConverters.add(new StringHttpMessageConverter(Charset.forName("UTF-8")));
    }

    restTemplate.setMessageConverters(newMessageConverters);

    List<ClientHttpRequestInterceptor> interceptors = new ArrayList<>();
    interceptors.add(new LoggingRequestInterceptor());
    restTemplate.setInterceptors(interceptors);
    return restTemplate;
  }


  private BufferingClientHttpRequestFactory getHttpRequestFactory() {
    RequestConfig requestConfig = RequestConfig.custom()
                                               .setConnectTimeout(CONNECTION_TIMEOUT_MILLISECONDS)
                                               .setConnectionRequestTimeout(CONNECTION_POOL_TIMEOUT_MILLISECONDS)
                                               .setSocketTimeout(RESPONSE_TIMEOUT_MILLISECONDS)
                                               .build();

    // No connection manager is set, so the builder creates its own pool from the two max values.
    CloseableHttpClient httpClient = HttpClientBuilder.create()
                                                      .setDefaultRequestConfig(requestConfig)
                                                      .setMaxConnTotal(MAX_CONNECTION_TOTAL)
                                                      .setMaxConnPerRoute(MAX_CONNECTION_PER_ROUTE)
                                                      .build();

    HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(httpClient);
    // Buffering keeps bodies in memory so a response can be read more than once, for example by an
    // interceptor and then by the converters; each response is held whole.
    return new BufferingClientHttpRequestFactory(requestFactory);
  }
}

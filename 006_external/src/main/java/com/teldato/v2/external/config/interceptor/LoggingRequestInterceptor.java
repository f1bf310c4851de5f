package com.teldato.v2.external.config.interceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.util.StreamUtils;

/**
 * Logs each exchange of the logging RestTemplate: method, URI and body of the request, status and
 * body of the response. Headers are left out, so credentials are not logged. Reading the response
 * body here relies on the buffering request factory of that RestTemplate.
 */
public class LoggingRequestInterceptor implements ClientHttpRequestInterceptor {
  private static final Logger logger = LoggerFactory.getLogger(LoggingRequestInterceptor.class);

  @Override
  public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution)
      throws IOException {
    logger.info("request : " + request.getMethod() + " " + request.getURI() + " body=" + new String(body, StandardCharsets.UTF_8));

    ClientHttpResponse response = execution.execute(request, body);

    logger.info("response : " + response.getRawStatusCode() + " " + request.getURI() + " body="
        + StreamUtils.copyToString(response.getBody(), StandardCharsets.UTF_8));
    return response;
  }
}

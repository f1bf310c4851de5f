/*
 * Builds two RestTemplate beans on Apache HttpClient: externalRestTemplate for plain calls, and
 * scloudRestTemplate, which presents a client key loaded from a JKS keystore on the classpath.
 * Both beans follow the same path. A request factory wraps a freshly pooled client, a new
 * converter list (UTF-8 text, XStream XML, Jackson JSON, form) is installed, and then the form
 * converter's part converters are replaced. With the "local" profile active, the client sends
 * through a fixed HTTP proxy and the factory's own timeout setters are skipped. Each call builds
 * its own client and pool, so the two beans share no connections.
 */
package com.teldato.v2.external.config;

import com.teldato.v2.external.samsung.account.dto.AuthorizeTokenResultVO;
import com.teldato.v2.external.samsung.account.dto.ErrorVO;
import com.teldato.v2.external.samsung.account.dto.UserLoginIDVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContextBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.ResourceHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.http.converter.xml.MarshallingHttpMessageConverter;
import org.springframework.oxm.xstream.XStreamMarshaller;
import org.springframework.web.client.RestTemplate;

@Configuration
public class HttpClientConfig {

  /**
   * Pool caps for every client built here; a single host can hold at most 200 of the 1000
   * connections.
   */
  private static final int DEFAULT_MAX_TOTAL_CONNECTIONS = 1000;
  private static final int DEFAULT_MAX_CONNECTIONS_PER_ROUTE = 200;
  /**
   * One 3000 ms value serves as the connect, socket-read and pool-lease timeout, both in the
   * factory and in the client's RequestConfig.
   */
  private static final int DEFAULT_READ_TIMEOUT_MILLISECONDS = 3000;
  @Autowired
  private Environment env;


  @Value("${external.scloud.keystore.path}")
  private String scloudKeystore;

  /**
   * Also passed as the key-entry password to loadKeyMaterial, so the private key must share the
   * store password.
   */
  @Value("${external.scloud.keystore.password}")
  private String scloudKeystorePassword;




  @Bean
  public RestTemplate externalRestTemplate() {
    // No SSLContext is passed, so https goes through the pool's default socket factories.
    RestTemplate restTemplate = new RestTemplate(clientHttpRequestFactory());

    restTemplate.setMessageConverters(messageConverters());

    // Must come after setMessageConverters, since it edits the FormHttpMessageConverter that now
    // sits in the template's list.
    modifyFormHttpMessageConverter(restTemplate);
    return restTemplate;
  }

  @Bean
  public RestTemplate scloudRestTemplate() throws Exception {

    // Stays null when the property resolves to null; the same array is then given both to the
    // keystore load and to loadKeyMaterial.
    char[] password=null;
    if (scloudKeystorePassword != null) {
      password = scloudKeystorePassword.toCharArray();
    }

    // The key material supplies the client certificate for mutual TLS. The null trust store with a
    // null strategy makes the builder fall back to the JVM's default trust managers for checking
    // the server.
    SSLContext sslContext = SSLContextBuilder.create()
        .loadKeyMaterial(keyStore(scloudKeystore, password), password)
        .loadTrustMaterial((KeyStore) null, null).build();

    // Passing the context makes httpClient register it on the pool's https socket factory.
    RestTemplate restTemplate = new RestTemplate(clientHttpRequestFactory(sslContext));
    restTemplate.setMessageConverters(messageConverters());
    modifyFormHttpMessageConverter(restTemplate);
    return restTemplate;
  }

  private KeyStore keyStore(String file, char[] password) throws Exception {
    // Loading fails if the file is not in JKS format, and a missing resource throws from
    // getInputStream; either exception propagates out of bean creation.
    KeyStore keyStore = KeyStore.getInstance("JKS");
    // try-with-resources closes the stream once loading ends, whether it succeeds or throws.
    try (InputStream keyStoreStream = new ClassPathResource(file).getInputStream()) {
      keyStore.load(keyStoreStream, password);
    }
    return keyStore;
  }


  private ClientHttpRequestFactory clientHttpRequestFactory() {
    return clientHttpRequestFactory(null);
  }



  private ClientHttpRequestFactory clientHttpRequestFactory(SSLContext sslContext) {
    HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory(
        httpClient(sslContext));

    // With no profile active the array is empty, so the timeouts below are applied.
    List<String> profiles = Arrays.asList(env.getActiveProfiles());

    //아래 3개의 Timeout을 local 환경에서는 적용제외
    if (!profiles.contains("local")) {
      // In the local profile these setters are skipped. The client still carries the 3000 ms
      // default RequestConfig built in httpClient, which applies when the factory sets none of its
      // own.
      factory.setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
      factory.setReadTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
      factory.setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS);
    }

    return factory;
  }

  private List<HttpMessageConverter<?>> messageConverters() {
    List<HttpMessageConverter<?>> converters = new ArrayList<>();
    // RestTemplate tries converters in list order, so String bodies go through this UTF-8
    // converter before the XML or JSON converters can claim them.
    converters.add(new StringHttpMessageConverter(Charset.forName("UTF-8")));
    converters.add(createXmlHttpMessageConverter());
    converters.add(new MappingJackson2HttpMessageConverter());
    converters.add(new FormHttpMessageConverter());

    return converters;
  }

  private HttpMessageConverter<Object> createXmlHttpMessageConverter() {
    // One XStream marshaller both writes and reads XML. The aliases map root element names to the
    // three DTO classes; for example, an <error> element is read as ErrorVO.
    MarshallingHttpMessageConverter xmlConverter = new MarshallingHttpMessageConverter();
    XStreamMarshaller xstreamMarshaller = new XStreamMarshaller();
    XStream xstream = xstreamMarshaller.getXStream();
    xstream.alias("UserLoginIDVO", UserLoginIDVO.class);
    xstream.alias("AuthorizeTokenResultVO", AuthorizeTokenResultVO.class);
    xstream.alias("error", ErrorVO.class);
    // NONE clears every permission first, so only the types allowed after it can be unmarshalled;
    // XStream rejects input naming any other type.
    xstream.addPermission(NoTypePermission.NONE);
    xstream.addPermission(NullPermission.NULL);
    xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
    xstream.addPermission(ArrayTypePermission.ARRAYS);
    xstream.allowTypeHierarchy(Collection.class);
    xstream.allowTypeHierarchy(Map.class);
    xstream.allowTypes(new Class[] {String.class, Date.class,
        UserLoginIDVO.class, AuthorizeTokenResultVO.class, ErrorVO.class});
    xstream.allowTypesByWildcard(new String[] {
        UserLoginIDVO.class.getPackage().getName() + ".**"});
    // Elements with no matching field are skipped instead of failing the unmarshal.
    xstream.ignoreUnknownElements();
    xmlConverter.setMarshaller(xstreamMarshaller);
    xmlConverter.setUnmarshaller(xstreamMarshaller);
    return xmlConverter;
  }

  private CloseableHttpClient httpClient(SSLContext sslContext) {
    // The builder ignores its SSL context once a connection manager is set, so the manager's
    // https sockets carry the client key and trust of sslContext.
    PoolingHttpClientConnectionManager connectionManager = sslContext == null ? new PoolingHttpClientConnectionManager()
        : new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
            .register("http", PlainConnectionSocketFactory.getSocketFactory())
            .register("https", new SSLConnectionSocketFactory(sslContext)).build());
    connectionManager.setMaxTotal(DEFAULT_MAX_TOTAL_CONNECTIONS);
    connectionManager.setDefaultMaxPerRoute(DEFAULT_MAX_CONNECTIONS_PER_ROUTE);

    List<String> profiles = Arrays.asList(env.getActiveProfiles());

    CloseableHttpClient httpClient;
    // The local branch differs from the other only by routing every request through the proxy host
    // on port 8080.
    if (profiles.contains("local")) {
      // 로컬 설정
      HttpHost httpHost = new HttpHost("203.0.113.10", 8080);
      RequestConfig requestConfig = RequestConfig.custom()
          .setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
          .setSocketTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
          .setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
          .setProxy(httpHost)
          .build();

      HttpClientBuilder clientBuilder = HttpClientBuilder.create();
      clientBuilder.setConnectionManager(connectionManager);
      clientBuilder.setDefaultRequestConfig(requestConfig);
      if (sslContext != null) {
        clientBuilder.setSSLContext(sslContext);
      }
      httpClient = clientBuilder.build();
    } else {
      // 일반 설정
      RequestConfig requestConfig = RequestConfig.custom()
          .setConnectTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
          .setSocketTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
          .setConnectionRequestTimeout(DEFAULT_READ_TIMEOUT_MILLISECONDS)
          .build();

      HttpClientBuilder clientBuilder = HttpClientBuilder.create();
      clientBuilder.setConnectionManager(connectionManager);
      clientBuilder.setDefaultRequestConfig(requestConfig);
      if (sslContext != null) {
        clientBuilder.setSSLContext(sslContext);
      }
      httpClient = clientBuilder.build();
    }

    return httpClient;
  }
  /**
   * Only FormHttpMessageConverter instances are changed, and messageConverters adds exactly one.
   * That converter's default part converters are replaced by the byte array, UTF-8 string and
   * resource converters, in that order.
   */
  private void modifyFormHttpMessageConverter(RestTemplate restTemplate) {
    for (HttpMessageConverter<?> hmc : restTemplate.getMessageConverters()) {
      if (hmc instanceof FormHttpMessageConverter) {
        List<HttpMessageConverter<?>> partConverterList = new ArrayList<>();
        partConverterList.add(new ByteArrayHttpMessageConverter());

        // string parts are written without an Accept-Charset header
        StringHttpMessageConverter stringHttpMessageConverter = new StringHttpMessageConverter(Charset.forName("UTF-8"));
        stringHttpMessageConverter.setWriteAcceptCharset(false);
        partConverterList.add(stringHttpMessageConverter);
        partConverterList.add(new ResourceHttpMessageConverter());
        ((FormHttpMessageConverter) hmc).setPartConverters(partConverterList);
      }
    }
  }
}

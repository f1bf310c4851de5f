/*
 * Builds a flat map of fields describing one API call and writes it as a single log event. The
 * data comes from the servlet request, the optional TeldaToBaseDTO, the serialized response object
 * and any error details. Both public sendAPILog overloads end in the ten-argument one, which fills
 * the map and hands it to doSend. doSend writes a JSON string to one of the two firehose loggers
 * when firehose.api-log.enabled is true; otherwise it writes to apiLogger with the fields attached
 * as structured entries. The flag is read once in initialize, and the ObjectMapper may get a
 * property filter through setter injection before the first use.
 */
package com.teldato.v2.base.aspect;

import ch.qos.logback.classic.util.LogbackMDCAdapter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;
import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.filter.wrapper.ReadableRequestBodyWrapper;
import com.teldato.v2.base.rest.http.header.HttpHeaderManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.logstash.logback.marker.Markers;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.slf4j.spi.MDCAdapter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerMapping;

@Component
public class ApiLogUtil {
	
	/**
	 * Loggers looked up by name, so the logging configuration must define appenders under these
	 * exact names.
	 */
	private static final Logger apiFileLogger = LoggerFactory.getLogger("apiLogger");
	private static final Logger apiSuccessFirehoseLogger = LoggerFactory.getLogger("apiSuccessFirehoseLogger");
	private static final Logger apiErrorFirehoseLogger = LoggerFactory.getLogger("apiErrorFirehoseLogger");

	/**
	 * The two message values; doSend also uses them to choose which firehose logger receives the
	 * event.
	 */
	private final String API_SUCCESS = "API_Success";
	private final String API_ERROR = "API_Error";
	
    /**
     * If the request carries either of these trace headers, in any letter case, no request headers
     * are copied into the log.
     */
    private static final String LEGACY_TRACE_ID_NAME = "X-B3-TraceId";
    private static final String TRACE_ID_NAME = "traceId";
	
	@Autowired
	private Environment env;
	
	@Value("${spring.application.name}")
	private String moduleName;

	/**
	 * Used only to serialize response objects. Ignoring unknown properties and empty beans lets
	 * objects without properties serialize as {} instead of failing.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();
	private boolean firehoseEnabled;
	
	public ApiLogUtil() {
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
	}
	
	@PostConstruct
	public void initialize() {
		// Defaults to false when the property is absent, which selects the file logger path.
		this.firehoseEnabled = this.env.getProperty("firehose.api-log.enabled", Boolean.TYPE, Boolean.FALSE);
	}
	
    @Autowired(required = false)
    public void setBeanPropertyFilter(SimpleBeanPropertyFilter simpleBeanPropertyFilter) {
    	if (simpleBeanPropertyFilter != null) {
    		// The filter is registered under the id "apiLogJsonFilter", so it applies only to
    		// classes that refer to that filter id.
    		objectMapper.setFilterProvider(new SimpleFilterProvider().addFilter("apiLogJsonFilter", simpleBeanPropertyFilter));
    	}
    }

	public void sendAPILog(HttpServletRequest request, HttpServletResponse response, int statusCode, String resultCode, 
			long executeTimeMillisecond, Object responseDTO, TeldaToBaseDTO baseDTO) throws IOException, NoSuchFieldException, IllegalAccessException {
		// Success form: the result code is fixed at "0", the message and root cause are empty and
		// the stack trace is null, so the entry is always tagged API_Success.
		sendAPILog(request, response, statusCode,"0", "", "", executeTimeMillisecond, responseDTO, null,baseDTO);	
	}

	public void sendAPILog(HttpServletRequest request, HttpServletResponse response, int statusCode, String resultCode, String errorMessage,
			String rootCause, long executeTimeMillisecond, Object responseDTO, String stackTrace,TeldaToBaseDTO baseDTO)
			throws IOException, NoSuchFieldException, IllegalAccessException {

		Map<String, Object> fields = new HashMap<String, Object>();
		// With a null request nothing is built or logged.
		if (request != null) {
			fields.put("request", getRequestURI(request));
			fields.put("apiUri", getApiURI(request));
			fields.put("requestUri", nonNull(getApiUriTemplate(request)));
			fields.put("queryString", decodeUrl(request.getQueryString()));
			fields.put("ip", getIp(request));
			fields.put("acceptLanguage", nonNull(request.getHeader("Accept-Language")));
			fields.put("statusCode", nonNull(String.valueOf(statusCode)));
			fields.put("resultCode", nonNull(resultCode));
			fields.put("errorMessage", nonNull(errorMessage));
			fields.put("rootCause", nonNull(rootCause));
			fields.put("x-mbrs-search-src", nonNull(request.getHeader("x-mbrs-search-src")));
			// stringToValue turns body text that is a literal into a value, e.g. "true" becomes
			// Boolean true and "42" becomes the number 42; JSON object text and "" stay strings.
			Object requestBody = JSONObject.stringToValue(getRequestBody(request));
			fields.put("requestBody", requestBody);
			// getResponseBody wraps bare numbers and booleans in quotes, so stringToValue keeps
			// them as text rather than converting them.
			fields.put("responseBody", JSONObject.stringToValue(getResponseBody(responseDTO)));
			fields.put("stackTrace", nonNull(stackTrace));
			fields.put("time", getCurrentDate());
			
			if(baseDTO != null) {
				fields.put("cscCode", nonNull(baseDTO.getCsc()));
				fields.put("mccCode", nonNull(baseDTO.getMcc()));
				fields.put("mncCode", nonNull(baseDTO.getMnc()));
				fields.put("isExistSimcard", baseDTO.isExistSimCard());
				fields.put("model", nonNull(baseDTO.getModel()));
				fields.put("osVer", nonNull(baseDTO.getOs()));
				fields.put("serial", nonNull(baseDTO.getDeviceSerial()));
				fields.put("imei", nonNull(baseDTO.getImei()));
				fields.put("marketName", nonNull(baseDTO.getMarketingName()));
				fields.put("appId", nonNull(baseDTO.getAppId()));
				fields.put("appVer", nonNull(baseDTO.getAppVersion()));
				fields.put("package", nonNull(baseDTO.getAppPackage()));
				// Both branchId and languageId must be non-null here, since toString is called on
				// them before nonNull; otherwise the NullPointerException reaches the caller.
				fields.put("branchId", nonNull(baseDTO.getBranchId().toString()));
				fields.put("branchName", nonNull(baseDTO.getBranchName()));
				fields.put("country", nonNull(baseDTO.getBranchCountry()));
				fields.put("region", nonNull(baseDTO.getBranchRegion()));
				fields.put("langId", nonNull(baseDTO.getLanguageId().toString()));
				fields.put("langCode", nonNull(baseDTO.getLangCode()));
				fields.put("membersId", nonNull(baseDTO.getMembersId()));
				fields.put("guid", nonNull(baseDTO.getGuid()));
				fields.put("eulaAgreement", baseDTO.isEulaAgreement());
				
			} else {
				// Without a DTO, only the device and app fields available from headers are logged;
				// guid is added only for token requests, taken from the sa_guid parameter.
				fields.put("cscCode", nonNull(HttpHeaderManager.getCsc(request)));
				fields.put("mccCode", nonNull(HttpHeaderManager.getMcc(request)));
				fields.put("mncCode", nonNull(HttpHeaderManager.getMnc(request)));
				fields.put("model", nonNull(HttpHeaderManager.getDeviceModel(request)));
				fields.put("osVer", nonNull(HttpHeaderManager.getOsVersion(request)));
				fields.put("appId", nonNull(HttpHeaderManager.getApplicationID(request)));
				fields.put("appVer", nonNull(HttpHeaderManager.getApplicationVersion(request)));
				fields.put("package", nonNull(HttpHeaderManager.getApplicationPackage(request)));
				if(request.getRequestURI().startsWith("/oauth/token")) {
					fields.put("guid", nonNull(request.getParameter("sa_guid")));
				}
			}
	

			// Zero means no time was measured, e.g. an exception log, so the field is omitted; a
			// measured call that truncated to 0 ms is omitted as well.
			if (0 != executeTimeMillisecond)
				fields.put("executionTime", String.valueOf(executeTimeMillisecond));

			fields.put("serverProfile", getServerProfile());
			
			fields.put("type", "API_Log");
			fields.put("moduleName", moduleName);

			// Only the exact code "0" counts as success; a null or any other code gives API_Error.
			String message = "0".equals(resultCode) ? API_SUCCESS : API_ERROR;
			// Headers are added last, so a header whose name equals a computed key, such as "ip",
			// overwrites that field.
			addRequestHeader(fields, request);
			doSend(fields, message);
		}
	}
	
	
	private void doSend(Map<String, Object> fields, String message) {
		if (this.firehoseEnabled) {
			// message and @timestamp go into the JSON only on the firehose path; the file path
			// passes message as the log text instead.
			fields.put("message", message);
			fields.put("@timestamp", getCurrentDate());
			// MDC entries are merged last and overwrite fields with the same name; the cast
			// requires Logback's MDC adapter.
			setMdcProperty(fields);
			if (API_SUCCESS.equals(message)) {
				apiSuccessFirehoseLogger.info(new JSONObject(fields).toString());
			} else {
				apiErrorFirehoseLogger.info(new JSONObject(fields).toString());
			}
		} else {
			apiFileLogger.info(Markers.appendEntries(fields), message);
		}
	}

	// server profile
	private String getServerProfile() {
		// Uses the last active profile, e.g. profiles ["dev", "local"] give "local"; with none
		// active the value is "Not Profile".
		List<String> profiles = Arrays.asList(env.getActiveProfiles());
		String profile = null;
		if (profiles.isEmpty()) {
			profile = "Not Profile";
		} else {
			profile = profiles.get(profiles.size() - 1);
		}

		return profile;
	}

	// IP
	private String getIp(HttpServletRequest request) {
		String xForwardedFor = request.getHeader("x-forwarded-for");
		String ip;
		if (xForwardedFor == null) {
			ip = request.getRemoteAddr();

		} else {
			// Takes the first comma-separated entry unchanged, e.g. "a, b" gives "a"; the header's
			// presence alone decides, even when it is empty.
			ip = xForwardedFor.split(",")[0];
		}
		return ip;
	}

	// GET /api/v2/xxxx HTTP/1.1
	private String getRequestURI(HttpServletRequest request) {
		StringBuilder builder = new StringBuilder();
		builder.append(request.getMethod());
		builder.append(" ");
		builder.append(request.getRequestURI());
		builder.append(" ");
		builder.append(request.getProtocol());
		return builder.toString();
	}

	// method and URI with numeric path segments removed
	private String getApiURI(HttpServletRequest request) {
		String requestUri = request.getMethod() + " " + request.getRequestURI();
		// Removes each slash followed by digits, e.g. "GET /v2/posts/12/comments" becomes "GET
		// /v2/posts/comments"; the digits at the start of a mixed segment are also removed.
		return requestUri.replaceAll("\\/[0-9]+", "");
	}

	// key=value
	private String decodeUrl(String url) {
		String decodedUrl = null;
		try {
			// A null query string becomes "", and '+' decodes to a space; a malformed % escape
			// throws IllegalArgumentException, which is not caught here.
			decodedUrl = URLDecoder.decode(nonNull(url), StandardCharsets.UTF_8.name());
		} catch (UnsupportedEncodingException e) {
			decodedUrl = url;
		}
		return decodedUrl;
	}

	private String getRequestBody(HttpServletRequest request) {

		return getInnerServletRequestBody(request);
	}
	
	private String getInnerServletRequestBody(ServletRequest request) {
		ServletRequest req = request;
		String requestBodyString = "";
		// Walks the wrapper chain from the outside in and stops at the first
		// ReadableRequestBodyWrapper; if there is none, for example on an unwrapped request, the
		// body is logged as "".
		while (req instanceof ServletRequestWrapper) {
			if (req instanceof ReadableRequestBodyWrapper) {
				requestBodyString = ((ReadableRequestBodyWrapper) req).getRequestBody();
				break;
			}
			req = ((ServletRequestWrapper) req).getRequest();
		}
		return requestBodyString;
	}

	private String nonNull(String item) throws TeldaToException {
		return ((item == null) ? "" : item);
	}
	
	private String getResponseBody(Object object) throws JsonProcessingException {
		String responseBody = null;
		if(object != null) {
			responseBody = objectMapper.writeValueAsString(object);
			// Jackson output for a number or boolean, e.g. 42 or true, is quoted to "42"; strings
			// already serialize with their quotes, and a null object gives "".
			if (responseBody.matches("[+-]?\\d*(\\.\\d+)?") || object instanceof Boolean) {
				responseBody = "\"" + responseBody + "\"";
			}
		}
		return (responseBody==null) ? "":responseBody;
	}
	
	private String getCurrentDate() {
		// A new formatter is created on each call because SimpleDateFormat is not thread-safe; XXX
		// writes the zone offset as +hh:mm, or Z for UTC.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
		return sdf.format(new Date());
	}

	private String getApiUriTemplate(HttpServletRequest request) {
		String ret = null;
		String uri = request.getRequestURI();
		@SuppressWarnings("unchecked")
		Map<String, String> pathVariables = (Map<String, String>) request
				.getAttribute(HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE);
		// Returns null, which is logged as "", when no template variables were recorded. The first
		// whole path segment equal to each value is replaced by its {name}, e.g. "/v2/posts/2"
		// with id=2 gives "GET /v2/posts/{id}".
		if (uri != null && pathVariables != null) {
			for (Map.Entry<String, String> entry : pathVariables.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				// Pattern.quote and quoteReplacement make the value and the braces match and
				// insert literally, so regex characters in path values cannot change the
				// replacement.
				uri = uri.replaceFirst("(?<=/)" + Pattern.quote(value) + "(?=/|$)",
						Matcher.quoteReplacement(String.format("{%s}", key)));
			}
			ret = String.format("%s %s", request.getMethod(), uri);
		}
		return ret;
	}

	private void setMdcProperty(Map<String, Object> fields) {
		MDCAdapter mdc = MDC.getMDCAdapter();
		if (mdc != null) {
			// Copies the thread's current MDC map, such as trace ids set by tracing filters, into
			// the event fields.
			Map<String, String> mdcPropertyMap = LogbackMDCAdapter.class.cast(mdc).getPropertyMap();
			fields.putAll(mdcPropertyMap);
		}
	}

	private void addRequestHeader(Map<String, Object> fields, HttpServletRequest request) {
		List<String> headerNames = Collections.list(request.getHeaderNames());
		// Headers are copied only when neither trace id header is present, and authorization is
		// always left out. Names are matched in any letter case, and each header logs as the list
		// of all its values.
		if (headerNames.stream().noneMatch(name -> LEGACY_TRACE_ID_NAME.equalsIgnoreCase(name) || TRACE_ID_NAME.equalsIgnoreCase(name))) {
			Iterator<String> iter = headerNames.iterator();
			while (iter.hasNext()) {
				String headerName = iter.next();
				if (!"authorization".equalsIgnoreCase(headerName)) {
					fields.put(headerName, Collections.list(request.getHeaders(headerName)));
				}
			}

		}
	}
	
}

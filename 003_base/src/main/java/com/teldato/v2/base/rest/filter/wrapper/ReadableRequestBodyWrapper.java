package com.teldato.v2.base.rest.filter.wrapper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.util.StreamUtils;

/**
 * Reads the request body once, in the constructor, and serves it again on every getInputStream()
 * and getReader() call, so the API log can read it after the handler did.
 *
 * Once the body is read here the container can no longer parse a form POST from it, so the
 * parameters of an application/x-www-form-urlencoded POST are parsed from the kept body and added
 * after the container's own (query string) parameters.
 */
public class ReadableRequestBodyWrapper extends HttpServletRequestWrapper {

	private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";

	private final byte[] body;
	private final Charset charset;
	private Map<String, String[]> parameterMap;

	public ReadableRequestBodyWrapper(HttpServletRequest request) throws IOException {
		super(request);
		// Without a declared encoding the body is read as UTF-8.
		String encoding = request.getCharacterEncoding();
		this.charset = (encoding == null) ? StandardCharsets.UTF_8 : Charset.forName(encoding);
		this.body = StreamUtils.copyToByteArray(request.getInputStream());
	}

	public String getRequestBody() {
		return new String(body, charset);
	}

	@Override
	public ServletInputStream getInputStream() {
		final ByteArrayInputStream inputStream = new ByteArrayInputStream(body);
		return new ServletInputStream() {
			@Override
			public boolean isFinished() {
				return inputStream.available() == 0;
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setReadListener(ReadListener readListener) {
				throw new UnsupportedOperationException();
			}

			@Override
			public int read() {
				return inputStream.read();
			}
		};
	}

	@Override
	public BufferedReader getReader() {
		return new BufferedReader(new InputStreamReader(getInputStream(), charset));
	}

	@Override
	public String getParameter(String name) {
		String[] values = getParameterMap().get(name);
		return (values == null || values.length == 0) ? null : values[0];
	}

	@Override
	public String[] getParameterValues(String name) {
		return getParameterMap().get(name);
	}

	@Override
	public Enumeration<String> getParameterNames() {
		return Collections.enumeration(getParameterMap().keySet());
	}

	@Override
	public Map<String, String[]> getParameterMap() {
		if (parameterMap == null) {
			Map<String, List<String>> params = new LinkedHashMap<>();
			for (Map.Entry<String, String[]> entry : super.getParameterMap().entrySet()) {
				params.put(entry.getKey(), new ArrayList<>(Arrays.asList(entry.getValue())));
			}
			if (isFormPost()) {
				addFormParameters(params);
			}
			Map<String, String[]> result = new LinkedHashMap<>();
			for (Map.Entry<String, List<String>> entry : params.entrySet()) {
				result.put(entry.getKey(), entry.getValue().toArray(new String[0]));
			}
			parameterMap = Collections.unmodifiableMap(result);
		}
		return parameterMap;
	}

	private boolean isFormPost() {
		String contentType = getContentType();
		return "POST".equals(getMethod()) && contentType != null
				&& contentType.toLowerCase(Locale.ENGLISH).startsWith(FORM_CONTENT_TYPE);
	}

	private void addFormParameters(Map<String, List<String>> params) {
		for (String pair : getRequestBody().split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int index = pair.indexOf('=');
			String name = URLDecoder.decode(index == -1 ? pair : pair.substring(0, index), charset);
			String value = URLDecoder.decode(index == -1 ? "" : pair.substring(index + 1), charset);
			params.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
		}
	}
}

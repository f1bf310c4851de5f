/*
 * Static helpers for web code. They turn category DTOs into the article form, copy request headers
 * into a map and pick out the language, and read the Brave trace stored as a request attribute.
 * They also turn an ID that may be plain digits or a Hashids string into a Long. The category and
 * language helpers log failures and return an empty list or null rather than throw.
 */
package com.teldato.v2.base.util.common;

import brave.propagation.TraceContext;

import com.teldato.v2.base.util.hash.HashIdGenerator;
import com.teldato.v2.base.web.category.dto.CategoryArticleDTO;
import com.teldato.v2.base.web.category.dto.CategoryDTO;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class CommonUtil {

    private static final Logger logger = LoggerFactory.getLogger(CommonUtil.class);

    /**
     * Attribute key is the fully qualified class name of TraceContext, which is where getTraceId
     * looks for the current trace.
     */
    public static final String SPAN_HEADER_NAME = TraceContext.class.getName();

    public static List<CategoryArticleDTO> convertToArticleCategoryDTO(List<CategoryDTO> categoryDTOS){
        List<CategoryArticleDTO> categoryList = new ArrayList<>();
        try {
            if (categoryDTOS != null) {
                // A null list gives an empty list. An exception partway, such as a null element,
                // is logged and the entries built so far are returned.
                for (CategoryDTO categoryDTO : categoryDTOS){
                    CategoryArticleDTO categoryArticleDTO = new CategoryArticleDTO();
                    categoryArticleDTO.setName(categoryDTO.getName());
                    categoryArticleDTO.setTint(categoryDTO.getTint());
                    categoryArticleDTO.setIcon(categoryDTO.getIcon());
                    // The category code becomes the article type.
                    categoryArticleDTO.setType(categoryDTO.getCategoryCode());
                    categoryList.add(categoryArticleDTO);
                }
            }
        } catch (Exception e) {
            logger.warn("convertToArticleCategoryDTO : " + e.getMessage());
        }
        return categoryList;
    }

    /**
     * multi language 처리
     */
    public static String getAcceptLanguage(MultiValueMap<String, String> headers){
        String locale = null;
        try {
            // The map's lookup is exact, so only a key stored in lowercase is found, and only its
            // first value is returned. A null map throws inside the try and yields null.
            if (headers.get("accept-language") != null){
                locale = headers.get("accept-language").get(0);
            }
        } catch (Exception e) {
            logger.warn("getAcceptLanguage : " + e.getMessage());
        }
        return locale;
    }

    /**
     * trace id 값 가져오기.
    **/
    public static String getTraceId(HttpServletRequest request){
        String traceId = null;

        if ((request.getAttribute(SPAN_HEADER_NAME)) instanceof TraceContext) {
            traceId = ((TraceContext) request.getAttribute(SPAN_HEADER_NAME)).traceIdString();
        }

        // Without a TraceContext attribute a fixed placeholder ID is returned, so callers never
        // get null.
        if (traceId == null) {
            traceId = "1234567890abcdef";
        }

        return traceId;
    }

    /**
     * Header 값 가져오기.
     **/
    public static MultiValueMap<String, String> getHeaders(HttpServletRequest request) {
        MultiValueMap<String, String> headers = new LinkedMultiValueMap<>();
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            String key = headerNames.nextElement();
            // getHeader gives only the first value of a repeated header, so each name maps to a
            // single-element list.
            String value = request.getHeader(key);
            headers.add(key, value);
        }
        return headers;
    }

    /**
     * Convert HashId to Long
     *
     * @param  salt
     * @param  hashId
     */
    public static Long convertHashIdToLong(String salt, String hashId){
        Long id = 0L;
        try {
            // Digit strings such as "42" are taken as the ID itself. Anything else is decoded as a
            // Hashids string with the salt, which throws a bad-request exception if nothing
            // decodes.
            id = Long.parseLong(hashId);
        } catch (Exception e) {
            id = HashIdGenerator.decode(salt, hashId);
        }

        return id;
    }

}

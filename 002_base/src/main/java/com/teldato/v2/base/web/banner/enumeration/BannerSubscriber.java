/*
 * Subscriber filter options, each with a value string and a display text. fromValue maps a value
 * to its constant through a map built once from values(). Any unmatched or null value falls back
 * to ALL, so callers always get a constant.
 */
package com.teldato.v2.base.web.banner.enumeration;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 배너를 서비스 할 서브스크라이버 유형을 정의하는 enum
 */
public enum BannerSubscriber implements IBannerOption {
    ALL("all", "Subscriber(All)"),
    SERVICE_USER("serviceUser", "Service User"),
    TEST_USER("testUser", "Test User");

    private final String value;
    private final String text;

    private final static Map<String, BannerSubscriber> convertingMap;

    static {
        convertingMap = Arrays.stream(BannerSubscriber.values())
                .collect(Collectors.toMap(BannerSubscriber::getValue, Function.identity()));
    }

    BannerSubscriber(String value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * "testUser" gives TEST_USER, while "TestUser" or "test" give ALL because the whole value must
     * match exactly.
     */
    public static BannerSubscriber fromValue(String value) {
        return convertingMap.getOrDefault(value, ALL);
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getText() {
        return text;
    }
}

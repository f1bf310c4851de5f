/*
 * Banner status options, each with a value string and a display text, resolved by fromValue
 * through a map built once from values(). ALL is the fallback for any unknown or null value, so a
 * filter built from an absent parameter resolves to ALL instead of null.
 */
package com.teldato.v2.base.web.banner.enumeration;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 배너의 기간 상태를 정의하는 enum.
 */
public enum BannerStatus implements IBannerOption {
    ALL("all", "Status(All)"),
    DRAFT("draft", "Draft"),
    READY("ready", "Ready"),
    ON_SERVICE("onService", "On Service"),
    EXPIRED("expired", "Expired");

    private final String value;
    private final String text;

    private final static Map<String, BannerStatus> convertingMap;

    static {
        // A duplicate value string would make toMap throw during class initialization.
        convertingMap = Arrays.stream(BannerStatus.values())
                .collect(Collectors.toMap(BannerStatus::getValue, Function.identity()));
    }

    BannerStatus(String value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * "onService" gives ON_SERVICE, while "on_service" gives ALL because the lookup is exact.
     */
    public static BannerStatus fromValue(String value) {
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

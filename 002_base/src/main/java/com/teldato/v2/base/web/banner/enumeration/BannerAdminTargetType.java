/*
 * Admin banner link target types, each with a camelCase value that is written to and read from
 * JSON and a display text. fromValue looks the value up in a map built once from values(). Any
 * string not in the map, and null as well, falls back to DEFAULT, so fromValue never returns null.
 */
package com.teldato.v2.base.web.banner.enumeration;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BannerAdminTargetType implements IBannerOption {
    DEFAULT("default", "Default"),
    BENEFIT_CAMPAIGN("benefitCampaign", "Benefit - Campaign"),
    BENEFIT_GROUP_CAMPAIGN("benefitGroupCampaign", "Benefit - Group Campaign"),
    SURVEY("survey", "Survey"),
    NOTICE("notice", "Notice"),
    FAQ("faq", "FAQ"),
    ARTICLE("article", "News & Tips");

    private final String value;
    private final String text;
    private final static Map<String, BannerAdminTargetType> convertingMap;

    static {
        // toMap rejects duplicate keys, so adding a constant that reuses an existing value makes
        // class initialization fail.
        convertingMap = Arrays.stream(BannerAdminTargetType.values()).collect(Collectors.toMap(BannerAdminTargetType::getValue, Function.identity()));
    }

    BannerAdminTargetType(String value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * The lookup is exact and case-sensitive: "survey" gives SURVEY, while "Survey", the display
     * text, gives DEFAULT.
     */
    @JsonCreator
    public static BannerAdminTargetType fromValue(String value) {
        return convertingMap.getOrDefault(value, DEFAULT);
    }

    @JsonValue
    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getText() {
        return text;
    }
}

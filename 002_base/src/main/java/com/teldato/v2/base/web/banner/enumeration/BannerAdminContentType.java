/*
 * Admin banner content types, each pairing a lowercase value used in JSON with a display text. A
 * static map built once from values() lets fromValue, the Jackson creator, find the constant for a
 * value. getValue is what Jackson writes out. An unknown value gives null rather than a default.
 */
package com.teldato.v2.base.web.banner.enumeration;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BannerAdminContentType implements IBannerOption {
    JPG_PNG("jpg/png", "JPG/PNG"),
    GIF("gif", "GIF"),
    MP4("mp4", "MP4");

    private final String value;
    private final String text;
    private final static Map<String, BannerAdminContentType> convertingMap;

    static {
        // toMap throws on duplicate keys, so every value string must stay unique when constants
        // are added.
        convertingMap = Arrays.stream(BannerAdminContentType.values()).collect(Collectors.toMap(BannerAdminContentType::getValue, Function.identity()));
    }

    BannerAdminContentType(String value, String text) {
        this.value = value;
        this.text = text;
    }

    @JsonCreator
    public static BannerAdminContentType fromValue(String value) {
        return convertingMap.get(value);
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

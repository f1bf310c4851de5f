/*
 * Banner types keyed two ways, by an int value and by a lowercase hyphenated name, with a separate
 * map for each built once from values(). fromValue and fromName look up those maps and fall back
 * to HOME_BANNER for any value or name not found. This enum does not implement IBannerOption, and
 * its accessors are value() and text() instead.
 */
package com.teldato.v2.base.web.banner.enumeration;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BannerType {
    HOME_BANNER(0, "home"),
    FOR_YOU(1, "for-you"),
    GALAXY_SHOP(2, "galaxy-shop");

    private final int value;
    private final String text;

    private final static Map<Integer, BannerType> convertingMap;
    private static final Map<String, BannerType> nameConvertingMap;

    static {
        convertingMap = Arrays.stream(BannerType.values())
                .collect(Collectors.toMap(BannerType::value, Function.identity()));

        nameConvertingMap = Arrays.stream(BannerType.values())
                .collect(Collectors.toMap(BannerType::text, Function.identity()));
    }

    BannerType(int value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * For example, 2 gives GALAXY_SHOP, while 3 or -1 give HOME_BANNER.
     */
    public static BannerType fromValue(int value) {
        return convertingMap.getOrDefault(value, HOME_BANNER);
    }

    /**
     * Matches the text, not the constant name: "for-you" gives FOR_YOU, but "FOR_YOU" gives
     * HOME_BANNER.
     */
    public static BannerType fromName(String name) {
        return nameConvertingMap.getOrDefault(name, HOME_BANNER);
    }

    public int value() {
        return value;
    }

    public String text() {
        return text;
    }
}

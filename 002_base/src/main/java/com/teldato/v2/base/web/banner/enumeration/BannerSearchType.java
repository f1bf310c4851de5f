/*
 * Search fields for banner lists, each with a value string and a display text, looked up through a
 * map built once from values(). fromValue falls back to TITLE for any unmatched or null string.
 * Unlike the admin content and target enums, this enum carries no Jackson annotations.
 */
package com.teldato.v2.base.web.banner.enumeration;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BannerSearchType implements IBannerOption {
    TITLE("title", "Title"),
    ID("id", "Id"),
    MODIFIER("modifier", "Modifier");

    private final String value;
    private final String text;

    private final static Map<String, BannerSearchType> convertingMap;

    static {
        convertingMap = Arrays.stream(BannerSearchType.values())
                .collect(Collectors.toMap(BannerSearchType::getValue, Function.identity()));
    }

    BannerSearchType(String value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * The match is exact: "id" gives ID, but "ID" gives TITLE.
     */
    public static BannerSearchType fromValue(String value) {
        return convertingMap.getOrDefault(value, TITLE);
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

/*
 * Lists FAQ publication states with integer codes and labels, and looks up a state by its code.
 */
package com.teldato.v2.base.web.faq.enumeration;

public enum FAQStatus {

    DRAFT(0, "Draft"), PUBLISH(1, "Publish"), SEARCH_ONLY(2, "Search Only");

    /**
     * Label constants that must match the constructor labels.
     */
    public static class DisplayName {
        public static final String DRAFT = "Draft";
        public static final String PUBLISH = "Publish";
        public static final String SEARCH_ONLY = "Search Only";
    }

    private final int value;
    private final String displayName;

    FAQStatus(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public int value() {
        return value;
    }

    public String displayName() {
        return displayName;
    }

    /**
     * Returns the constant whose code matches, or null when none does, so callers must check:
     * parse(2) gives SEARCH_ONLY, and parse(5) gives null.
     */
    public static FAQStatus parse(int value) {
        FAQStatus result = null;
        for (FAQStatus item : FAQStatus.values()) {
            if (item.value == value) {
                result = item;
                break;
            }
        }
        return result;
    }
}

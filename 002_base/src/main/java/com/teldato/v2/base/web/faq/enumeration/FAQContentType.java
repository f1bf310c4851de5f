/*
 * Lists FAQ content kinds, each with an integer code and a label, and maps a code back to its
 * constant.
 */
package com.teldato.v2.base.web.faq.enumeration;

public enum FAQContentType {

    EDITOR(3, "Editor"), UPLOAD(4, "Upload"), DOTCOM(5, ".com URL");

    /**
     * Compile-time copies of the labels, usable in annotation values; keep them equal to the
     * constructor labels.
     */
    public static class DisplayName {
        public static final String EDITOR = "Editor";
        public static final String UPLOAD = "Upload";
        public static final String DOTCOM = ".com URL";
    }

    private final int value;
    private final String displayName;

    FAQContentType(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public int value() {
        return this.value;
    }

    public String displayName() {
        return this.displayName;
    }

    /**
     * Scans the constants for a matching code, and any unknown code falls back to EDITOR: parse(4)
     * gives UPLOAD, and parse(0) gives EDITOR.
     */
    public static FAQContentType parse(int value) {
        FAQContentType result = EDITOR;
        for (FAQContentType item : FAQContentType.values()) {
            if (item.value() == value) {
                result = item;
                break;
            }
        }
        return result;
    }
}

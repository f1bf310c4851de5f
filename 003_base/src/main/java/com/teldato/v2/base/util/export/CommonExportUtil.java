/*
 * Replaces e-mail addresses, then phone-number-like digit runs, in text with fixed placeholder
 * tokens.
 */
package com.teldato.v2.base.util.export;

public class CommonExportUtil {

    private static final String EMAIL_ADDRESS_PATTERN = "([A-Za-z0-9_\\.]+)([\\@]{1})([A-Za-z0-9\\-]+)([\\.]{1})([A-Za-z0-9]+)";
    private static final String EMAIL_ADDRESS_MASKED = "{EMAIL_ADDRESS_MASKED}";

    private static final String PHONE_NUMBER_PATTERN = "\\d{2,3}[\\s|\\-|\\.]?\\d{3,4}[\\s|\\-|\\.]?\\d{4}";
    private static final String PHONE_NUMBER_MASKED = "{PHONE_NUMBER_MASKED}";

    public static String  maskingPersonalData(String text) {
        // E-mails are masked first, so digits inside an address are gone before the phone pattern
        // runs; null text throws.
        return maskingPhoneNumber(maskingEmailAddress(text));
    }

    private static String maskingEmailAddress(String text) {
        return text.replaceAll(EMAIL_ADDRESS_PATTERN, EMAIL_ADDRESS_MASKED);
    }

    private static String maskingPhoneNumber(String text) {
        return text.replaceAll(PHONE_NUMBER_PATTERN, PHONE_NUMBER_MASKED);
    }

}

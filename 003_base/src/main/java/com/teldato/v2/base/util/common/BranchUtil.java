package com.teldato.v2.base.util.common;

import org.springframework.stereotype.Component;

@Component
public class BranchUtil {
    private static final String UK_ISO3166_CNTY_CD = "GB";
    private static final String UK_MEMBERS_CNTY_CD = "UK";

    /**
     * Branch Country Code(UNSD ISO-3166 Country code)와 Members Country Code 처리
     */
    public static String convertMembersCountryCode(String countryCode) {
        return UK_ISO3166_CNTY_CD.equals(countryCode) ? UK_MEMBERS_CNTY_CD : countryCode;
    }

    /**
     * Branch Country Code(UNSD ISO-3166 Country code)와 Members Country Code 처리
     */
    public static String convertISO3166CountryCode(String countryCode) {
        return UK_MEMBERS_CNTY_CD.equals(countryCode) ? UK_ISO3166_CNTY_CD : countryCode;
    }
}

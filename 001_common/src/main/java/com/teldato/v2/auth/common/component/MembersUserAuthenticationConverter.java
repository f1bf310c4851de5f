/*
 * Extends the default conversion from token claims to an Authentication. The device, network and
 * branch claims are attached as the authentication's details.
 */
package com.teldato.v2.auth.common.component;

import java.util.HashMap;
import java.util.Map;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.oauth2.provider.token.DefaultUserAuthenticationConverter;

public class MembersUserAuthenticationConverter extends DefaultUserAuthenticationConverter {

    @Override
    public Authentication extractAuthentication(Map<String, ?> map) {
        // A claim missing from the map is stored as a null value under its key.
        Map<String, Object> additionalInfo = new HashMap<>();

        additionalInfo.put("device", map.get("device"));
        additionalInfo.put("network", map.get("network"));
        additionalInfo.put("branch", map.get("branch"));

        Authentication authentication = super.extractAuthentication(map);

        // The parent returns null when the map holds no user, and that null is passed on
        // unchanged. Otherwise the cast expects a UsernamePasswordAuthenticationToken.
        if (authentication != null) {
            ((UsernamePasswordAuthenticationToken)authentication).setDetails(additionalInfo);
        }

        return authentication;
    }
}

package com.teldato.v2.base.web.gdpr.enumeration;

/**
 * Where a GDPR request came from. GDPR_GK marks a request received as a gatekeeper ticket.
 */
public enum RequestType {
    GDPR_GK
}

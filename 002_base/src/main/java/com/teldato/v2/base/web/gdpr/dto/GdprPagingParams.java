/*
 * Paging and filter parameters for a GDPR list request, which getRequestURI turns into a request
 * URI.
 */
package com.teldato.v2.base.web.gdpr.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import lombok.Getter;
import lombok.Setter;

import org.springframework.web.util.UriComponentsBuilder;

@Getter
@Setter
public class GdprPagingParams extends PagingParams {

    private int page;

    private int size;

    private String guid;

    private String gdprType;

    private String status;

    public GdprPagingParams() {}

    public GdprPagingParams(int page, int size, String guid, String gdprType, String status) {
        this.page = page;
        this.size = size;
        this.guid = guid;
        this.gdprType = gdprType;
        this.status = status;
    }

    /**
     * Appends the fields to baseUri as the query parameters p (page), n (size), guid, gdprType and
     * status, then encodes them. For example, page 2 and size 20 become p=2&n=20, followed by the
     * guid, gdprType and status parameters. baseUri must be an HTTP or HTTPS URL for fromHttpUrl
     * to parse it.
     */
    @Override
    public URI getRequestURI(String baseUri) {
        return UriComponentsBuilder
                .fromHttpUrl(baseUri)
                .queryParam("p", page)
                .queryParam("n", size)
                .queryParam("guid", guid)
                .queryParam("gdprType", gdprType)
                .queryParam("status", status)
                .build()
                .encode()
                .toUri();
    }

}

/*
 * Holds paging and search values for a user list and builds the request URI from them.
 * getRequestURI adds p, n, searchType, searchText and branch after baseUri as query parameters, in
 * that order.
 */
package com.teldato.v2.base.web.user.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class ServiceUserPagingParams extends PagingParams {

    private String searchType;

    private String searchText;

    private String branch;

    /**
     * Takes searchText before searchType, the reverse of UserPagingParams, so callers must pass
     * them in this order.
     */
    public ServiceUserPagingParams(int page, int size, String searchText, String searchType, String branch) {
        this.page = page;
        this.size = size;
        this.searchText = searchText;
        this.searchType = searchType;
        this.branch = branch;
    }

    @Override
    public URI getRequestURI(String baseUri) {
        // encode() percent-encodes each value, so a branch of 'x y' is sent as x%20y.
        return UriComponentsBuilder.fromHttpUrl(baseUri)
                .queryParam("p", this.page)
                .queryParam("n", this.size)
                .queryParam("searchType", this.searchType)
                .queryParam("searchText", this.searchText)
                .queryParam("branch", this.branch)
                .build().encode().toUri();
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}

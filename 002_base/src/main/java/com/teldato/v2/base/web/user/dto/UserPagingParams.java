/*
 * Holds page, size, search type and search text for a user list and turns them into a request URI
 * with p, n, searchType and searchText query parameters.
 */
package com.teldato.v2.base.web.user.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class UserPagingParams extends PagingParams {

    private String searchType;

    private String searchText;

    /**
     * searchType comes before searchText here, while ServiceUserPagingParams takes them the other
     * way round.
     */
    public UserPagingParams(int page, int size, String searchType, String searchText) {
        this.page = page;
        this.size = size;
        this.searchText = searchText;
        this.searchType = searchType;
    }

    @Override
    public URI getRequestURI(String baseUri) {
        // For page 0, size 20 and searchType 'id', the query starts ?p=0&n=20&searchType=id.
        return UriComponentsBuilder.fromHttpUrl(baseUri)
                .queryParam("p", this.page)
                .queryParam("n", this.size)
                .queryParam("searchType", this.searchType)
                .queryParam("searchText", this.searchText)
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
}

/*
 * Paging and search parameters for a banner settings list that extend PagingParams and render
 * themselves as query parameters on a request URI. searchType is fixed when the object is built,
 * while searchText can be replaced later through its setter.
 */
package com.teldato.v2.base.web.banner.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class BannerSettingsPagingParams extends PagingParams {
    private final String searchType;
    private String searchText;


    /**
     * size and page are inherited fields and are assigned directly here.
     */
    public BannerSettingsPagingParams(int size, int page, String searchType, String searchText) {
        this.size = size;
        this.page = page;
        this.searchType = searchType;
        this.searchText = searchText;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Appends p (page), n (size), searchType and searchText to baseUri and encodes the result. For
     * example, page 2, size 10, "title" and "a b" give
     * ?p=2&n=10&searchType=title&searchText=a%20b. fromHttpUrl needs an http or https URL.
     */
    @Override
    public URI getRequestURI(String baseUri) {
        return UriComponentsBuilder.fromHttpUrl(baseUri).queryParam("p", page)
                .queryParam("n", size)
                .queryParam("searchType", searchType)
                .queryParam("searchText", searchText)
                .build().encode().toUri();
    }


}

/*
 * Holds paging and filter values for one user's detail list and turns some of them into a request
 * URI. The constructor sets every value, including the inherited page and size. getRequestURI
 * sends only page, size, guid and search text, as p, n, guid and searchText, so type, tabMenu and
 * status are not part of the URI.
 */
package com.teldato.v2.base.web.user.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class ServiceUserDetailPagingParams extends PagingParams {

    private String searchText;

    private String guid;

    private int type;

    private String tabMenu;

    private int status;

    public ServiceUserDetailPagingParams(int page, int size, String searchText, String guid, int type, String tabMenu, int status) {
        this.page = page;
        this.size = size;
        this.searchText = searchText;
        this.guid = guid;
        this.type = type;
        this.tabMenu= tabMenu;
        this.status = status;
    }

    @Override
    public URI getRequestURI(String baseUri) {
        // fromHttpUrl needs an absolute http or https URL and throws IllegalArgumentException
        // otherwise; encode() then percent-encodes the values, so page 1, size 10, guid g1 and
        // searchText 'a b' end in ?p=1&n=10&guid=g1&searchText=a%20b.
        return UriComponentsBuilder.fromHttpUrl(baseUri)
                .queryParam("p", this.page)
                .queryParam("n", this.size)
                .queryParam("guid", this.guid)
                .queryParam("searchText", this.searchText)
                .build().encode().toUri();
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTabMenu() {
        return tabMenu;
    }

    public void setTabMenu(String tabMenu) {
        this.tabMenu = tabMenu;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

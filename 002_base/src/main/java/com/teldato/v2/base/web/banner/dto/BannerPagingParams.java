/*
 * Holds the list filters for a banner admin query and turns them into a request URI. Fields are
 * filled through setters after the empty constructor, with page and size coming from PagingParams.
 * getRequestURI then writes each filter as a query parameter. The class is final, so it cannot be
 * subclassed.
 */
package com.teldato.v2.base.web.banner.dto;

import com.teldato.v2.base.web.banner.enumeration.BannerAdminContentType;
import com.teldato.v2.base.web.banner.enumeration.BannerSearchType;
import com.teldato.v2.base.web.banner.enumeration.BannerStatus;
import com.teldato.v2.base.web.banner.enumeration.BannerSubscriber;
import com.teldato.v2.base.web.banner.enumeration.BannerType;
import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public final class BannerPagingParams extends PagingParams {

    private long branch;

    /**
     * Boxed, unlike branch, so language may be null and is then handed to the builder as null.
     */
    private Long language;

    private BannerType bannerType;

    private BannerStatus status;

    private BannerAdminContentType contentType;

    private BannerSubscriber subscriber;

    private BannerSearchType searchType;

    private String searchText;

    /**
     * Leaves all filters null and branch at 0. bannerType, status, subscriber and searchType must
     * be set before getRequestURI, because it calls methods on them.
     */
    public BannerPagingParams() {

    }

    /**
     * Appends page as p and size as n, then the filters, sending each enum as the result of its
     * value() or getValue() method rather than its name. Only contentType is null-checked, so a
     * null bannerType, status, subscriber or searchType throws NullPointerException. encode()
     * percent-encodes the values, so a searchText of "a b" is sent as a%20b.
     */
    @Override
    public URI getRequestURI(String baseUri) {
        return UriComponentsBuilder.fromHttpUrl(baseUri)
            .queryParam("p", this.page)
            .queryParam("n", this.size)
            .queryParam("branch", this.branch)
            .queryParam("language", this.language)
            .queryParam("type", this.bannerType.value())
            .queryParam("status", this.status.getValue())
            .queryParam("contentType", this.contentType == null ? null : this.contentType.getValue())
            .queryParam("subscriber", this.subscriber.getValue())
            .queryParam("searchType", this.searchType.getValue())
            .queryParam("searchText", this.searchText)
            .build()
            .encode()
            .toUri();
    }

    public long getBranch() {
        return branch;
    }

    public void setBranch(long branch) {
        this.branch = branch;
    }

    public void setLanguage(Long language) {
        this.language = language;
    }

    public Long getLanguage() {
        return language;
    }

    public BannerType getBannerType() {
        return bannerType;
    }

    /**
     * Returns this for chaining, unlike the other setters.
     */
    public BannerPagingParams setBannerType(BannerType bannerType) {
        this.bannerType = bannerType;

        return this;
    }

    public BannerStatus getStatus() {
        return status;
    }

    public void setStatus(BannerStatus status) {
        this.status = status;
    }

    public BannerAdminContentType getContentType() {
        return contentType;
    }

    public void setContentType(BannerAdminContentType contentType) {
        this.contentType = contentType;
    }

    public BannerSubscriber getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(BannerSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public BannerSearchType getSearchType() {
        return searchType;
    }

    public void setSearchType(BannerSearchType searchType) {
        this.searchType = searchType;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

}

/*
 * Fluent builder that gathers banner list filters and paging values in its fields and copies them
 * onto a new BannerPagingParams through setters when build() is called. Each with-method sets one
 * field and returns the same builder, so the calls can chain in any order. A field that is never
 * set keeps its Java default: 0 for branch, page and size, and null for the rest. but() starts a
 * fresh builder that carries every current value, so a shared base can be varied without changing
 * it.
 */
package com.teldato.v2.base.web.banner.dto;

import com.teldato.v2.base.web.banner.enumeration.BannerAdminContentType;
import com.teldato.v2.base.web.banner.enumeration.BannerSearchType;
import com.teldato.v2.base.web.banner.enumeration.BannerStatus;
import com.teldato.v2.base.web.banner.enumeration.BannerSubscriber;
import com.teldato.v2.base.web.banner.enumeration.BannerType;

public final class BannerPagingParamsBuilder {
    /**
     * branch is a primitive long, so an unset branch reaches the params as 0 rather than null,
     * unlike language.
     */
    private long branch;
    private Long language;
    private BannerType bannerType;
    private BannerStatus status;
    private BannerAdminContentType contentType;
    private BannerSubscriber subscriber;
    private BannerSearchType searchType;
    private String searchText;
    /**
     * page and size stay 0 when withPage or withSize is never called, and build() passes them on
     * unchecked.
     */
    protected int page;
    protected int size;

    /**
     * The constructor is private, so instances come only from aBannerPagingParams().
     */
    private BannerPagingParamsBuilder() {
    }

    public static BannerPagingParamsBuilder aBannerPagingParams() {
        return new BannerPagingParamsBuilder();
    }

    public BannerPagingParamsBuilder withBranch(long branch) {
        this.branch = branch;
        return this;
    }

    public BannerPagingParamsBuilder withLanguage(Long language) {
        this.language = language;
        return this;
    }

    public BannerPagingParamsBuilder withBannerType(BannerType bannerType) {
        this.bannerType = bannerType;
        return this;
    }

    public BannerPagingParamsBuilder withStatus(BannerStatus status) {
        this.status = status;
        return this;
    }

    public BannerPagingParamsBuilder withContentType(BannerAdminContentType contentType) {
        this.contentType = contentType;
        return this;
    }

    public BannerPagingParamsBuilder withSubscriber(BannerSubscriber subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public BannerPagingParamsBuilder withSearchType(BannerSearchType searchType) {
        this.searchType = searchType;
        return this;
    }

    public BannerPagingParamsBuilder withSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public BannerPagingParamsBuilder withPage(int page) {
        this.page = page;
        return this;
    }

    public BannerPagingParamsBuilder withSize(int size) {
        this.size = size;
        return this;
    }

    /**
     * Copies all ten fields into a new builder through the with-methods; later calls on either
     * builder leave the other unchanged.
     */
    public BannerPagingParamsBuilder but() {
        return aBannerPagingParams().withBranch(branch).withLanguage(language).withBannerType(bannerType).withStatus(status).withContentType(contentType).withSubscriber(subscriber).withSearchType(searchType).withSearchText(searchText).withPage(page).withSize(size);
    }

    /**
     * Each call makes a new BannerPagingParams, so one builder can produce several independent
     * objects.
     */
    public BannerPagingParams build() {
        BannerPagingParams bannerPagingParams = new BannerPagingParams();
        bannerPagingParams.setBranch(branch);
        bannerPagingParams.setLanguage(language);
        bannerPagingParams.setBannerType(bannerType);
        bannerPagingParams.setStatus(status);
        bannerPagingParams.setContentType(contentType);
        bannerPagingParams.setSubscriber(subscriber);
        bannerPagingParams.setSearchType(searchType);
        bannerPagingParams.setSearchText(searchText);
        bannerPagingParams.setPage(page);
        bannerPagingParams.setSize(size);
        return bannerPagingParams;
    }
}

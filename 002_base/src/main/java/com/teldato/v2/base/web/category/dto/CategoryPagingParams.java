/*
 * Paging request for categories that adds language, category type, product category and search
 * text to the page and size from PagingParams. It turns them into a query-string URI against a
 * given base address.
 */
package com.teldato.v2.base.web.category.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class CategoryPagingParams extends PagingParams {

    private Long langId;

    private int categoryType;

    private int productCat;

    private String searchText;

    /**
     * Writes page and size straight into the fields inherited from PagingParams; langId and
     * searchText may be null here.
     */
    public CategoryPagingParams(int page, int size, Long langId, int categoryType, int productCat, String searchText) {
        this.page = page;
        this.size = size;
        this.langId = langId;
        this.categoryType = categoryType;
        this.productCat = productCat;
        this.searchText = searchText;
    }

    /**
     * Parameters are appended in a fixed order, then encoded. For example, page 0, size 20, langId
     * 1, categoryType 0, productCat 2 and searchText "wi fi" give
     * ?page=0&size=20&langId=1&categoryType=0&productCat=2&searchText=wi%20fi.
     */
    @Override
    public URI getRequestURI(String baseUri) {
        // fromHttpUrl accepts only an http or https address and throws IllegalArgumentException
        // for anything else.
        UriComponentsBuilder builder =
                UriComponentsBuilder.fromHttpUrl(baseUri)
                        .queryParam("page", page)
                        .queryParam("size", size)
                        .queryParam("langId", langId)
                        .queryParam("categoryType", categoryType)
                        .queryParam("productCat", productCat)
                        .queryParam("searchText", searchText);
        // encode() percent-encodes characters such as spaces in searchText before the URI is
        // built.
        return builder.build().encode().toUri();
    }

    public Long getLangId() {
        return langId;
    }

    public void setLangId(Long langId) {
        this.langId = langId;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getProductCat() {
        return productCat;
    }

    public void setProductCat(int productCat) {
        this.productCat = productCat;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

}

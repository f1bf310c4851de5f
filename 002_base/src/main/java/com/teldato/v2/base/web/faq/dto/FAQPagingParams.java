/*
 * Carries paging and search filters for an FAQ list request and renders them as a GET request URI.
 * Unlike FAQExcelParams, it declares its own page and size fields, filled by the constructors and
 * sent in the query as p and n.
 */
package com.teldato.v2.base.web.faq.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;
import com.teldato.v2.base.web.myproduct.domain.ProductCategory;
import com.teldato.v2.base.web.myproduct.enumeration.ProductCSCategory;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class FAQPagingParams extends PagingParams {

    /**
     * getPage and getSize return these fields, and since no setters exist, only the constructors
     * set them.
     */
    private int page;
    private int size;
    private Long branch;
    private String country;
    private Long language;
    private String searchType;
    private String searchText;

    private ProductCSCategory productCSCategory;
    private ProductCategory productCategory;

    public FAQPagingParams() {
    }

    /**
     * Leaves country and both category fields null; getRequestURI still emits their names with no
     * value.
     */
    public FAQPagingParams(int page, int size, Long branch, Long language, String searchType, String searchText) {
        this.page = page;
        this.size = size;
        this.branch = branch;
        this.language = language;
        this.searchType = searchType;
        this.searchText = searchText;
    }

    public FAQPagingParams(
        int page,
        int size,
        Long branch,
        String country,
        Long language,
        String searchType,
        String searchText,
        ProductCSCategory productCSCategory,
        ProductCategory productCategory
    ) {
        this.page = page;
        this.size = size;
        this.branch = branch;
        this.country = country;
        this.language = language;
        this.searchType = searchType;
        this.searchText = searchText;
        this.productCSCategory = productCSCategory;
        this.productCategory = productCategory;
    }

    /**
     * Builds the query in fixed order, page and size first under the short keys p and n, then each
     * filter, and percent-encodes it; null values appear as a bare name. Example: page 0, size 10,
     * branch 3, searchText "q" and the rest null gives
     * ?p=0&n=10&branch=3&country&language&searchType&searchText=q&productCSCategory&productCategory.
     * A baseUri that is not an http or https URL makes fromHttpUrl throw IllegalArgumentException.
     */
    @Override
    public URI getRequestURI(String baseUri) {
        return UriComponentsBuilder.fromHttpUrl(baseUri)
            .queryParam("p", page)
            .queryParam("n", size)
            .queryParam("branch", branch)
            .queryParam("country", country)
            .queryParam("language", language)
            .queryParam("searchType", searchType)
            .queryParam("searchText", searchText)
            .queryParam("productCSCategory", productCSCategory)
            .queryParam("productCategory", productCategory)
            .build().encode().toUri();
    }

    /**
     * These read the fields declared in this class.
     */
    @Override
    public int getPage() { return page; }

    @Override
    public int getSize() { return size; }

    public Long getBranch() {
        return branch;
    }

    public void setBranch(Long branch) {
        this.branch = branch;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getLanguage() {
        return language;
    }

    public void setLanguage(Long language) {
        this.language = language;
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

    public ProductCSCategory getProductCSCategory() {
        return productCSCategory;
    }

    public void setProductCSCategory(ProductCSCategory productCSCategory) {
        this.productCSCategory = productCSCategory;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }
}

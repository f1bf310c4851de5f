/*
 * Carries FAQ filter values and turns them into a GET request URI for an FAQ export call. Callers
 * fill it through a constructor or the setters, then call getRequestURI with a base URL. Paging
 * values come from the PagingParams parent, not from fields declared here.
 */
package com.teldato.v2.base.web.faq.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;
import com.teldato.v2.base.web.myproduct.domain.ProductCategory;
import com.teldato.v2.base.web.myproduct.enumeration.ProductCSCategory;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class FAQExcelParams extends PagingParams {

    private Long branch;
    private Long language;
    private String marketingName;
    /**
     * Primitive, so it is never null and defaults to 0; getRequestURI therefore always sends
     * osOrder, as osOrder=0 when unset.
     */
    private int osOrder;
    /**
     * marketingNameId and osId are set only by the four-Long constructor or the setters, and
     * getRequestURI does not write them.
     */
    private Long marketingNameId;
    private Long osId;

    private String country;

    private ProductCSCategory productCSCategory;
    private ProductCategory productCategory;

    public FAQExcelParams() {
    }

    /**
     * Each constructor fills only its own subset of fields; the other object fields stay null and
     * osOrder stays 0.
     */
    public FAQExcelParams(Long branch, Long language, String marketingName, int osOrder) {
        this.branch = branch;
        this.language = language;
        this.marketingName = marketingName;
        this.osOrder = osOrder;
    }

    public FAQExcelParams(Long branch, Long language, String country, ProductCSCategory productCSCategory, ProductCategory productCategory) {
        this.branch = branch;
        this.language = language;
        this.country = country;
        this.productCSCategory = productCSCategory;
        this.productCategory = productCategory;
    }

    /**
     * The ids set here are not part of getRequestURI, so only code reading the getters sees them.
     */
    public FAQExcelParams(Long branch, Long language, Long marketingNameId, Long osId){
        this.branch = branch;
        this.language = language;
        this.marketingNameId = marketingNameId;
        this.osId = osId;
    }

    public FAQExcelParams(
        Long branch,
        Long language,
        String marketingName,
        int osOrder,
        String country,
        ProductCSCategory productCSCategory,
        ProductCategory productCategory
    ) {
        this.branch = branch;
        this.language = language;
        this.marketingName = marketingName;
        this.osOrder = osOrder;
        this.country = country;
        this.productCSCategory = productCSCategory;
        this.productCategory = productCategory;
    }

    /**
     * Appends every filter as a query parameter in fixed order and percent-encodes the result; a
     * null field is still added, as a bare name with no value. Example: branch 1, language 2,
     * marketingName "A B" and nothing else set gives
     * ?branch=1&language=2&marketingName=A%20B&osOrder=0&country&productCSCategory&productCategory.
     * Page and size are not sent, category objects are written with toString, and fromHttpUrl
     * throws IllegalArgumentException when baseUri is not an http or https URL.
     */
    @Override
    public URI getRequestURI(String baseUri) {
        return UriComponentsBuilder.fromHttpUrl(baseUri)
            .queryParam("branch", branch)
            .queryParam("language", language)
            .queryParam("marketingName", marketingName)
            .queryParam("osOrder", osOrder)
            .queryParam("country", country)
            .queryParam("productCSCategory", productCSCategory)
            .queryParam("productCategory", productCategory)
            .build().encode().toUri();
    }

    /**
     * Return the page and size held by PagingParams, since this class declares no paging fields.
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

    public Long getLanguage() {
        return language;
    }

    public void setLanguage(Long language) {
        this.language = language;
    }

    public int getOsOrder() { return osOrder; }

    public void setOsOrder(int osOrder) { this.osOrder = osOrder; }

    public String getMarketingName() {
        return marketingName;
    }

    public void setMarketingName(String marketingName) {
        this.marketingName = marketingName;
    }

    public Long getMarketingNameId() {
        return marketingNameId;
    }

    public void setMarketingNameId(Long marketingNameId) {
        this.marketingNameId = marketingNameId;
    }

    public Long getOsId() {
        return osId;
    }

    public void setOsId(Long osId) {
        this.osId = osId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

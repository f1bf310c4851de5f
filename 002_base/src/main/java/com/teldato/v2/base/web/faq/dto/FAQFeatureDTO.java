/*
 * Serializable record of whether FAQ support and category support are on for one country code and
 * product category, read and written only through its getters and setters.
 */
package com.teldato.v2.base.web.faq.dto;

import com.teldato.v2.base.web.myproduct.domain.ProductCategory;

import java.io.Serializable;

public class FAQFeatureDTO implements Serializable {

    /**
     * A fixed version id keeps serialized forms readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 7676662375229770246L;

    private String countryCode;
    private ProductCategory productCategory;

    /**
     * Primitive flags default to false when never set.
     */
    private boolean faqSupport;
    private boolean categorySupport;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    public boolean isFaqSupport() {
        return faqSupport;
    }

    public void setFaqSupport(boolean faqSupport) {
        this.faqSupport = faqSupport;
    }

    public boolean isCategorySupport() {
        return categorySupport;
    }

    public void setCategorySupport(boolean categorySupport) {
        this.categorySupport = categorySupport;
    }
}

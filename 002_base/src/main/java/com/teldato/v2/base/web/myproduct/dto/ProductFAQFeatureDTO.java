/*
 * Holds a single flag for whether the product's FAQ supports categories. As a primitive boolean it
 * stays false unless set.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ProductFAQFeatureDTO {

    @ApiModelProperty(required = true, value = "FAQ category support")
    private boolean categorySupport;

    public boolean isCategorySupport() {
        return categorySupport;
    }

    public void setCategorySupport(boolean categorySupport) {
        this.categorySupport = categorySupport;
    }

}

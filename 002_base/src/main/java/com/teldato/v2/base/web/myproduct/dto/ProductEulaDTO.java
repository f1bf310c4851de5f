/*
 * Serializable wrapper for one product EULA date, which is left out of the JSON when null.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * eula date DTO
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ProductEulaDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible when the class is recompiled or
     * changed in compatible ways.
     */
    private static final long serialVersionUID = -4344201497549618247L;

    @ApiModelProperty(value = "Product's eula date (unix timestamp : millisecond)", example = "1512984572000")
    private Date productEulaDate;

    public Date getProductEulaDate() {
        return productEulaDate;
    }

    public void setProductEulaDate(Date productEulaDate) {
        this.productEulaDate = productEulaDate;
    }
}

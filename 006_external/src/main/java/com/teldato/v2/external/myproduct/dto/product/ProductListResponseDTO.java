/*
 * Wraps the list of ProductDetailResponseDTO read from the lower-case item key; when item is
 * absent the list stays null rather than empty, so callers should check it before iterating.
 */
package com.teldato.v2.external.myproduct.dto.product;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class ProductListResponseDTO implements Serializable {

    @JsonProperty("item")
    private List<ProductDetailResponseDTO> responseDTOList;

    public List<ProductDetailResponseDTO> getResponseDTOList() {
        return responseDTOList;
    }

    public void setResponseDTOList(List<ProductDetailResponseDTO> responseDTOList) {
        this.responseDTOList = responseDTOList;
    }
}

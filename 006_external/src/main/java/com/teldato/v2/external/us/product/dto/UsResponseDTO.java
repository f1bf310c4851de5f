package com.teldato.v2.external.us.product.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Answer of the US product service, also read from the body of a 4xx answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsResponseDTO {

    private int resultCode;

    /**
     * The member's products, in the answer of the list call.
     */
    private List<UsProductDTO> products;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<UsProductDTO> getProducts() {
        return products;
    }

    public void setProducts(List<UsProductDTO> products) {
        this.products = products;
    }
}

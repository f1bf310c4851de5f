package com.teldato.v2.external.myproduct.dto.product;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

/**
 * Product list payload, sent under Input: the business partner whose products are listed.
 */
public class ProductListRequestDTO extends MyProductBaseInputDTO {

    @JsonProperty("Partner")
    private String bpNumber;

    public String getBpNumber() {
        return bpNumber;
    }

    public void setBpNumber(String bpNumber) {
        this.bpNumber = bpNumber;
    }
}

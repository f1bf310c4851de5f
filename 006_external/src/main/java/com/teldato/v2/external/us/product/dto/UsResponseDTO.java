package com.teldato.v2.external.us.product.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the US product service, also read from the body of a 4xx answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsResponseDTO {

    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}

/*
 * Pairs a model code with a serial number as plain Strings; ignoring unknown JSON properties lets
 * it also read the product entries listed in a UsResponseDTO.
 */
package com.teldato.v2.external.us.product.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Product sent to the US product service in register and remove calls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsProductDTO {

    private String modelCode;

    private String serialNumber;

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}

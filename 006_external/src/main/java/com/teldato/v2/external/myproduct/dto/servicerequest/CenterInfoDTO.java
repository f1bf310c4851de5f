/*
 * Maps the AscCode key of a center entry; any other keys of the entry are ignored when read.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of the item list in CenterInfoResponseDTO.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CenterInfoDTO {

    /**
     * Jackson binds this field to "AscCode", not to the field name.
     */
    @JsonProperty("AscCode")
    private String ascCode;

    public String getAscCode() {
        return ascCode;
    }

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }
}

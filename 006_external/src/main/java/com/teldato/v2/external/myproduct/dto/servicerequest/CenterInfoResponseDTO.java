/*
 * Wraps the "item" array of a JSON response as a list of CenterInfoDTO, mapped by Jackson through
 * the annotated field and its accessors.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CenterInfoResponseDTO {
    @JsonProperty("item")
    private List<CenterInfoDTO> centerInfoDTOList;

    public List<CenterInfoDTO> getCenterInfoDTOList() {
        return centerInfoDTOList;
    }

    public void setCenterInfoDTOList(List<CenterInfoDTO> centerInfoDTOList) {
        this.centerInfoDTOList = centerInfoDTOList;
    }
}

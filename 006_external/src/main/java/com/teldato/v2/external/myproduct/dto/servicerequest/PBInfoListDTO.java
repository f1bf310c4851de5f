/*
 * Wraps the JSON "item" array as a list of PBInfoDTO records; the list stays null when the key is
 * absent.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PBInfoListDTO {
    @JsonProperty("item")
    private List<PBInfoDTO> pbInfoDTOList;

    public List<PBInfoDTO> getPbInfoDTOList() {
        return pbInfoDTOList;
    }

    public void setPbInfoDTOList(List<PBInfoDTO> pbInfoDTOList) {
        this.pbInfoDTOList = pbInfoDTOList;
    }

}

/*
 * Wraps the JSON "item" array as a list of SRInfoDTO records, held in a field named pbInfoDTOList;
 * it is null if the key is absent.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SRInfoListDTO {
    @JsonProperty("item")
    private List<SRInfoDTO> pbInfoDTOList;

    public List<SRInfoDTO> getPbInfoDTOList() {
        return pbInfoDTOList;
    }

    public void setPbInfoDTOList(List<SRInfoDTO> pbInfoDTOList) {
        this.pbInfoDTOList = pbInfoDTOList;
    }

}

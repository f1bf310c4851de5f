/*
 * Wraps a list of notice targets with an isAll marker. Because isAll is a String, its value is
 * whatever text the caller set, and it is null if never set.
 */
package com.teldato.v2.base.web.beta.dto;

import java.util.List;

public class BetaNoticeTargetListAdminDTO {
    private String isAll;

    public String getIsAll() {
        return isAll;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    private List<BetaNoticeTargetAdminDTO> targetListDTO;

    public List<BetaNoticeTargetAdminDTO> getTargetListDTO() {
        return targetListDTO;
    }

    public void setTargetListDTO(List<BetaNoticeTargetAdminDTO> targetListDTO) {
        this.targetListDTO = targetListDTO;
    }
}

/*
 * Wraps a list of mobile carrier DTOs so it can travel as a single object.
 */
package com.teldato.v2.base.web.carrier.dto;

import java.util.List;

public class MobileCarrierListDTO {
    private List<MobileCarrierDTO> mobileCarrierDTOList;

    public List<MobileCarrierDTO> getMobileCarrierDTOList() {
        return mobileCarrierDTOList;
    }

    public void setMobileCarrierDTOList(List<MobileCarrierDTO> mobileCarrierDTOList) {
        this.mobileCarrierDTOList = mobileCarrierDTOList;
    }
}

/*
 * Wraps a list of buyer code strings; despite its name, the list holds plain strings.
 */
package com.teldato.v2.base.web.buyercode.dto;

import java.util.List;

public class BuyerCodeNameListDTO {
    private List<String> buyerCodeDTOList;

    public List<String> getBuyerCodeDTOList() {
        return buyerCodeDTOList;
    }

    public void setBuyerCodeDTOList(List<String> buyerCodeDTOList) {
        this.buyerCodeDTOList = buyerCodeDTOList;
    }
}

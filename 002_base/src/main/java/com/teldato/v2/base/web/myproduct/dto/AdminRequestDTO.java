/*
 * Admin request body that ties one device guid to lists of ProductDTO, GcicProductDTO and SrDTO
 * records. NON_EMPTY leaves null or empty fields out of the JSON.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * A DTO representing a Admin Request
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AdminRequestDTO implements Serializable {
    /**
     * Identifies the device that the lists refer to; each GcicProductDTO entry also carries its
     * own guid.
     */
    private String guid;
    /**
     * The lists are stored and returned by reference, so changes a caller makes after calling set
     * are visible through get.
     */
    private List<ProductDTO> productList;
    private List<GcicProductDTO> gcicList;
    private List<SrDTO> srList;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public List<ProductDTO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductDTO> productList) {
        this.productList = productList;
    }

    public List<GcicProductDTO> getGcicList() {
        return gcicList;
    }

    public void setGcicList(List<GcicProductDTO> gcicList) {
        this.gcicList = gcicList;
    }

    public List<SrDTO> getSrList() {
        return srList;
    }

    public void setSrList(List<SrDTO> srList) {
        this.srList = srList;
    }
}

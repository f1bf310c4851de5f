/*
 * Extends PagingParams with a list of CS types and overrides getRequestURI to build the request
 * address from the inherited page and size plus those types.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.batch.ticket;

import com.teldato.v2.base.web.common.dto.PagingParams;
import com.teldato.v2.base.web.feedback.v2_renewal.cs.FeedbackCsType;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.util.UriComponentsBuilder;

public class FeedbackCsTicketPagingParams extends PagingParams {
    private List<FeedbackCsType> csTypeList;

    public List<FeedbackCsType> getCsTypeList() {
        return csTypeList;
    }

    public void setCsTypeList(List<FeedbackCsType> csTypeList) {
        this.csTypeList = csTypeList;
    }

    /**
     * Joins the enum names with commas into one csTypeList parameter, so [ERMS_GLOBAL, MUSE]
     * yields csTypeList=ERMS_GLOBAL,MUSE, an empty list yields an empty value, and a null list
     * throws NullPointerException in the loop; Spring's fromHttpUrl rejects a baseUri that is not
     * an HTTP URL.
     */
    @Override
    public URI getRequestURI(String baseUri) {
        List<String> csTypeNameList = new ArrayList<>();

        for (FeedbackCsType csType : this.csTypeList) {
            csTypeNameList.add(csType.name());
        }

        return UriComponentsBuilder
                .fromHttpUrl(baseUri)
                .queryParam("page", getPage())
                .queryParam("size", getSize())
                .queryParam("csTypeList", String.join(",", csTypeNameList))
                .build()
                .encode()
                .toUri();
    }
}

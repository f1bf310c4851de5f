/*
 * Paging parameters for project lists that add branch and search filters to the inherited page and
 * size. getStrRequestURI builds a URI template with named placeholders and getParamsMap supplies a
 * value for each one, so the two must change together.
 */
package com.teldato.v2.base.web.beta.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class BetaProjectPagingParams extends PagingParams {
    private Long branchId;
    private Long regionBranchId;
    private String branchType;
    private String searchField;


    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public Long getRegionBranchId() {
        return regionBranchId;
    }

    public void setRegionBranchId(Long regionBranchId) {
        this.regionBranchId = regionBranchId;
    }

    public String getBranchType() {
        return branchType;
    }

    public void setBranchType(String branchType) {
        this.branchType = branchType;
    }

    public String getSearchField() {
        return searchField;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    /**
     * Assigns the inherited page and size fields directly. regionBranchId and branchType are not
     * taken here and stay null unless their setters are called.
     */
    public BetaProjectPagingParams(int page, int size, Long branchId, String searchField) {
        this.page = page;
        this.size = size;
        this.branchId = branchId;
        this.searchField = searchField;
    }

    /**
     * Appends the template to baseUri unchanged and leaves the placeholders for the caller to
     * expand; for example "/list" becomes "/list?p={p}&n={n}&branchId={branchId}...".
     */
    public String getStrRequestURI(String baseUri) {
        return baseUri + "?p={p}&n={n}&branchId={branchId}&regionBranchId={regionBranchId}&branchType={branchType}&searchField={searchField}";
    }

    /**
     * Keys match the template placeholders, with page under p and size under n. For example, (2,
     * 20, 5L, "abc") yields p=2, n=20, branchId=5 and searchField=abc, while regionBranchId and
     * branchType map to null.
     */
    public Map<String, Object> getParamsMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("p", page);
        params.put("n", size);
        params.put("branchId", branchId);
        params.put("regionBranchId", regionBranchId);
        params.put("branchType", branchType);
        params.put("searchField", searchField);
        return params;
    }

    @Override
    public URI getRequestURI(String baseUri) {
        return null;
    }
}

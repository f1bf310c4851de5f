/*
 * Bundles the CSV rows for a beta feedback export with three lookup maps from Long ids to names,
 * for branches, categories and internal categories. The maps are not applied to the rows here, so
 * whoever writes the file does any id-to-name lookup.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.List;
import java.util.Map;

public class FeedbackBetaCsvListDTO {
    private List<FeedbackBetaCsvDTO> csvDTOList ;
    /**
     * Each map is stored by reference and is null until its setter runs.
     */
    private Map<Long, String> branchMap;
    private Map<Long, String> categoryMap;
    private Map<Long, String> internalCategoryMap;

    public List<FeedbackBetaCsvDTO> getCsvDTOList() {
        return csvDTOList;
    }

    public void setCsvDTOList(List<FeedbackBetaCsvDTO> csvDTOList) {
        this.csvDTOList = csvDTOList;
    }

    public Map<Long, String> getBranchMap() {
        return branchMap;
    }

    public void setBranchMap(Map<Long, String> branchMap) {
        this.branchMap = branchMap;
    }

    public Map<Long, String> getCategoryMap() {
        return categoryMap;
    }

    public void setCategoryMap(Map<Long, String> categoryMap) {
        this.categoryMap = categoryMap;
    }

    public Map<Long, String> getInternalCategoryMap() {
        return internalCategoryMap;
    }

    public void setInternalCategoryMap(Map<Long, String> internalCategoryMap) {
        this.internalCategoryMap = internalCategoryMap;
    }
}

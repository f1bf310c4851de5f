/*
 * Holds a single JSON string, which is set and read through one plain getter and setter pair.
 */
package com.teldato.v2.base.web.feedback.indexing.dto;

public class SearchIndexingDTO {

    private String solrJson;

    public String getSolrJson() {
        return solrJson;
    }

    public void setSolrJson(String solrJson) {
        this.solrJson = solrJson;
    }
}

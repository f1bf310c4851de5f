/*
 * Names the fields of community documents in the search index, one constant per field, so
 * SolrFieldUtil's default methods can put the stored name in front of every clause they build.
 */
package com.teldato.v2.base.web.search.enumeration;

import com.teldato.v2.base.web.search.service.SolrFieldUtil;

public enum CommunitySolrField implements SolrFieldUtil {
    ID("id")                       ,
    CATEGORY("category")           ,
    DOC_TYPE("doc_type")           ,
    COUNTRY_CODE("country_code")   ,
    COUNTRY_CODE_2("country_code2"),
    PROJECT_ID("project_id")       ,
    CONTENT("content")             ,
    TITLE("title")                 ,
    REG_DATE("reg_date")           ,
    GUID("guid")                   ,
    IS_NEWCOMMENT("is_newcomment") ,
    NOTICE_TYPE_CODE("notice_type_code"),
    IS_BEST("is_best");
    
    /**
     * Public and final, so it can be read directly; getFieldName returns the same string, e.g.
     * COUNTRY_CODE_2 gives "country_code2".
     */
    public final String fieldName;
    
    private CommunitySolrField(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }
}

/*
 * Names the fields of content documents in the search index, one constant per field, so queries
 * built through SolrFieldUtil refer to fields by constant instead of by literal string. Constant
 * names and stored names differ in places, and only the stored string reaches the query.
 */
package com.teldato.v2.base.web.search.enumeration;

import com.teldato.v2.base.web.search.service.SolrFieldUtil;

public enum ContentSolrField implements SolrFieldUtil{
    ID("id"),
    BRANCH_ID("branch"),
    LANG_ID("lang"),
    LANG_CD("language_code"),
    COUNTRY_CD_LIST("country_code_list"),
    STATUS("status"),
    PREVIEW("preview"),
    TITLE("title"),
    SUMMARY("summary"),
    CONTENT("content"),
    THUMBNAIL("thumbnail"),
    BANNER("banner"),
    MEMO("memo"),
    URL("url"),
    CATEGORY_NAME("category"),
    CATEGORY_ID("category_id"),
    CATEGORIES("categories"),
    BADGE("badge"),
    PRODUCT_CATEGORIES("product_categories"),
    TARGET_ALL("target_all"),
    MODEL_TARGET_ALL("model_target_all"),
    OS_TARGET_ALL("os_target_all"),
    CSC_TARGET_ALL("csc_target_all"),
    /**
     * Here the names diverge most: MARKETING_NAMES maps to "mktName" and MARKETING_NAME_LIST to
     * "mkt_name_list", as do CATEGORY_NAME to "category" and MODIFY_DATE to "mdf_dt".
     */
    MARKETING_NAMES("mktName"),
    MARKETING_NAME_LIST("mkt_name_list"),
    OS("os"),
    CSC_VALUE("csc_value"),
    OS_TARGETS("osTargets"),
    CSC_TARGETS("cscTargets"),
    OS_ID_LIST("os_id_list"),
    OS_LIST("os_list"),
    CSC_LIST("csc_list"),
    CONTENTS_TAGS("contentsTag"),
    CONTENTS_TAG_LIST("contentsTagList"),
    TYPE("type"),
    VIEW_TYPE("view_type"),
    LIKE_COUNT("like_count"),
    CREATE_DATE("create_date"),
    MODIFY_DATE("mdf_dt"),
    START_DATE("start_date"),
    END_DATE("end_date"),
    RECOMMEND("recommend"),
    STORE_URL("store_url"),
    SHARE_ID("share_id"),
    SCORE("score");

    /**
     * Public and final; getFieldName returns this same value, which is what every builder in
     * SolrFieldUtil prefixes to its clause.
     */
    public final String fieldName;

    private ContentSolrField(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }
}

/*
 * Names the fields of FAQ documents in the search index; each constant hands its stored name to
 * the SolrFieldUtil default methods, so TITLE.equalsWith("x") yields "title:x".
 */
package com.teldato.v2.base.web.search.enumeration;

import com.teldato.v2.base.web.search.service.SolrFieldUtil;

public enum FAQSolrField implements SolrFieldUtil {
    ID("id"),
    FAQ_ID("faq_id"),
    BRANCH_ID("branch_id"),
    LANG_ID("lang_id"),
    /**
     * LANG_CD maps to "language_code" and LANG_ID to "lang_id", two distinct stored names, so the
     * constants are not interchangeable in a query.
     */
    LANG_CD("language_code"),
    COUNTRY_CD_LIST("country_code_list"),
    STATUS("status"),
    TITLE("title"),
    CONTENT("content"),
    URL("url"),
    CATEGORY_ID("category_id"),
    CATEGORY_NAME("category_name"),
    CATEGORY_NAME_PATH("category_name_path"),
    PRODUCT_CATEGORY("product_category"),
    TARGET_CONDITION_COUNT("target_condition_count"),
    MODEL_TARGET_ALL("model_target_all"),
    OS_TARGET_ALL("os_target_all"),
    CSC_TARGET_ALL("csc_target_all"),
    MARKETING_NAME_ID_LIST("mkt_name_id_list"),
    MARKETING_NAME_LIST("mkt_name_list"),
    OS_ID_LIST("os_id_list"),
    OS_LIST("os_list"),
    CSC_LIST("csc_list"),
    CONTENTS_TAG_LIST("contents_tag_list"),
    RECENT_IMPROVEMENT("recent_improvement"),
    CONTENT_TYPE("content_type"),
    CREATOR("creator"),
    MODIFIER("modifier"),
    CREATE_DATE("create_date"),
    MODIFY_DATE("modify_date"),
    SCORE("score");

    /**
     * Returned unchanged by getFieldName for every clause built on this constant.
     */
    public final String fieldName;

    private FAQSolrField(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }
}

/*
 * Pairs several FAQ ids, carried together in one String whose format is left to its users, with
 * one contents tag.
 */
package com.teldato.v2.base.web.faq.dto;

public class FAQTagBulkMappingDTO {

    private String faqIdList;
    private String contentsTag;

    public String getFaqIdList() {
        return faqIdList;
    }

    public void setFaqIdList(String faqIdList) {
        this.faqIdList = faqIdList;
    }

    public String getContentsTag() {
        return contentsTag;
    }

    public void setContentsTag(String contentsTag) {
        this.contentsTag = contentsTag;
    }
}

/*
 * Checks how the Solr field enumerations build query clauses, and how SolrFieldUtil merges clauses
 * and writes parameters, including URL encoding and range brackets.
 */
package com.teldato.v2.base.web.search.service;

import static org.junit.Assert.assertEquals;

import com.teldato.v2.base.web.search.enumeration.CommunitySolrField;
import com.teldato.v2.base.web.search.enumeration.ContentSolrField;
import com.teldato.v2.base.web.search.enumeration.FAQSolrField;
import com.teldato.v2.base.web.search.enumeration.SearchOperator;

import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class SolrFieldUtilTest {

    @Test
    public void buildsFieldsAndQueries() throws Exception {
        assertEquals("branch:3", ContentSolrField.BRANCH_ID.equalsWith(3));
        // The value is form-encoded, so the space becomes + and & becomes %26; the boost on the
        // suffixed field title_en is written as ^2.0, encoded as %5E2.0.
        assertEquals("title:a+b%26c", FAQSolrField.TITLE.equalsWith("a b&c"));
        // With an operator, several values are wrapped in parentheses and joined by that operator.
        assertEquals("id:(1+AND+2)", CommunitySolrField.ID.equalsWith(SearchOperator.AND, 1, 2));
        assertEquals("title_en:abc%5E2.0", FAQSolrField.TITLE.equalsWithSuffixed("_en", "abc", 2f));
        // Two quoted X|number terms are joined by OR, one with the given number and one with 0,
        // and the whole value is encoded.
        assertEquals("mkt_name_list:%28%22X%7C3%22+OR+%22X%7C0%22%29",
                FAQSolrField.MARKETING_NAME_LIST.equalsDeviceTargetWith("X", 3));
        // not and notIn also encode the colon as %3A, unlike equalsWith, and notIn joins the ids
        // with a space inside parentheses.
        assertEquals("-faq_id%3A5", FAQSolrField.FAQ_ID.not(5L));
        assertEquals("-faq_id%3A%281+2%29", FAQSolrField.FAQ_ID.notIn(Arrays.asList(1L, 2L)));
        assertEquals("score+desc", ContentSolrField.SCORE.sort("desc"));
        // mergeQueries puts the operator between the clauses, surrounded by + signs.
        assertEquals("lang:1+OR+status:2", SolrFieldUtil.mergeQueries(SearchOperator.OR, "lang:1", "status:2"));

        MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
        params.add("fq", "a:1");
        params.add("fq", "b:2");
        params.add("rows", 10);
        // A repeated key is written once per value, in insertion order, and the values are not
        // encoded.
        assertEquals("fq=a:1&fq=b:2&rows=10", SolrFieldUtil.generateSolrQueryString(params));
    }

    @Test
    public void rangesAreExclusiveWhereNamedAndInUtc() throws Exception {
        // The lower bound opens with { (%7B), so 5 itself is excluded, and the open upper end *
        // closes with ] (%5D).
        assertEquals("like_count:%7B5+TO+*%5D", ContentSolrField.LIKE_COUNT.greaterThan(5));
        TimeZone zone = TimeZone.getDefault();
        // A non-UTC default zone shows that after() writes the instant in UTC: Date(0) prints as
        // 1970-01-01T00:00:00Z, and the [ bracket includes the bound.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        try {
            assertEquals("create_date:%5B1970-01-01T00%3A00%3A00Z+TO+*%5D", ContentSolrField.CREATE_DATE.after(new Date(0)));
        } finally {
            // Restores the default zone so that later tests in the same JVM see the original one.
            TimeZone.setDefault(zone);
        }
    }
}

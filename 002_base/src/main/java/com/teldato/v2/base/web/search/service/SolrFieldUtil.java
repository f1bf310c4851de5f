/*
 * Builds URL-encoded Solr query fragments for any field enum that supplies a field name. Default
 * methods pair getFieldName with a value, range, exclusion or sort order, and the static helpers
 * join such fragments with AND or OR and flatten a parameter map into one query string. Fragments
 * come out already encoded, so they are joined and appended as they are; encoding them again would
 * turn each %xx into %25xx.
 */
package com.teldato.v2.base.web.search.service;

import com.teldato.v2.base.web.search.enumeration.SearchOperator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.MultiValueMap;

public interface SolrFieldUtil {
    /**
     * Z is literal text.
     */
    static final String datePattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    String getFieldName();

    /**
     * Only the value is encoded: "a b" gives "title:a+b", while the field name and colon stay raw.
     */
    default String equalsWith(String value) throws UnsupportedEncodingException {
        return getFieldName() + ":" + encode(value);
    }

    /**
     * Appended without encoding, so 5 gives "field:5"; the boolean overload below works the same
     * way.
     */
    default String equalsWith(Number value) {
        return getFieldName() + ":" + value;
    }

    default String equalsWith(boolean value) {
        return getFieldName() + ":" + value;
    }

    /**
     * The values are joined with the operator first and the whole run is then encoded, so (OR, 1,
     * 2) gives "field:(1+OR+2)". An empty array gives "field:()".
     */
    default String equalsWith(SearchOperator op, Object... values) throws UnsupportedEncodingException {
        String value = StringUtils.join(values, " " + op + " ");
        return getFieldName() + ":(" + encode(value) + ")";
    }

    /**
     * The suffix goes after the field name unencoded; only the value is encoded.
     */
    default String equalsWithSuffixed(String suffix, String value) throws UnsupportedEncodingException {
        return getFieldName() + suffix + ":" + encode(value);
    }

    /**
     * The caret is encoded with the value, and the boost follows with one decimal. Locale.ROOT
     * keeps the decimal mark a dot, so ("_s", "x", 2f) on title gives "title_s:x%5E2.0".
     */
    default String equalsWithSuffixed(String suffix, String value, float boostFactor)
            throws UnsupportedEncodingException {
        return getFieldName() + suffix + ":" + encode(value + "^") + String.format(Locale.ROOT, "%.1f", boostFactor);
    }

    default String equalsDeviceTargetWith(String marketingName, int targetSeq) throws UnsupportedEncodingException {
        // Matches either the exact marketing-name and target pair or the same name with target 0,
        // so ("A", 3) builds ("A|3" OR "A|0") before encoding.
        String value = "(\"" + marketingName + "|" + targetSeq + "\" OR \"" + marketingName + "|0\")";
        return getFieldName() + ":" + encode(value);
    }

    /**
     * A new formatter is created per call because SimpleDateFormat is not thread-safe to share.
     * Both range ends are inclusive. Dates are written in UTC, as the pattern's Z says.
     */
    default String before(Date date) throws UnsupportedEncodingException {
        DateFormat formatter = new SimpleDateFormat(SolrFieldUtil.datePattern);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The brackets, spaces and formatted date are all encoded, while the field name stays raw.
        return getFieldName() + ":" + encode("[* TO " + formatter.format(date) + "]");
    }

    default String after(Date date) throws UnsupportedEncodingException {
        DateFormat formatter = new SimpleDateFormat(SolrFieldUtil.datePattern);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The upper end is open, so this matches the given instant and everything later.
        return getFieldName() + ":" + encode("[" + formatter.format(date) + " TO *]");
    }

    /**
     * Exclusive below and open above: 5 builds {5 TO *], so 6 matches and 5 does not; the whole
     * range is encoded.
     */
    default String greaterThan(final long value) throws UnsupportedEncodingException {
        // The lower bound is exclusive, so a value equal to it does not match.
        return getFieldName() + ":" + encode("{" + value + " TO *]");
    }

    /**
     * Unlike the builders above, the minus sign and field name are encoded too, so 4 gives
     * "-field%3A4". A Long argument picks this overload over not(Number), and both build the same
     * text.
     */
    default String not(final Long value) throws UnsupportedEncodingException {
        return encode("-" + getFieldName() + ":" + value);
    }

    default String not(final Number value) throws UnsupportedEncodingException {
        return encode("-" + getFieldName() + ":" + value);
    }

    default String notIn(List<Long> values) throws UnsupportedEncodingException {
        // Values are separated by spaces inside the parentheses, so [1, 2] gives
        // "-field%3A%281+2%29", and an empty list gives an encoded "-field:()".
        return encode("-" + getFieldName() + ":(" + StringUtils.join(values, " ") + ")");
    }

    default String sort(final String sort) throws UnsupportedEncodingException {
        // The field name and direction are encoded as one unit, so "desc" gives "field+desc".
        return encode(getFieldName() + " " + sort);
    }

    static String mergeQueries(SearchOperator searchOperator, final String... queries)
            throws UnsupportedEncodingException {
        // Only the separator is encoded here; the queries are joined as they are, which fits
        // fragments already encoded by the builders. With AND, "a" and "b" become "a+AND+b".
        String separator = " " + searchOperator + " ";
        return StringUtils.join(queries, encode(separator));
    }

    static String encode(String value) throws UnsupportedEncodingException {
        // UTF-8 always exists, but this String-charset overload of URLEncoder.encode still
        // declares UnsupportedEncodingException, which is why every builder throws it.
        return URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
    }

    /**
     * Writes one key=value pair per value and joins the pairs with &, so a key with two values
     * appears twice: {q:[a], fq:[b, c]} gives "q=a&fq=b&fq=c" in the map's entry order. Nothing
     * here encodes keys or values, so output from the builders above passes through unchanged.
     */
    static String generateSolrQueryString(MultiValueMap<String, Object> queryParamMap) {
        List<String> queryParamList = new ArrayList<>();

        for ( Map.Entry<String, List<Object>> entry : queryParamMap.entrySet() ) {
            List<Object> values = entry.getValue();
            for ( Object val : values ) {
                queryParamList.add(entry.getKey() + "=" + val);
            }
        }
        return StringUtils.join(queryParamList, "&");
    }

}

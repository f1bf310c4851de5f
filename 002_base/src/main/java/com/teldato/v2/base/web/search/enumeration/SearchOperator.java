/*
 * Boolean operators whose constant names, AND and OR, are written between query clauses or values.
 */
package com.teldato.v2.base.web.search.enumeration;

public enum SearchOperator {
    AND, OR;
}

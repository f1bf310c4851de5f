/*
 * Names the three operations a SearchIndexingDTO can request.
 */
package com.teldato.v2.base.web.feedback.enumeration;

public enum SearchIndexingType {
	UPDATE,
	DELETE,
	DELETE_BY_USER
}

/*
 * Two kinds of article history entry, an add or a delete.
 */
package com.teldato.v2.base.web.article.enumeration;

public enum ArticleHistoryType {

	ADD,
	
	DELETE;
	
}

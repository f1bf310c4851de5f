/*
 * Two kinds of article action, like and bookmark, as enum constants.
 */
package com.teldato.v2.base.web.article.enumeration;

public enum ArticleActionType {

	LIKE,
	
	BOOKMARK;
	
}

/*
 * Defines two String constants, each holding a value spelled the same as its own name.
 */
package com.teldato.v2.base.web.feedback.indexing.constant;

public class FeedbackIndexingConst {
	public final static String CHECK_SYSTEM_FEEDBACK = "CHECK_SYSTEM_FEEDBACK";
	public final static String EMPTY_INDEXING = "EMPTY_INDEXING";
}

package com.teldato.v2.base.web.feedback.dto;

/**
 * One category entry of the feedback filters and details.
 */
public class FeedbackCategoryDTO {
}

package com.teldato.v2.base.web.feedback.dto;

/**
 * One branch entry of the feedback filters.
 */
public class FeedbackBranchDTO {
}

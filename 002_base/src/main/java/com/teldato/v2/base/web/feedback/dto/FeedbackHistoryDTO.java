package com.teldato.v2.base.web.feedback.dto;

/**
 * One history entry of a feedback.
 */
public class FeedbackHistoryDTO {
}

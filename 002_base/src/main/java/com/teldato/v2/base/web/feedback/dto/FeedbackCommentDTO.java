package com.teldato.v2.base.web.feedback.dto;

/**
 * One comment on a feedback.
 */
public class FeedbackCommentDTO {
}

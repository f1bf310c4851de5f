package com.teldato.v2.base.web.feedback.dto;

/**
 * One file attached to a feedback.
 */
public class FeedbackFileDTO {
}

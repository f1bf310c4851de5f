package com.teldato.v2.base.web.feedback.dto;

/**
 * Service application of a feedback, also used as a filter entry.
 */
public class FeedbackApplicationDTO {
}

package com.teldato.v2.base.web.feedback.dto;

/**
 * One answer to a feedback.
 */
public class FeedbackAnswerDTO {
}

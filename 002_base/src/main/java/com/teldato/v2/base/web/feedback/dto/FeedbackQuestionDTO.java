package com.teldato.v2.base.web.feedback.dto;

/**
 * Question part of a feedback.
 */
public class FeedbackQuestionDTO {
}

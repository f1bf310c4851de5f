package com.teldato.v2.base.web.feedback.dto;

/**
 * Edited part of a feedback, carried by FeedbackEditDTO.
 */
public class FeedbackEditInfoDTO {
}

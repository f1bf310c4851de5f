package com.teldato.v2.base.web.feedback.dto;

/**
 * Type part of FeedbackAdminDTO.
 */
public class FeedbackTypeDTO {
}

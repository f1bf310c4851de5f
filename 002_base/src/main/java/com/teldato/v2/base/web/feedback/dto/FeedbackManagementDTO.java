package com.teldato.v2.base.web.feedback.dto;

/**
 * Management part of FeedbackAdminDTO.
 */
public class FeedbackManagementDTO {
}

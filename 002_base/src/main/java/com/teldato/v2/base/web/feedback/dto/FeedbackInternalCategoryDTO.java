package com.teldato.v2.base.web.feedback.dto;

/**
 * Internal category part of FeedbackAdminDTO.
 */
public class FeedbackInternalCategoryDTO {
}

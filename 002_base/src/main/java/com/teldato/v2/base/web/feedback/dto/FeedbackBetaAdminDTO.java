package com.teldato.v2.base.web.feedback.dto;

/**
 * One beta feedback row of FeedbackBetaPagingAdminDTO.
 */
public class FeedbackBetaAdminDTO {
}

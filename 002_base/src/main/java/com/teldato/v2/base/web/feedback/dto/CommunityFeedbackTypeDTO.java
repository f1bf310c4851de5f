package com.teldato.v2.base.web.feedback.dto;

/**
 * Type part of CommunityFeedbackDTO.
 */
public class CommunityFeedbackTypeDTO {
}

package com.teldato.v2.base.web.feedback.dto;

/**
 * Device part of a feedback.
 */
public class FeedbackDeviceDTO {
}

package com.teldato.v2.base.web.feedback.v2_renewal.cs.config;

/**
 * One CS configuration in the admin view.
 */
public class FeedbackCsConfigAdminDTO {
}

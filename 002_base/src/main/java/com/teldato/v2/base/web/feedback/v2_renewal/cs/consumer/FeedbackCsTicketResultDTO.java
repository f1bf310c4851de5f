package com.teldato.v2.base.web.feedback.v2_renewal.cs.consumer;

/**
 * Result of one CS ticket on the consumer side.
 */
public class FeedbackCsTicketResultDTO {
}

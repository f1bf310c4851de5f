package com.teldato.v2.base.web.feedback.v2_renewal.cs.batch.ticket;

/**
 * One file of a CS ticket.
 */
public class FeedbackCsTicketFileDTO {
}

package com.teldato.v2.base.web.feedback.cs.ticket;

/**
 * Result of one CS ticket, listed in FeedbackCsTicketResultListDTO.
 */
public class FeedbackCsTicketResultDTO {
}

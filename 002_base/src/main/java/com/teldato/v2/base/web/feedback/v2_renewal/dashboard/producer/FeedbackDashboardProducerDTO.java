/*
 * Mutable holder for one feedback dashboard row: a hash id, a send timestamp and three integer
 * status codes.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.dashboard.producer;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeedbackDashboardProducerDTO {

    private String feedbackHashId;

    private int status;

    private Date csSendDateTime;

    private int transferStatus;

    private int answerStatus;

}

/*
 * Lombok data carrier for one GDPR task execution. It holds member and account identifiers, GDPR
 * and download type codes, retry and task counters, an expiry stored as a Long, and channel and
 * country codes.
 */
package com.teldato.v2.base.web.gdpr.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ExecutionDTO {

    private String membersId;

    private String guid;

    private String caller;

    private String startTask;

    private String region;

    private Long executionId;

    private int retryCount;

    private Long expiryDate;

    private int gdprTypeValue;

    private int gdprDownTypeValue;

    private Long adminUserId;

    private int taskNum;

    private String gatekeeperId;

    private String saAccountId;

    private int requestTypeValue;

    private String downPassword;

    private String channelTypeCode;

    private String sourceServiceID;

    private String countryCode;

}

/*
 * Record of one GDPR execution with Lombok accessors. The no-argument constructor leaves every
 * field at its default, so callers then fill it through setters.
 */
package com.teldato.v2.base.web.gdpr.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GdprExecutionHistoryDTO {

	public GdprExecutionHistoryDTO() {

	}
	
	/**
	 * Sets only the seven identity and state fields. executionId, taskNum, gatekeeperId,
	 * saAccountId, requestType, downPassword, channelTypeCode and countryCode stay null or 0 until
	 * set.
	 */
	public GdprExecutionHistoryDTO(
			String membersId,
			String guid,
			int gdprType,
			int gdprDownType,
			int status,
			Long adminUser,
			int retryCount
	) {
		this.membersId = membersId;
		this.guid = guid;
		this.gdprType = gdprType;
		this.gdprDownType = gdprDownType;
		this.status = status;
		this.adminUser = adminUser;
		this.retryCount = retryCount;
	}
	
	private Long executionId;
	
	private String membersId;
	
	private String guid;
	
	private int gdprType;
	
	private int gdprDownType;
	
	private int status;
	
	private Long adminUser;
	
	private int taskNum;
	
	private int retryCount;
	
	private String gatekeeperId;

	private String saAccountId;
	
	private int requestType;

	private String downPassword;
	
	private String channelTypeCode;
	
	private String countryCode;

}

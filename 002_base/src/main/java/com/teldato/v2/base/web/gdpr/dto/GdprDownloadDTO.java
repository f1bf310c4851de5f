/*
 * Holds an account's GDPR download time and its CSV content.
 */
package com.teldato.v2.base.web.gdpr.dto;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GdprDownloadDTO {

	private String accountId;
	private Date downloadDatetime;
	private String csvStr;

}

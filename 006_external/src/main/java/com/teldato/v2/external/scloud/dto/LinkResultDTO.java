/*
 * Holds the JSON reply of the upload and download link calls. @JsonProperty maps wire keys such as
 * "rcode" and "object_id" onto these fields, and two nested LinkResultInfoDTO objects carry the
 * upload and download parts.
 */
package com.teldato.v2.external.scloud.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LinkResultDTO {

	/**
	 * This is a primitive long, so a reply without "rcode" leaves it at 0 rather than null; ttl
	 * behaves the same way.
	 */
	@JsonProperty("rcode")
	private long resultCode;

	@JsonProperty("rmsg")
	private String resultMessage;

	@JsonProperty("object_id")
	private String objectId;

	@JsonProperty("ttl")
	private int ttl;

	@JsonProperty("upload_info")
	private LinkResultInfoDTO uploadInfoDTO;

	@JsonProperty("download_info")
	private LinkResultInfoDTO downloadInfoDTO;

	public long getResultCode() {
		return resultCode;
	}

	public void setResultCode(long resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public int getTtl() {
		return ttl;
	}

	public void setTtl(int ttl) {
		this.ttl = ttl;
	}

	public LinkResultInfoDTO getUploadInfoDTO() {
		return uploadInfoDTO;
	}

	public void setUploadInfoDTO(LinkResultInfoDTO uploadInfoDTO) {
		this.uploadInfoDTO = uploadInfoDTO;
	}

	public LinkResultInfoDTO getDownloadInfoDTO() {
		return downloadInfoDTO;
	}

	public void setDownloadInfoDTO(LinkResultInfoDTO downloadInfoDTO) {
		this.downloadInfoDTO = downloadInfoDTO;
	}

	/**
	 * Nested DTOs print through their own toString. The service logs the whole ResponseEntity, and
	 * that text includes this body.
	 */
	@Override
	public String toString() {
		return "LinkResultDTO{" +
				"resultCode=" + resultCode +
				", resultMessage='" + resultMessage + '\'' +
				", objectId='" + objectId + '\'' +
				", ttl=" + ttl +
				", uploadInfoDTO=" + uploadInfoDTO +
				", downloadInfoDTO=" + downloadInfoDTO +
				'}';
	}
}

/*
 * Gathers everything shown for a single feedback in one mutable bean: the main admin record, its
 * comments, history, files, id list, three category lists, per-kind file counts and a few branch
 * and flag values. The class only stores what it is given; none of its values is derived from
 * another, so callers that fill it must keep the counts, lists and branch fields consistent
 * themselves.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.List;

public class FeedbackDetailDTO {
	private FeedbackAdminDTO feedbackAdminDTO;
	private List<FeedbackCommentDTO> feedbackCommentDTOList;
	private List<FeedbackHistoryDTO> feedbackHistoryDTOList;

	private List<Long> feedbackIdList;
	private List<FeedbackFileDTO> feedbackFileDTOList;

	/**
	 * Three separate category lists share one element type; which list a category goes in is
	 * decided by whoever fills this object, not by anything in this class.
	 */
	private List<FeedbackCategoryDTO> feedbackCategoryDTOList;
	private List<FeedbackCategoryDTO> feedbackInternalMainCategoryDTOList;
	private List<FeedbackCategoryDTO> feedbackInternalSubCategoryDTOList;

	/**
	 * These four counts are set independently and are not computed from feedbackFileDTOList, so
	 * they stay 0 until set and can disagree with the list if only one is updated.
	 */
	private int fileImageCount;
	private int fileLogCount;
	private int fileRecordCount;
	private int fileOthersCount;

	private String branchName;
	/**
	 * Boxed, so a missing branch reads as null while branchName may still be set, or the reverse.
	 */
	private Long branchId;
	private String csType;
	/**
	 * The explicit false equals the default for a primitive boolean; isRetryable gets the same
	 * false by default.
	 */
	private boolean isMuseCaseWithSaveButtonActive = false;
	private boolean isRetryable;

	public FeedbackAdminDTO getFeedbackAdminDTO() {
		return feedbackAdminDTO;
	}

	public void setFeedbackAdminDTO(FeedbackAdminDTO feedbackAdminDTO) {
		this.feedbackAdminDTO = feedbackAdminDTO;
	}

	public List<FeedbackCommentDTO> getFeedbackCommentDTOList() {
		return feedbackCommentDTOList;
	}

	public void setFeedbackCommentDTOList(List<FeedbackCommentDTO> feedbackCommentDTOList) {
		this.feedbackCommentDTOList = feedbackCommentDTOList;
	}

	public List<FeedbackHistoryDTO> getFeedbackHistoryDTOList() {
		return feedbackHistoryDTOList;
	}

	public void setFeedbackHistoryDTOList(List<FeedbackHistoryDTO> feedbackHistoryDTOList) {
		this.feedbackHistoryDTOList = feedbackHistoryDTOList;
	}

	public List<Long> getFeedbackIdList() {
		return feedbackIdList;
	}

	public void setFeedbackIdList(List<Long> feedbackIdList) {
		this.feedbackIdList = feedbackIdList;
	}

	public List<FeedbackFileDTO> getFeedbackFileDTOList() {
		return feedbackFileDTOList;
	}

	public void setFeedbackFileDTOList(List<FeedbackFileDTO> feedbackFileDTOList) {
		this.feedbackFileDTOList = feedbackFileDTOList;
	}

	public List<FeedbackCategoryDTO> getFeedbackCategoryDTOList() {
		return feedbackCategoryDTOList;
	}

	public void setFeedbackCategoryDTOList(List<FeedbackCategoryDTO> feedbackCategoryDTOList) {
		this.feedbackCategoryDTOList = feedbackCategoryDTOList;
	}

	public List<FeedbackCategoryDTO> getFeedbackInternalMainCategoryDTOList() {
		return feedbackInternalMainCategoryDTOList;
	}

	public void setFeedbackInternalMainCategoryDTOList(List<FeedbackCategoryDTO> feedbackInternalMainCategoryDTOList) {
		this.feedbackInternalMainCategoryDTOList = feedbackInternalMainCategoryDTOList;
	}

	public List<FeedbackCategoryDTO> getFeedbackInternalSubCategoryDTOList() {
		return feedbackInternalSubCategoryDTOList;
	}

	public void setFeedbackInternalSubCategoryDTOList(List<FeedbackCategoryDTO> feedbackInternalSubCategoryDTOList) {
		this.feedbackInternalSubCategoryDTOList = feedbackInternalSubCategoryDTOList;
	}

	public int getFileImageCount() {
		return fileImageCount;
	}

	public void setFileImageCount(int fileImageCount) {
		this.fileImageCount = fileImageCount;
	}

	public int getFileLogCount() {
		return fileLogCount;
	}

	public void setFileLogCount(int fileLogCount) {
		this.fileLogCount = fileLogCount;
	}

	public int getFileRecordCount() {
		return fileRecordCount;
	}

	public void setFileRecordCount(int fileRecordCount) {
		this.fileRecordCount = fileRecordCount;
	}

	public int getFileOthersCount() {
		return fileOthersCount;
	}

	public void setFileOthersCount(int fileOthersCount) {
		this.fileOthersCount = fileOthersCount;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public Long getBranchId() {
		return branchId;
	}

	public void setBranchId(Long branchId) {
		this.branchId = branchId;
	}

	/**
	 * The field carries the is prefix but the accessors drop it, so JavaBeans-style tools see a
	 * property named museCaseWithSaveButtonActive; the same holds for isRetryable, exposed as
	 * retryable.
	 */
	public boolean isMuseCaseWithSaveButtonActive() { return isMuseCaseWithSaveButtonActive; }

	public void setMuseCaseWithSaveButtonActive(boolean museCaseWithSaveButtonActive) { isMuseCaseWithSaveButtonActive = museCaseWithSaveButtonActive; }

	public String getCsType() {
		return csType;
	}

	public void setCsType(String csType) {
		this.csType = csType;
	}

	public boolean isRetryable() {
		return isRetryable;
	}

	public void setRetryable(boolean retryable) {
		isRetryable = retryable;
	}
}

/*
 * Holds one feedback record as a flat set of values for an admin export: device details,
 * application and type names, title and body, related comments and answers, internal note, answer
 * details, lead time and satisfaction rating. It is a plain mutable bean with no logic, so each
 * value is whatever a caller last set. Unset references stay null and deleted stays false. No
 * field is derived from another, so any paired or computed values must be filled in by the caller.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.admin.excel;

import com.teldato.v2.base.web.feedback.dto.FeedbackAnswerDTO;
import com.teldato.v2.base.web.feedback.dto.FeedbackCommentDTO;

import java.util.Date;
import java.util.List;

public class FeedbackAdminExcelDTO {

	private String FeedbackID; // StsTable.Sts_ID . 피드백 번호
	private String MembersID; // MembersTable.LoginID . 작성자 회원ID
	/**
	 * Question_Date and Questioned_Date are independent fields. Setting one leaves the other
	 * unchanged, so a caller that fills the Date must also fill the String form itself if the two
	 * are to match.
	 */
	private Date Question_Date; // StsTable.Sts_CreationDate  . 피드백 등록시간
	private String Questioned_Date; // StsTable.Sts_CreationDate  . 피드백 등록시간
	private String status; // StsTable.Sts_Status . 피드백 상태
	/**
	 * This field is primitive, so a record whose setter is never called reads as not deleted
	 * rather than as null.
	 */
	private boolean deleted; // StsTable.Sts_Delete . 삭제 여부
	private String Model_No; // StsTable.Sts_ModelName . 피드백 등록 단말기 모델명
	private String OS; // StsTable.Sts_OSVersion . 피드백 등록 단말기 OS
	private String Platform; // StsTable.Sts_OS . 피드백 등록 단말기 플랫폼 (APP 등록만 가능)
	private String Bootloader; // StsTable.Sts_BootLoader . 피드백 등록 단말기 BootLoader 버전
	private String csc; // StsTable.Sts_CSC . 피드백 등록 단말기 CSC 값
	private String Category; // StsTable.Sts_InternalApplicationName . 내부 Application 명
	private String Application_Name; // StsTable.Sts_ApplicationName . 기본 App 명 or Delta APP 명
	private String Application_Type; // ApplicationTable.Application_type . Application 유형 (D,R,T..등)
	private String title; // StsTable.Sts_Title
	private String content; // StsTable.Sts_Content
	private String Branch; // StsTable.Sts_Kernel . 피드백 선택 Branch 값
	private String PLM_ID; // StsTable.Sts_PALM_ID . 피드백 등록 PLM ID
	private String PLM_STATUS; // StsTable.Sts_PLM_STATUS . 피드백 등록 PLM 상태
	/**
	 * The count is held as text, not a number. Code that sums or compares counts must parse it
	 * first, and Integer.parseInt fails with NumberFormatException on null or on non-numeric text.
	 */
	private String Attached_Count; // 첨부 파일(피드백 상세) 개수 ; StsTable.STS_IMAGECOUNT == 첨부 파일 포함된 개수
	private String Main_Type; // StsTable.sts_director_type . 피드백 선택 MainType 명칭
	private String Sub_Type; // StsTable.sts_server_type . 피드백 선택 SubType 명칭

	private String Description; // 피드백 본문 리스트에서 조회 및 Export 여부 Y 인 본문 리스트 ; FestivalTableList.Festivals
	/**
	 * The getter hands back this same list object, so adding to or removing from it changes this
	 * record. The field is null until a list is set.
	 */
	private List<FeedbackCommentDTO> commentList; // StsTable.Sts_ID == StsMailTable.Sts_ID . 관련 댓글 리스트

	/**
	 * Like commentList, this list is stored and returned by reference with no copying, and it is
	 * null if never set.
	 */
	private List<FeedbackAnswerDTO> answerList; // 답변 상태(답변 전 흐름)
	/**
	 * Internal_Note and Answer are stored separately. Nothing here copies one into the other, so
	 * each needs its own setter call.
	 */
	private String Internal_Note; // StsMailTable.FinalContent . 내부 노트
	private String Internal_Note_Writer; // StsMailTable.Sts_AnswerWriter . 내부 노트 등록자

	private String Answer; // StsMailTable.FinalContent . 관련 답변 메일 본문 내용
	private String Answerer; // StsMailTable.Sts_AnswerWriter . 답변 등록자
	/**
	 * AnswerDate and AnsweredDate follow the same rule as the question date pair: the Date and the
	 * String are set separately and never synced here.
	 */
	private Date AnswerDate; // StsTable.Sts_AnswerDate
	private String AnsweredDate; // StsTable.Sts_AnswerDate
	/**
	 * The value is only stored here. The class does not compute it from Question_Date and
	 * AnswerDate, so it stays null unless a caller sets it.
	 */
	private String LeadTime; // 피드백 등록 - 답변 등록에 걸린 시간 계산용
	private String ACC_BuildNumber;
	private String ACC_MarketName;
	private String ACC_ModelName;
	private String ACC_Network;
	private String ACC_OsVersion;
	private String ticket_ID;
	private String tracking_No;
	/**
	 * The rating is kept as text, so a rating such as 4 arrives as "4" and must be parsed before
	 * it is averaged or compared numerically.
	 */
	private String Rate; // 만족도 평가 별점
	private String Customer_Comment; // 만족도 평가 상세 코멘트

	public String getFeedbackID() {
		return FeedbackID;
	}

	public void setFeedbackID(String feedbackID) {
		// Here the parameter differs from the field only in the case of its first letter, so the
		// bare name refers to the field. Renaming the parameter to match the field exactly would
		// turn this into a self-assignment that leaves the field null.
		FeedbackID = feedbackID;
	}

	public String getMembersID() {
		return MembersID;
	}

	public void setMembersID(String membersID) {
		MembersID = membersID;
	}

	public Date getQuestion_Date() {
		return Question_Date;
	}

	public void setQuestion_Date(Date question_Date) {
		Question_Date = question_Date;
	}

	public String getQuestioned_Date() {
		return Questioned_Date;
	}

	public void setQuestioned_Date(String questioned_Date) {
		Questioned_Date = questioned_Date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public String getModel_No() {
		return Model_No;
	}

	public void setModel_No(String model_No) {
		Model_No = model_No;
	}

	public String getOS() {
		return OS;
	}

	public void setOS(String OS) {
		// The parameter has exactly the field's name, so "this." is required. Without it the
		// assignment would only change the parameter, and the field would keep its old value.
		this.OS = OS;
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}

	public String getBootloader() {
		return Bootloader;
	}

	public void setBootloader(String bootloader) {
		Bootloader = bootloader;
	}

	public String getCsc() {
		return csc;
	}

	public void setCsc(String csc) {
		this.csc = csc;
	}

	public String getCategory() {
		return Category;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public String getApplication_Name() {
		return Application_Name;
	}

	public void setApplication_Name(String application_Name) {
		Application_Name = application_Name;
	}

	public String getApplication_Type() {
		return Application_Type;
	}

	public void setApplication_Type(String application_Type) {
		Application_Type = application_Type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBranch() {
		return Branch;
	}

	public void setBranch(String branch) {
		Branch = branch;
	}

	public String getPLM_ID() {
		return PLM_ID;
	}

	public void setPLM_ID(String PLM_ID) {
		this.PLM_ID = PLM_ID;
	}

	public String getPLM_STATUS() {
		return PLM_STATUS;
	}

	public void setPLM_STATUS(String PLM_STATUS) {
		this.PLM_STATUS = PLM_STATUS;
	}

	public String getAttached_Count() {
		return Attached_Count;
	}

	public void setAttached_Count(String attached_Count) {
		Attached_Count = attached_Count;
	}

	public String getMain_Type() {
		return Main_Type;
	}

	public void setMain_Type(String main_Type) {
		Main_Type = main_Type;
	}

	public String getSub_Type() {
		return Sub_Type;
	}

	public void setSub_Type(String sub_Type) {
		Sub_Type = sub_Type;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public List<FeedbackCommentDTO> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<FeedbackCommentDTO> commentList) {
		this.commentList = commentList;
	}

	public List<FeedbackAnswerDTO> getAnswerList() {
		return answerList;
	}

	public void setAnswerList(List<FeedbackAnswerDTO> answerList) {
		this.answerList = answerList;
	}

	public String getInternal_Note() {
		return Internal_Note;
	}

	public void setInternal_Note(String internal_Note) {
		Internal_Note = internal_Note;
	}

	public String getInternal_Note_Writer() {
		return Internal_Note_Writer;
	}

	public void setInternal_Note_Writer(String internal_Note_Writer) {
		Internal_Note_Writer = internal_Note_Writer;
	}

	public String getAnswer() {
		return Answer;
	}

	public void setAnswer(String answer) {
		Answer = answer;
	}

	public String getAnswerer() {
		return Answerer;
	}

	public void setAnswerer(String answerer) {
		Answerer = answerer;
	}

	public Date getAnswerDate() {
		return AnswerDate;
	}

	public void setAnswerDate(Date answerDate) {
		AnswerDate = answerDate;
	}

	public String getAnsweredDate() {
		return AnsweredDate;
	}

	public void setAnsweredDate(String answeredDate) {
		AnsweredDate = answeredDate;
	}

	public String getLeadTime() {
		return LeadTime;
	}

	public void setLeadTime(String leadTime) {
		LeadTime = leadTime;
	}

	public String getACC_BuildNumber() {
		return ACC_BuildNumber;
	}

	public void setACC_BuildNumber(String ACC_BuildNumber) {
		this.ACC_BuildNumber = ACC_BuildNumber;
	}

	public String getACC_MarketName() {
		return ACC_MarketName;
	}

	public void setACC_MarketName(String ACC_MarketName) {
		this.ACC_MarketName = ACC_MarketName;
	}

	public String getACC_ModelName() {
		return ACC_ModelName;
	}

	public void setACC_ModelName(String ACC_ModelName) {
		this.ACC_ModelName = ACC_ModelName;
	}

	public String getACC_Network() {
		return ACC_Network;
	}

	public void setACC_Network(String ACC_Network) {
		this.ACC_Network = ACC_Network;
	}

	public String getACC_OsVersion() {
		return ACC_OsVersion;
	}

	public void setACC_OsVersion(String ACC_OsVersion) {
		this.ACC_OsVersion = ACC_OsVersion;
	}

	public String getTicket_ID() {
		return ticket_ID;
	}

	public void setTicket_ID(String ticket_ID) {
		this.ticket_ID = ticket_ID;
	}

	public String getTracking_No() {
		return tracking_No;
	}

	public void setTracking_No(String tracking_No) {
		this.tracking_No = tracking_No;
	}

	public String getRate() {
		return Rate;
	}

	public void setRate(String rate) {
		Rate = rate;
	}

	public String getCustomer_Comment() {
		return Customer_Comment;
	}

	public void setCustomer_Comment(String customer_Comment) {
		Customer_Comment = customer_Comment;
	}
}

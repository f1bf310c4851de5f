/*
 * Flattens one beta feedback into a single row of text values for CSV export. The row covers ids,
 * dates, device and app details, title and content, branch, PLM id and status, and the attachment
 * count. It also holds the user's own type, subtype and description, the internal note, one
 * answer's text, writer and date, the lead time and accessory data. Most values are Strings even
 * where the admin view uses numbers, so any formatting must happen before the setters are called.
 * Comments and answers are also kept as lists beside the flat Answer and Answerer fields.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.Date;
import java.util.List;

/**
 * Field names keep capitals and underscores. Under java.beans.Introspector rules the property name
 * comes from the getter: getFeedbackID gives feedbackID, getOS keeps OS because its first two
 * letters are capitals, and getQuestion_Date gives question_Date.
 */
public class FeedbackBetaCsvDTO {
    /** 피드백 고유번호 */
    private String FeedbackID;

    /** 회원 고유번호 */
    private String MembersID;

    /** 접수일시 */
    private Date Question_Date;

    /** 접수 파일시간 **/
    private String Questioned_Date;

    /** 피드백 상태 */
    private String status;

    /** 삭제 여부 */
    private boolean deleted;

    /** 모델명 */
    private String Model_No;

    /** OS 버전 */
    private String OS;

    /** 플랫폼 */
    private String Platform;

    /** 부트로더 버전 */
    private String Bootloader;

    /** CSC버전 */
    private String csc;

    /** feedback 피드백 분류 */
    private String Category;

    /** 앱 Name */
    private String Application_Name;

    /** 앱 Type */
    private String Application_Type;

    /** 게시물 제목 */
    private String title;

    /** 게시물 내용 */
    private String content;

    /** 브랜치 */
    private String Branch;

    /** PLM 고유번호 */
    private String PLM_ID;

    /** PLM 상태 */
    private String PLM_STATUS;

    /** 첨부파일 개수 */
    private String Attached_Count;

    /** 유저가 입력한 Type */
    private String Main_Type;

    /** 유저가 입력한 SubType */
    private String Sub_Type;

    /** 유저가 입력한 설명 */
    private String Description;

    /** 유저 댓글 */
    private List<FeedbackCommentDTO> commentList;

    /** 관리자 답변 리스트 */
    private List<FeedbackAnswerDTO> answerList;

    /** 내부 관리 메모 */
    private String Internal_Note;

    /** 내부 관리 메모 작성자 */
    private String Internal_Note_Writer;

    /** 답변 내용 */
    private String Answer;

    /** 답변자 */
    private String Answerer;

    /** 답변일시 */
    private Date AnswerDate;

    /** 답변 파일시간 **/
    private String AnsweredDate;

    /** Lead Time */
    private String LeadTime;

    /** Acc_BuildNumber */
    private String ACC_BuildNumber;

    /** Acc_MarketName */
    private String ACC_MarketName;

    /** Acc_ModelName */
    private String ACC_ModelName;

    /** Acc_Network */
    private String ACC_Network;

    /** Acc_OsVersion */
    private String ACC_OsVersion;

    public String getFeedbackID() {
        return FeedbackID;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which Java treats
     * as a different name, so the bare assignment writes the field. Renaming the parameter to
     * FeedbackID would make it assign to itself.
     */
    public void setFeedbackID(String feedbackID) {
        FeedbackID = feedbackID;
    }

    public String getMembersID() {
        return MembersID;
    }

    public void setMembersID(String membersID) {
        MembersID = membersID;
    }

    /**
     * Question_Date holds the submission time as a Date, while Questioned_Date keeps a separate
     * String form; nothing here keeps the two in step.
     */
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

    /**
     * status is a String in this row, unlike the int status of FeedbackAdminDTO.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * deleted is the only boolean in the row, read through isDeleted, so a row that never had it
     * set reads false.
     */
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

    /**
     * Here the parameter has the same name as the field, so this. is required; without it the
     * value would be assigned to the parameter and lost.
     */
    public void setOS(String OS) {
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

    /**
     * PLM_ID and PLM_STATUS are Strings, so a numeric PLM status must be converted before it is
     * set.
     */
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

    /**
     * Attached_Count is a String, so the count arrives already turned into text.
     */
    public String getAttached_Count() {
        return Attached_Count;
    }

    public void setAttached_Count(String attached_Count) {
        Attached_Count = attached_Count;
    }

    /**
     * Main_Type, Sub_Type and Description hold what the user entered, separate from Category.
     */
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

    /**
     * Returns the stored list itself, or null if none was set; the row keeps comments as objects
     * rather than text.
     */
    public List<FeedbackCommentDTO> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<FeedbackCommentDTO> commentList) {
        this.commentList = commentList;
    }

    /**
     * answerList sits beside the flat Answer, Answerer and AnswerDate fields, and this class does
     * not copy any list entry into them.
     */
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

    /**
     * AnswerDate and AnsweredDate mirror the Date and String pair used for the question time.
     */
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

    /**
     * LeadTime is stored as text; this class does not compute it from the question and answer
     * times.
     */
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

    /**
     * ACC_MarketName has no counterpart in FeedbackAccessoryDTO, which carries only model name, OS
     * version, build number and network.
     */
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
}

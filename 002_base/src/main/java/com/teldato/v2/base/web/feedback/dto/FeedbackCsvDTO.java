/*
 * Holds one feedback record flattened into string and date fields, plus its list of answers, as a
 * mutable bean with one getter and setter per field and no logic between them. Nothing is
 * validated, converted or kept in step: a date exists both as a Date and as a separate String, and
 * counts and ratings are plain Strings, so whoever fills the object decides every format.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.Date;
import java.util.List;

public class FeedbackCsvDTO {

    /**
     * Field names keep their capitals and underscores; JavaBeans-style tools name properties after
     * the getters, so getFeedbackID gives feedbackID and getModel_No gives model_No, while getOS
     * and getPLM_ID keep OS and PLM_ID because their first two letters are capitals.
     */
    private String FeedbackID;
    private String MembersID;
    /**
     * Question_Date and Questioned_Date are independent: setting the Date never fills the String
     * or the reverse, so a record can carry one, both or neither, and a caller wanting both must
     * set both.
     */
    private Date Question_Date;
    private String Questioned_Date;
    private String status;
    /**
     * Primitive boolean, so a record whose deleted flag was never set reads as false rather than
     * null.
     */
    private boolean deleted;

    private String Model_No;
    private String OS;

    private String Platform;
    private String Bootloader;
    private String csc;

    private String Category;
    private String Application_Name;
    private String Application_Type;

    private String title;
    private String content;
    /**
     * The setter keeps the caller's list reference and the getter hands the same list back, so
     * adding to or clearing it outside this object changes the record; it stays null until set.
     */
    private List<FeedbackAnswerDTO> answerList;

    private String Branch;
    private String PLM_ID;
    private String PLM_STATUS;
    /**
     * Attached_Count and Rate are Strings, so no numeric parsing or range check happens here; a
     * value such as "3" is stored and returned as text, and any arithmetic needs the caller's own
     * parse.
     */
    private String Attached_Count;
    private String Tracking_No;
    private String Rate;
    private String Customer_Comment;
    private String Main_Type;
    private String Sub_Type;
    private String Description;
    private String Answer;
    private String Answerer;
    /**
     * Like the question dates, AnswerDate (a Date) and AnsweredDate (a String) are stored
     * separately and never derived from each other.
     */
    private Date AnswerDate;
    private String AnsweredDate;

    /**
     * LeadTime is text as well; this class never computes it from the question and answer dates.
     */
    private String LeadTime;

    private String ACC_BuildNumber;

    private String ACC_MarketName;
    private String ACC_ModelName;
    private String ACC_Network;
    private String ACC_OsVersion;

    public String getLeadTime() {
        return LeadTime;
    }

    /**
     * The parameter leadTime differs in case from the field LeadTime, so the unqualified
     * assignment writes the field; setters whose parameter matches the field name exactly, such as
     * setStatus or setOS, need this. instead.
     */
    public void setLeadTime(String leadTime) {
        LeadTime = leadTime;
    }

    public String getFeedbackID() {
        return FeedbackID;
    }

    public void setFeedbackID(String feedbackID) {
        FeedbackID = feedbackID;
    }

    public String getMembersID() {
        return MembersID;
    }

    public void setMembersID(String membersID) {
        MembersID = membersID;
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

    public List<FeedbackAnswerDTO> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<FeedbackAnswerDTO> answerList) {
        this.answerList = answerList;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the result alters this record.
     */
    public Date getQuestion_Date() {
        return Question_Date;
    }

    public void setQuestion_Date(Date question_Date) {
        Question_Date = question_Date;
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

    public String getBranch() {
        return Branch;
    }

    public void setBranch(String branch) {
        Branch = branch;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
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

    public String getTracking_No() {
        return Tracking_No;
    }

    public void setTracking_No(String tracking_No) {
        Tracking_No = tracking_No;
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
     * Returns the stored Date instance itself, so a caller that mutates it changes this record's
     * answer date.
     */
    public Date getAnswerDate() {
        return AnswerDate;
    }

    public void setAnswerDate(Date answerDate) {
        AnswerDate = answerDate;
    }

    public String getQuestioned_Date() {
        return Questioned_Date;
    }

    public void setQuestioned_Date(String questioned_Date) {
        Questioned_Date = questioned_Date;
    }

    public String getAnsweredDate() {
        return AnsweredDate;
    }

    public void setAnsweredDate(String answeredDate) {
        AnsweredDate = answeredDate;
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
}

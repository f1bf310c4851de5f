/*
 * A get and set holder for one inbox activity record, written and read by Jackson and also
 * Java-serializable. setCountryCode is the only setter that changes its input. The @NotNull marks
 * on guid, timestamp, category and activityType take effect only when a Bean Validation validator
 * is run on the object, and nothing here enforces them.
 */
package com.teldato.v2.base.web.inbox.myactivity.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.teldato.v2.base.web.inbox.myactivity.enumeration.ActivityType;
import com.teldato.v2.base.web.inbox.myactivity.enumeration.Category;
import com.teldato.v2.base.web.inbox.myactivity.enumeration.InboxReceiveOption;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import javax.validation.constraints.NotNull;

/**
 * NON_EMPTY makes Jackson leave null fields and empty strings out of the JSON. For example, an
 * unset membersId or a lithiumId of "" disappears from the output instead of appearing as null or
 * "".
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class InboxMyActivityDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after recompiling. Change
     * it only when older serialized forms should be rejected.
     */
    private static final long serialVersionUID = 6926772190282314802L;

    /**
     * The id is boxed so that an absent id stays null and is omitted from the JSON, rather than
     * being written as 0.
     */
    private Long inboxId;
    private String membersId;
    @NotNull
    private String guid;
    private Long branchId;
    /**
     * When Jackson deserializes, it sets this field through setCountryCode, so incoming JSON
     * values are upper-cased as well.
     */
    private String countryCode;
    private String modelName;
    private Long betaProjectId;
    private String lithiumId;
    private String lithiumInstanceId;
    private String lithiumTlcId;
    @NotNull
    private Date timestamp;
    @NotNull
    private Category category;
    @NotNull
    private ActivityType activityType;
    private InboxMyActivityActorDTO actor;
    private InboxMyActivityTargetDTO target;
    /**
     * NON_DEFAULT on this primitive overrides the class rule, so a version of 0 is left out of the
     * JSON and any non-zero version is written.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    private int inboxVersion;
    private String receiptHandle;
    /**
     * Likewise, pushInvisible is written only when it is true, and the default false is omitted.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    private boolean pushInvisible;
    private InboxReceiveOption receiveOption;

    public Long getInboxId() {
        return inboxId;
    }

    public void setInboxId(Long inboxId) {
        this.inboxId = inboxId;
    }

    public String getMembersId() {
        return membersId;
    }

    public void setMembersId(String membersId) {
        this.membersId = membersId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        // Upper-cases independently of the default locale, so "kr" becomes "KR". A null country
        // code stays null.
        this.countryCode = countryCode == null ? null : countryCode.toUpperCase(Locale.ROOT);
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Long getBetaProjectId() {
        return betaProjectId;
    }

    public void setBetaProjectId(Long betaProjectId) {
        this.betaProjectId = betaProjectId;
    }

    public String getLithiumId() {
        return lithiumId;
    }

    public void setLithiumId(String lithiumId) {
        this.lithiumId = lithiumId;
    }

    public String getLithiumInstanceId() {
        return lithiumInstanceId;
    }

    public void setLithiumInstanceId(String lithiumInstanceId) {
        this.lithiumInstanceId = lithiumInstanceId;
    }

    public String getLithiumTlcId() {
        return lithiumTlcId;
    }

    public void setLithiumTlcId(String lithiumTlcId) {
        this.lithiumTlcId = lithiumTlcId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public InboxMyActivityActorDTO getActor() {
        return actor;
    }

    public void setActor(InboxMyActivityActorDTO actor) {
        this.actor = actor;
    }

    public InboxMyActivityTargetDTO getTarget() {
        return target;
    }

    public void setTarget(InboxMyActivityTargetDTO target) {
        this.target = target;
    }

    public int getInboxVersion() {
        return inboxVersion;
    }

    public void setInboxVersion(int inboxVersion) {
        this.inboxVersion = inboxVersion;
    }

    public String getReceiptHandle() {
        return receiptHandle;
    }

    public void setReceiptHandle(String receiptHandle) {
        this.receiptHandle = receiptHandle;
    }

    public boolean isPushInvisible() {
        return pushInvisible;
    }

    public void setPushInvisible(boolean pushInvisible) {
        this.pushInvisible = pushInvisible;
    }

    public InboxReceiveOption getReceiveOption() {
        return receiveOption;
    }

    public void setReceiveOption(InboxReceiveOption receiveOption) {
        this.receiveOption = receiveOption;
    }

    /**
     * Concatenates the fields and prints unset ones as "null". inboxVersion, pushInvisible and
     * receiveOption are not part of the string, so they never show in output built from it.
     */
    @Override
    public String toString() {
        return "InboxMyActivityDTO{" +
                "inboxId=" + inboxId +
                ", membersId='" + membersId + '\'' +
                ", guid='" + guid + '\'' +
                ", branchId=" + branchId +
                ", countryCode='" + countryCode + '\'' +
                ", modelName='" + modelName + '\'' +
                ", betaProjectId=" + betaProjectId +
                ", lithiumId='" + lithiumId + '\'' +
                ", lithiumInstanceId='" + lithiumInstanceId + '\'' +
                ", lithiumTlcId='" + lithiumTlcId + '\'' +
                ", timestamp=" + timestamp +
                ", category=" + category +
                ", activityType=" + activityType +
                ", actor=" + actor +
                ", target=" + target +
                ", receiptHandle='" + receiptHandle + '\'' +
                '}';
    }
}

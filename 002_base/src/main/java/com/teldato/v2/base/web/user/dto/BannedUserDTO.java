/*
 * Holds the keys of one banned user, the date they may use the service again and their ban level.
 * All four fields are nullable objects, and the Date is stored and returned as the same instance.
 */
package com.teldato.v2.base.web.user.dto;

import java.util.Date;

/**
 * 차단된 사용자 정보를 담기 위한 DTO
 */
public class BannedUserDTO {

    private String membersId; // 계정에 연결된 GUID
    private String accountId; // 계정 아이디
    private Date resumeDate; // 이용재개일
    /**
     * An Integer, so null means no level was set; the meaning of each level is not fixed in this
     * class.
     */
    private Integer banLevel; // 사용자 차단 레벨

    public String getMembersId() {
        return membersId;
    }

    public void setMembersId(String membersId) {
        this.membersId = membersId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Date getResumeDate() {
        return resumeDate;
    }

    public void setResumeDate(Date resumeDate) {
        this.resumeDate = resumeDate;
    }

    public Integer getBanLevel() {
        return banLevel;
    }

    public void setBanLevel(Integer banLevel) {
        this.banLevel = banLevel;
    }
}

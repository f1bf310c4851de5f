/*
 * Identifies one user by the pair of members id and account id. The empty constructor leaves both
 * null, to be filled through the setters, while the two-argument constructor sets them at once.
 */
package com.teldato.v2.base.web.user.dto;

public class UserKeyDTO {

    private String membersId; // 계정에 연결된 GUID

    private String accountId; // 계정 아이디

    public UserKeyDTO() {
    }

    public UserKeyDTO(String membersId, String accountId) {
        this.membersId = membersId;
        this.accountId = accountId;
    }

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
}

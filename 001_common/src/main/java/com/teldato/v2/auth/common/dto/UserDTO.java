package com.teldato.v2.auth.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Set;

/**
 * Member as answered by the user services. Unknown JSON properties are ignored, so an error body
 * reads as a user without membersId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDTO {
    private String membersId;
    private String accountId;
    private String firstName;
    private String lastName;
    private Long lastBranchId;
    private boolean gdprProtected;
    private Set<UserDeviceDTO> userDevices;
    /**
     * Authority names, e.g. "ROLE_PREVIEW".
     */
    private Set<String> authorities;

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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Long getLastBranchId() {
        return lastBranchId;
    }

    public void setLastBranchId(Long lastBranchId) {
        this.lastBranchId = lastBranchId;
    }

    public boolean isGdprProtected() {
        return gdprProtected;
    }

    public void setGdprProtected(boolean gdprProtected) {
        this.gdprProtected = gdprProtected;
    }

    public Set<UserDeviceDTO> getUserDevices() {
        return userDevices;
    }

    public void setUserDevices(Set<UserDeviceDTO> userDevices) {
        this.userDevices = userDevices;
    }

    public Set<String> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(Set<String> authorities) {
        this.authorities = authorities;
    }
}

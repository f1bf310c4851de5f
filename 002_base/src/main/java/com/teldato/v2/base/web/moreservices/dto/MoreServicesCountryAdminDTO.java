/*
 * Flat bean for an admin view of one country's More Services state: name, code, status, service
 * counts, and who last modified it and when. It has no logic; each field is read and written only
 * through its matching getter and setter.
 */
package com.teldato.v2.base.web.moreservices.dto;

import java.util.Date;

/**
 * A DTO representing a More Services country entry for the admin
 */
public class MoreServicesCountryAdminDTO {

    private String cntyName;
    private String status;
    /**
     * Primitive int counts default to 0 when unset, so an unset count looks the same as a country
     * with no services.
     */
    private int enabledSvcCnt;
    private int regSvcCnt;
    private String cntyCode;
    /**
     * Numeric modifier id that pairs with modifierName for display; as a primitive long it reads 0
     * when no modifier was set.
     */
    private long modifier;
    private String modifierName;
    /**
     * The setter and getter keep the caller's Date reference as is, without copying it.
     */
    private Date lastModifyDate;

    public String getCntyName() {
        return cntyName;
    }

    public void setCntyName(String cntyName) {
        this.cntyName = cntyName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getEnabledSvcCnt() {
        return enabledSvcCnt;
    }

    public void setEnabledSvcCnt(int enabledSvcCnt) {
        this.enabledSvcCnt = enabledSvcCnt;
    }

    public int getRegSvcCnt() {
        return regSvcCnt;
    }

    public void setRegSvcCnt(int regSvcCnt) {
        this.regSvcCnt = regSvcCnt;
    }

    public String getCntyCode() {
        return cntyCode;
    }

    public void setCntyCode(String cntyCode) {
        this.cntyCode = cntyCode;
    }

    public long getModifier() {
        return modifier;
    }

    public void setModifier(long modifier) {
        this.modifier = modifier;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public Date getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(Date lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }
}

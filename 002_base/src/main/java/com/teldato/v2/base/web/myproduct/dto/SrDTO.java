/*
 * Holds one record as a mutable bean whose snake_case property names come straight from its
 * getters and setters, and whose Jackson setting leaves out every property that is null or empty
 * when written as JSON.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.Date;

/**
 * With NON_EMPTY, a String property set to an empty string is dropped from output just like a null
 * one, so a reader of the JSON cannot tell the two apart.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SrDTO implements Serializable {

    private String company_cd;

    private String guid;

    private String sr_id;

    /**
     * Long wrapper, so prd_id can be null and is then omitted from JSON.
     */
    private Long prd_id;

    private String bp_no;

    private String req_type;

    private String asc_cd;

    private String status_desc;

    private String z_status;

    /**
     * A primitive int, so unlike the other fields it is never null; it reads 0 until
     * setBatch_status is called.
     */
    private int batch_status;

    private String user_symptom;

    private String rev_time;

    private String description;

    private String sr_foreign;

    private String pending_yn;

    /**
     * The getters hand back the stored Date instance itself, so changing the returned Date changes
     * this bean.
     */
    private Date crt_dt;

    private Date mdf_dt;

    /**
     * Jackson derives each JSON key from these accessor names, e.g. getCompany_cd gives
     * company_cd, so renaming a method renames the key.
     */
    public String getCompany_cd() {
        return company_cd;
    }

    public void setCompany_cd(String company_cd) {
        this.company_cd = company_cd;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSr_id() {
        return sr_id;
    }

    public void setSr_id(String sr_id) {
        this.sr_id = sr_id;
    }

    public Long getPrd_id() {
        return prd_id;
    }

    public void setPrd_id(Long prd_id) {
        this.prd_id = prd_id;
    }

    public String getBp_no() {
        return bp_no;
    }

    public void setBp_no(String bp_no) {
        this.bp_no = bp_no;
    }

    public String getReq_type() {
        return req_type;
    }

    public void setReq_type(String req_type) {
        this.req_type = req_type;
    }

    public String getAsc_cd() {
        return asc_cd;
    }

    public void setAsc_cd(String asc_cd) {
        this.asc_cd = asc_cd;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getZ_status() {
        return z_status;
    }

    public void setZ_status(String z_status) {
        this.z_status = z_status;
    }

    public int getBatch_status() {
        return batch_status;
    }

    public void setBatch_status(int batch_status) {
        this.batch_status = batch_status;
    }

    public String getUser_symptom() {
        return user_symptom;
    }

    public void setUser_symptom(String user_symptom) {
        this.user_symptom = user_symptom;
    }

    public String getRev_time() {
        return rev_time;
    }

    public void setRev_time(String rev_time) {
        this.rev_time = rev_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSr_foreign() {
        return sr_foreign;
    }

    public void setSr_foreign(String sr_foreign) {
        this.sr_foreign = sr_foreign;
    }

    public String getPending_yn() {
        return pending_yn;
    }

    public void setPending_yn(String pending_yn) {
        this.pending_yn = pending_yn;
    }

    public Date getCrt_dt() {
        return crt_dt;
    }

    public void setCrt_dt(Date crt_dt) {
        this.crt_dt = crt_dt;
    }

    public Date getMdf_dt() {
        return mdf_dt;
    }

    public void setMdf_dt(Date mdf_dt) {
        this.mdf_dt = mdf_dt;
    }
}

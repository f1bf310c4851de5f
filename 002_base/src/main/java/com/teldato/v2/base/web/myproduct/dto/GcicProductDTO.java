/*
 * Serializable record of one product entry, keyed by device guid and company code. It holds a
 * product id, creation and modification dates, a processing sequence, a numeric status and an
 * error message. Accessors keep the underscore style, so property names such as company_cd and
 * prd_id follow it.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.Date;

/**
 * A DTO representing a Product
 */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GcicProductDTO implements Serializable {

    private String guid;
    private String company_cd;
    private int prd_id;
    private Date crd_dt;
    private Date mdf_dt;
    private String prc_seq;
    /**
     * Status is a bare int with no enum behind it, and it is 0 when unset.
     */
    private int status;
    /**
     * Error text for this entry; when it is null or empty, NON_EMPTY leaves it out of the JSON
     * output.
     */
    private String err_msg;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCompany_cd() {
        return company_cd;
    }

    public void setCompany_cd(String company_cd) {
        this.company_cd = company_cd;
    }

    public int getPrd_id() {
        return prd_id;
    }

    public void setPrd_id(int prd_id) {
        this.prd_id = prd_id;
    }

    public Date getCrd_dt() {
        return crd_dt;
    }

    public void setCrd_dt(Date crd_dt) {
        this.crd_dt = crd_dt;
    }

    public Date getMdf_dt() {
        return mdf_dt;
    }

    public void setMdf_dt(Date mdf_dt) {
        this.mdf_dt = mdf_dt;
    }

    public String getPrc_seq() {
        return prc_seq;
    }

    public void setPrc_seq(String prc_seq) {
        this.prc_seq = prc_seq;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}

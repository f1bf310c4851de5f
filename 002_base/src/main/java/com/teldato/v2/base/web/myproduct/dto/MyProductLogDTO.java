/*
 * Serializable log entry for one My Product registration. It records who registered (member TID),
 * which device (GUID, model, branch, country), how (request type and category), the result, and
 * the time. It is a plain bean with paired getters and setters and no checks.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.teldato.v2.base.web.myproduct.domain.ProductCategory;

import java.io.Serializable;
import java.util.Date;

/**
 * A DTO representing a My Product registration log
 */
public class MyProductLogDTO implements Serializable {

    /**
     * Member TID
     */
    private String mbrsTid;

    /**
     * 디바이스 anynet GUID
     */
    private String guid;

    /**
     * 등록된 디바이스 Model
     */
    private String model;

    /**
     * 등록된 디바이스 브랜치
     */
    private Long branchId;

    /**
     * 디바이스 등록 국가
     */
    private String countryCode;

    /**
     * 등록 타입
     */
    private ServiceType reqType;

    /**
     * 등록 카테고리
     */
    private ProductCategory category;

    /**
     * 등록 응답 결과
     */
    private String status;

    /**
     * 등록 시간
     */
    private Date timestamp;

    public String getMbrsTid() {
        return mbrsTid;
    }

    public void setMbrsTid(String mbrsTid) {
        this.mbrsTid = mbrsTid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The branch id is a boxed Long, so an unknown branch stays null rather than 0.
     */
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
        this.countryCode = countryCode;
    }

    public ServiceType getReqType() {
        return reqType;
    }

    public void setReqType(ServiceType reqType) {
        this.reqType = reqType;
    }

    /**
     * If the category came from ProductCategory.parse, an unrecognised code was turned into PHONE,
     * so a logged PHONE does not prove the device was a phone.
     */
    public ProductCategory getCategory() {
        return category;
    }

    public void setCategory(ProductCategory category) {
        this.category = category;
    }

    /**
     * The result is stored as free text rather than as a code.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The Date is held by reference, so later changes to the passed object show up in this log
     * entry.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}

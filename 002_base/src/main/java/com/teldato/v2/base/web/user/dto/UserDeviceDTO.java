/*
 * Collects what is known about one user's device, such as model, CSC, IMEI, serial number and
 * product code, along with sales names, two dates and the account keys it belongs to. Every field
 * is a nullable object with a plain getter and setter. Date values are kept as the same instances
 * that callers pass in.
 */
package com.teldato.v2.base.web.user.dto;

import java.util.Date;

public class UserDeviceDTO {

    private String model;   // model name

    private String csc;

    private String imei;    // imei number

    private String branchName;

    private String marketingName;

    private Date firstCallDate;

    /**
     * The field name starts with a capital letter, so bean tools see it only through
     * getMarketingDate and setMarketingDate, as the property marketingDate.
     */
    private Date MarketingDate;

    private String membersId; // 계정에 연결된 GUID

    private String serialNumber;

    private String accountId; // 계정 아이디

    private String productCode;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getMarketingName() {
        return marketingName;
    }

    public void setMarketingName(String marketingName) {
        this.marketingName = marketingName;
    }

    public Date getFirstCallDate() {
        return firstCallDate;
    }

    public void setFirstCallDate(Date firstCallDate) {
        this.firstCallDate = firstCallDate;
    }

    public Date getMarketingDate() {
        return MarketingDate;
    }

    public void setMarketingDate(Date marketingDate) {
        // No this. is needed here because the parameter differs from the field by case.
        MarketingDate = marketingDate;
    }

    public String getMembersId() {
        return membersId;
    }

    public void setMembersId(String membersId) {
        this.membersId = membersId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}

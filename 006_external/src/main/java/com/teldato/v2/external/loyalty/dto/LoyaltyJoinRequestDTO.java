/*
 * Carries the device, carrier, locale and marketing-consent values for a loyalty join request as
 * plain bean properties, with a toString that lists every field. All values are Strings except the
 * consent flag, so no format, length or presence is checked in this class.
 */
package com.teldato.v2.external.loyalty.dto;

public class LoyaltyJoinRequestDTO {
    private String carrierSalesCode;        // 통신사 코드
    /**
     * Kept as an unparsed String, so the caller must supply it in the format the receiving side
     * expects.
     */
    private String deviceFirstCallDate;     // 단말 최초 사용일
    private String deviceImei;              // 단말 imei
    private String deviceModelName;         // 단말 모델명
    private String deviceProductCode;       // 단말 product code
    private String deviceSerialNo;          // 디바이스 시리얼 넘버
    private String languageCode;            // 언어 코드
    private String mobileCountryCode;       // 국가 코드
    /**
     * A primitive boolean, so it is false unless set to true. If this class is serialized with
     * Jackson's default naming, the is-prefixed getter yields the JSON key
     * receiveMarketingInformationYn.
     */
    private boolean receiveMarketingInformationYn;  // 마케팅 수신 동의 여부

    public String getCarrierSalesCode() {
        return carrierSalesCode;
    }

    public void setCarrierSalesCode(String carrierSalesCode) {
        this.carrierSalesCode = carrierSalesCode;
    }

    public String getDeviceFirstCallDate() {
        return deviceFirstCallDate;
    }

    public void setDeviceFirstCallDate(String deviceFirstCallDate) {
        this.deviceFirstCallDate = deviceFirstCallDate;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public String getDeviceProductCode() {
        return deviceProductCode;
    }

    public void setDeviceProductCode(String deviceProductCode) {
        this.deviceProductCode = deviceProductCode;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public boolean isReceiveMarketingInformationYn() {
        return receiveMarketingInformationYn;
    }

    public void setReceiveMarketingInformationYn(boolean receiveMarketingInformationYn) {
        this.receiveMarketingInformationYn = receiveMarketingInformationYn;
    }

    /**
     * Lists every field, with String values wrapped in single quotes and the boolean unquoted; a
     * null String prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "LoyaltyJoinRequestDTO{" +
                "carrierSalesCode='" + carrierSalesCode + '\'' +
                ", deviceFirstCallDate='" + deviceFirstCallDate + '\'' +
                ", deviceImei='" + deviceImei + '\'' +
                ", deviceModelName='" + deviceModelName + '\'' +
                ", deviceProductCode='" + deviceProductCode + '\'' +
                ", deviceSerialNo='" + deviceSerialNo + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", mobileCountryCode='" + mobileCountryCode + '\'' +
                ", receiveMarketingInformationYn=" + receiveMarketingInformationYn +
                '}';
    }
}

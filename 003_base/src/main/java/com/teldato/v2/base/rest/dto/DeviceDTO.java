/*
 * Serializable bean describing a device, with a nested bean for its marketing details. Both
 * classes ignore unknown JSON properties when read, so extra input fields are dropped instead of
 * causing a failure.
 */
package com.teldato.v2.base.rest.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceDTO implements Serializable {

    /**
     * The serialVersionUID is fixed, so serialized instances stay readable across builds until it
     * is changed.
     */
    private static final long serialVersionUID = -9154217619793278978L;

    private String modelName;

    private MarketingNameDTO marketingName;

    private String deviceType;

    private String remark;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public MarketingNameDTO getMarketingName() {
        return marketingName;
    }

    public void setMarketingName(MarketingNameDTO marketingName) {
        this.marketingName = marketingName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // marketingName is the nested object, so its own toString appears inside the quotes. For
        // example: marketingName='MarketingNameDTO{marketingId=7, marketingName='X',
        // manualURL='null'}'. A null prints as 'null'.
        return "DeviceDTO{" + "modelName='" + modelName + '\'' + ", marketingName='" + marketingName + '\''
                + ", deviceType='" + deviceType + '\'' + ", remark='" + remark + '\'' + '}';
    }

    /**
     * Static, so Jackson can create it through the implicit no-argument constructor without an
     * enclosing DeviceDTO.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MarketingNameDTO implements Serializable {
        private static final long serialVersionUID = 5989196125378235962L;

        /**
         * Boxed, so an id that is absent from the input stays null.
         */
        private Long marketingId;

        private String marketingName;

        private String manualURL;

        public Long getMarketingId() {
            return marketingId;
        }

        public void setMarketingId(Long marketingId) {
            this.marketingId = marketingId;
        }

        public String getMarketingName() {
            return marketingName;
        }

        public void setMarketingName(String marketingName) {
            this.marketingName = marketingName;
        }

        public String getManualURL() {
            return manualURL;
        }

        public void setManualURL(String manualURL) {
            this.manualURL = manualURL;
        }

        @Override
        public String toString() {
            return "MarketingNameDTO{" + "marketingId=" + marketingId + ", marketingName='" + marketingName + '\''
                    + ", manualURL='" + manualURL + '\'' + '}';
        }
    }
}

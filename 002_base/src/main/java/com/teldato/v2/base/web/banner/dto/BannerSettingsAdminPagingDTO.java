/*
 * Holds one page of banner setting rows together with the total row count and the total page
 * count. It is filled either through setters after the no-arg constructor or through the nested
 * Builder. Builder collects the three values, and build() passes the builder to the public
 * constructor, which assigns them across. The list is stored by reference, not copied. totalPage
 * is a primitive int and is 0 when never set, while settings and totalCount stay null.
 */
package com.teldato.v2.base.web.banner.dto;

import java.util.List;

public class BannerSettingsAdminPagingDTO {

    private List<BannerSettingAdminDTO> settings;
    private Long totalCount;
    private int totalPage;

    public BannerSettingsAdminPagingDTO() {
    }

    /**
     * Reads the builder's private fields directly, which the enclosing class is allowed to do with
     * its nested class.
     */
    public BannerSettingsAdminPagingDTO(Builder builder) {
        this.settings = builder.settings;
        this.totalCount = builder.totalCount;
        this.totalPage = builder.totalPage;
    }

    public static class Builder {
        private List<BannerSettingAdminDTO> settings;
        private Long totalCount;
        private int totalPage;

        public Builder() {
        }

        public Builder setSettings(List<BannerSettingAdminDTO> settings) {
            this.settings = settings;
            return this;
        }

        public Builder setTotalCount(Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder setTotalPage(int totalPage) {
            this.totalPage = totalPage;
            return this;
        }

        /**
         * Each call creates a new DTO from the builder's current values, and the builder can be
         * reused afterwards.
         */
        public BannerSettingsAdminPagingDTO build() {
            return new BannerSettingsAdminPagingDTO(this);
        }

    }

    public List<BannerSettingAdminDTO> getSettings() {
        return settings;
    }

    public void setSettings(List<BannerSettingAdminDTO> settings) {
        this.settings = settings;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}

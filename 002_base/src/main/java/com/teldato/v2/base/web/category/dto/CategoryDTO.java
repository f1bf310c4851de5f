/*
 * Serializable JSON view of a category, with localized text, image URLs, log types and a
 * modification time. Jackson drops empty values and a few internal fields on output, and the
 * Swagger annotations document the remaining fields. Both log type settings exist twice: as an
 * integer value kept out of JSON and as a list of names that appears in JSON. Every field has a
 * plain getter and setter with no checks and no derivation between fields.
 */
package com.teldato.v2.base.web.category.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Jackson skips these names on both serialization and deserialization; logTypeValue and
 * logTypeWifiValue therefore never reach clients, even though they have getters.
 */
@JsonIgnoreProperties({"categoryNode", "category", "logTypeValue", "logTypeWifiValue"})
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class CategoryDTO implements Serializable {
    // A fixed version id keeps serialized instances compatible as long as the field layout stays
    // compatible.
    private static final long serialVersionUID = 6976122203530898055L;

    // The JSON key is id, not categoryId, so clients must send and read id.
    @JsonProperty("id")
    @ApiModelProperty(value = "Category ID", example = "9")
    private Long categoryId;

    @ApiModelProperty(value = "Category language", example = "en_US")
    private String language;

    @ApiModelProperty(value = "Category name", example = "Networking/Connectivity")
    private String name;

    @ApiModelProperty(value = "Description", example = "How do I connect to Wi-Fi?")
    private String description;

    // Hidden only from the API docs; Jackson still writes imageURL when it is non-empty.
    @ApiModelProperty(hidden =true)
    private String imageURL;

    @ApiModelProperty(value = "Banner image URL", example = "http://img.app.example/default/category/banner/faq_banner_network_20170919051759922.png")
    private String bannerURL;

    @ApiModelProperty(value = "Large banner image URL", example = "http://img.app.example/default/category/banner/t_faq_banner_network_20170919051800861.png")
    private String largeBannerURL;

    @ApiModelProperty(value = "Icon image URL", example = "http://img.app.example/category/v2_icon/faq_list_ic_network_20170125070351792.png")
    private String icon;

    // Integer form of the log type, kept out of JSON by the ignore list; clients see the logTypes
    // list instead.
    @ApiModelProperty(hidden = true)
    private int logTypeValue;

    @ApiModelProperty(value = "Log type for this category when using mobile data and wi-fi", example = "['FULLDUMP']")
    private List<String> logTypes;

    // Integer form of the Wi-Fi log type, excluded from JSON the same way as logTypeValue.
    @ApiModelProperty(hidden = true)
    private int logTypeWifiValue;

    @ApiModelProperty(value = "Log type for this category when using wi-fi", example = "['FULLDUMP']")
    private List<String> logTypesForWifi;

    // The example value is milliseconds since the epoch.
    @ApiModelProperty(example = "1542872139000")
    private Date modifyDateTime;

    // Hidden from the docs, but not in the ignore list, so it still appears in JSON when set.
    @ApiModelProperty(hidden = true)
    private String categoryCode;

    // Also hidden from the docs only; a non-empty tint is serialized.
    @ApiModelProperty(hidden = true)
    private String tint;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public String getLargeBannerURL() {
        return largeBannerURL;
    }

    public void setLargeBannerURL(String largeBannerURL) {
        this.largeBannerURL = largeBannerURL;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLogTypeValue() {
        return logTypeValue;
    }

    public void setLogTypeValue(int logTypeValue) {
        this.logTypeValue = logTypeValue;
    }

    public int getLogTypeWifiValue() {
        return logTypeWifiValue;
    }

    public void setLogTypeWifiValue(int logTypeWifiValue) {
        this.logTypeWifiValue = logTypeWifiValue;
    }

    public void setLogTypes(List<String> logTypes) {
        this.logTypes = logTypes;
    }

    public List<String> getLogTypes() {
        return logTypes;
    }

    public void setLogTypesForWifi(List<String> logTypesForWifi) {
        this.logTypesForWifi = logTypesForWifi;
    }

    public List<String> getLogTypesForWifi() {
        return logTypesForWifi;
    }

    public Date getModifyDateTime() {
        return modifyDateTime;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public void setModifyDateTime(Date modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getTint() {
        return tint;
    }

    public void setTint(String tint) {
        this.tint = tint;
    }
}

/*
 * Collects the values for a CategoryDTO through chained setters and then copies them into a new
 * DTO. A caller starts with aCategoryDTO(), calls any of the with methods in any order, and
 * finishes with build(). Each with method stores its argument on the builder and returns the same
 * builder, so a later call for the same field overwrites the earlier one. Fields that are never
 * set reach the DTO as null, or as 0 for the two int fields. but() forks the current state into a
 * second builder, so variants can share a common base.
 */
package com.teldato.v2.base.web.category.dto.builder;

import com.teldato.v2.base.web.category.dto.CategoryDTO;

import java.util.Date;
import java.util.List;

public final class CategoryDTOBuilder {
  private Long categoryId;
  private String language;
  private String name;
  private String description;
  private String imageURL;
  private String bannerURL;
  private String largeBannerURL;
  private String icon;
  /**
   * A primitive int, so an unset value builds as 0 rather than null; the same holds for
   * logTypeWifiValue.
   */
  private int logTypeValue;
  /**
   * The list is stored by reference and not copied, both here and in the wifi list below.
   */
  private List<String> logTypes;
  private int logTypeWifiValue;
  private List<String> logTypesForWifi;
  private Date modifyDateTime;
  private String categoryCode;
  private String tint;

  /**
   * Private, so aCategoryDTO() is the only way to get a builder.
   */
  private CategoryDTOBuilder() {
  }

  public static CategoryDTOBuilder aCategoryDTO() {
    return new CategoryDTOBuilder();
  }

  public CategoryDTOBuilder withCategoryId(Long categoryId) {
    this.categoryId = categoryId;
    return this;
  }

  public CategoryDTOBuilder withLanguage(String language) {
    this.language = language;
    return this;
  }

  public CategoryDTOBuilder withName(String name) {
    this.name = name;
    return this;
  }

  public CategoryDTOBuilder withDescription(String description) {
    this.description = description;
    return this;
  }

  public CategoryDTOBuilder withImageURL(String imageURL) {
    this.imageURL = imageURL;
    return this;
  }

  public CategoryDTOBuilder withBannerURL(String bannerURL) {
    this.bannerURL = bannerURL;
    return this;
  }

  public CategoryDTOBuilder withLargeBannerURL(String largeBannerURL) {
    this.largeBannerURL = largeBannerURL;
    return this;
  }

  public CategoryDTOBuilder withIcon(String icon) {
    this.icon = icon;
    return this;
  }

  public CategoryDTOBuilder withLogTypeValue(int logTypeValue) {
    this.logTypeValue = logTypeValue;
    return this;
  }

  public CategoryDTOBuilder withLogTypes(List<String> logTypes) {
    this.logTypes = logTypes;
    return this;
  }

  public CategoryDTOBuilder withLogTypeWifiValue(int logTypeWifiValue) {
    this.logTypeWifiValue = logTypeWifiValue;
    return this;
  }

  public CategoryDTOBuilder withLogTypesForWifi(List<String> logTypesForWifi) {
    this.logTypesForWifi = logTypesForWifi;
    return this;
  }

  public CategoryDTOBuilder withModifyDateTime(Date modifyDateTime) {
    this.modifyDateTime = modifyDateTime;
    return this;
  }

  public CategoryDTOBuilder withCategoryCode(String categoryCode) {
    this.categoryCode = categoryCode;
    return this;
  }

  public CategoryDTOBuilder withTint(String tint) {
    this.tint = tint;
    return this;
  }

  /**
   * Returns a new builder loaded with every field of this one, so later with calls on either
   * builder leave the other unchanged. Example: base.but().withName("b") changes only the copy's
   * name. The two lists and the Date are passed as references, so both builders hold the same
   * objects.
   */
  public CategoryDTOBuilder but() {
    return aCategoryDTO().withCategoryId(categoryId).withLanguage(language).withName(name).withDescription(description).withImageURL(imageURL).withBannerURL(bannerURL).withLargeBannerURL(largeBannerURL).withIcon(icon).withLogTypeValue(logTypeValue).withLogTypes(logTypes).withLogTypeWifiValue(logTypeWifiValue).withLogTypesForWifi(logTypesForWifi).withModifyDateTime(modifyDateTime).withCategoryCode(categoryCode).withTint(tint);
  }

  /**
   * Creates a new CategoryDTO on every call and sets all fifteen fields, so calling build twice
   * gives two distinct DTOs that hold the same list and Date references.
   */
  public CategoryDTO build() {
    CategoryDTO categoryDTO = new CategoryDTO();
    categoryDTO.setCategoryId(categoryId);
    categoryDTO.setLanguage(language);
    categoryDTO.setName(name);
    categoryDTO.setDescription(description);
    categoryDTO.setImageURL(imageURL);
    categoryDTO.setBannerURL(bannerURL);
    categoryDTO.setLargeBannerURL(largeBannerURL);
    categoryDTO.setIcon(icon);
    categoryDTO.setLogTypeValue(logTypeValue);
    categoryDTO.setLogTypes(logTypes);
    categoryDTO.setLogTypeWifiValue(logTypeWifiValue);
    categoryDTO.setLogTypesForWifi(logTypesForWifi);
    categoryDTO.setModifyDateTime(modifyDateTime);
    categoryDTO.setCategoryCode(categoryCode);
    categoryDTO.setTint(tint);
    return categoryDTO;
  }
}

/*
 * Mutable holder for a list of CommonFeatureDTO objects plus two lists of type names, one for
 * common features and one for home features. Every list is null until its setter is called and is
 * stored by reference.
 */
package com.teldato.v2.base.web.commonfeature.dto;

import com.teldato.v2.base.admin.branch.dto.CommonFeatureDTO;

import java.util.List;

public class CommonFeatureAdminDTO {
  private List<CommonFeatureDTO> commonFeatures;
  /**
   * Plain strings, with no link to the entries in commonFeatures that this class checks.
   */
  private List<String> commonFeatureTypes;
  private List<String> homeFeatureTypes;

  public List<CommonFeatureDTO> getCommonFeatures() {
    return commonFeatures;
  }

  public void setCommonFeatures(List<CommonFeatureDTO> commonFeatures) {
    this.commonFeatures = commonFeatures;
  }

  public List<String> getCommonFeatureTypes() {
    return commonFeatureTypes;
  }

  public void setCommonFeatureTypes(List<String> commonFeatureTypes) {
    this.commonFeatureTypes = commonFeatureTypes;
  }

  public List<String> getHomeFeatureTypes() {
    return homeFeatureTypes;
  }

  public void setHomeFeatureTypes(List<String> homeFeatureTypes) {
    this.homeFeatureTypes = homeFeatureTypes;
  }
}

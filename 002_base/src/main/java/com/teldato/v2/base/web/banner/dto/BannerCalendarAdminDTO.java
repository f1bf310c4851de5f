/*
 * Wraps a list of BannerAdminDTO entries for a calendar view in one settable property.
 */
package com.teldato.v2.base.web.banner.dto;

import java.util.List;

public class BannerCalendarAdminDTO {

  private List<BannerAdminDTO> bannerAdminDTO;

  public List<BannerAdminDTO> getBannerAdminDTO() {
    return bannerAdminDTO;
  }

  public void setBannerAdminDTO(List<BannerAdminDTO> bannerAdminDTO) {
    this.bannerAdminDTO = bannerAdminDTO;
  }



}

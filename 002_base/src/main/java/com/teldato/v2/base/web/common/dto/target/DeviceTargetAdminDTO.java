/*
 * Mutable holder for one device target. It pairs a marketing name with its own OS target list, so
 * OS entries nest under each device.
 */
package com.teldato.v2.base.web.common.dto.target;

import java.util.List;

public class DeviceTargetAdminDTO {
  private String marketingName;
  /**
   * A boolean here, while osAll and the use fields of the CSC and OS entries are Strings.
   */
  private boolean use;
  private String osAll;
  private List<OsTargetAdminDTO> osTargetList;

  public String getMarketingName() {
    return marketingName;
  }
  public void setMarketingName(String marketingName) {
    this.marketingName = marketingName;
  }
  public boolean isUse() {
    return use;
  }
  public void setUse(boolean use) {
    this.use = use;
  }
  public String getOsAll() {
    return osAll;
  }
  public void setOsAll(String osAll) {
    this.osAll = osAll;
  }
  public List<OsTargetAdminDTO> getOsTargetList() {
    return osTargetList;
  }
  public void setOsTargetList(List<OsTargetAdminDTO> osTargetList) {
    this.osTargetList = osTargetList;
  }
}

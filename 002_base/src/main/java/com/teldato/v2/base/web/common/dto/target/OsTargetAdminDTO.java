/*
 * Mutable holder for one OS entry, with an id, an order, a name and a use flag kept as a String.
 */
package com.teldato.v2.base.web.common.dto.target;

public class OsTargetAdminDTO {
  /**
   * A Long, so it can be null when no id has been set, while osOrder defaults to 0.
   */
  private Long osId;
  private int osOrder;
  private String osName;
  private String use;

  public Long getOsId() {
    return osId;
  }

  public void setOsId(Long osId) {
    this.osId = osId;
  }

  public int getOsOrder() {
    return osOrder;
  }

  public void setOsOrder(int osOrder) {
    this.osOrder = osOrder;
  }
  public String getOsName() {
    return osName;
  }
  public void setOsName(String osName) {
    this.osName = osName;
  }
  public String getUse() {
    return use;
  }
  public void setUse(String use) {
    this.use = use;
  }
}

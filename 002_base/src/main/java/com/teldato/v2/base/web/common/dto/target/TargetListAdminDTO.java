/*
 * Mutable holder that groups the targets into three pairs, each made of an all setting and a list,
 * for devices, CSC codes and OS entries. Lists are stored and returned by reference. Device
 * entries carry their own nested OS lists, separate from osTargetList here.
 */
package com.teldato.v2.base.web.common.dto.target;

import java.util.List;

public class TargetListAdminDTO {
  /**
   * deviceAll and cscAll are Strings, while osAll below is a boolean, so an unset value is null
   * for the first two and false for the third.
   */
  private String deviceAll;
  private List<DeviceTargetAdminDTO> deviceTargetList;

  private String cscAll;
  private List<CscTargetAdminDTO> cscTargetList;

  /**
   * A primitive, so isOsAll() returns false until it is set.
   */
  private boolean osAll;
  private List<OsTargetAdminDTO> osTargetList;

  public String getDeviceAll() {
    return deviceAll;
  }
  public void setDeviceAll(String deviceAll) {
    this.deviceAll = deviceAll;
  }
  public List<DeviceTargetAdminDTO> getDeviceTargetList() {
    return deviceTargetList;
  }
  public void setDeviceTargetList(List<DeviceTargetAdminDTO> deviceTargetList) {
    this.deviceTargetList = deviceTargetList;
  }
  public String getCscAll() {
    return cscAll;
  }
  public void setCscAll(String cscAll) {
    this.cscAll = cscAll;
  }
  public List<CscTargetAdminDTO> getCscTargetList() {
    return cscTargetList;
  }
  public void setCscTargetList(List<CscTargetAdminDTO> cscTargetList) {
    this.cscTargetList = cscTargetList;
  }
  public boolean isOsAll() {
    return osAll;
  }
  public void setOsAll(boolean osAll) {
    this.osAll = osAll;
  }
  public List<OsTargetAdminDTO> getOsTargetList() {
    return osTargetList;
  }
  public void setOsTargetList(List<OsTargetAdminDTO> osTargetList) {
    this.osTargetList = osTargetList;
  }
}

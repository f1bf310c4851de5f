/*
 * Mutable holder for four target lists: marketing name, OS, MCC and CSC entries. Each list is null
 * until its setter is called. Setters store the given list and getters return that same list, so
 * changes made through either reference show up in this object.
 */
package com.teldato.v2.base.web.common.dto.target;

import java.util.List;

public class BannerTargetListAdminDTO {
  private List<MarketingNameTargetAdminDTO> marketingNameTargetList;
  private List<OsTargetAdminDTO> osTargetList;
  private List<MCCTargetAdminDTO> mccTargetList;
  /**
   * Unlike TargetListAdminDTO, there are no accompanying all values here, only the lists.
   */
  private List<CscTargetAdminDTO> cscTargetList;

  public List<MarketingNameTargetAdminDTO> getMarketingNameTargetList() {
    return marketingNameTargetList;
  }

  public void setMarketingNameTargetList(
      List<MarketingNameTargetAdminDTO> marketingNameTargetList) {
    this.marketingNameTargetList = marketingNameTargetList;
  }

  public List<OsTargetAdminDTO> getOsTargetList() {
    return osTargetList;
  }

  public void setOsTargetList(List<OsTargetAdminDTO> osTargetList) {
    this.osTargetList = osTargetList;
  }

  public List<MCCTargetAdminDTO> getMccTargetList() {
    return mccTargetList;
  }

  public void setMccTargetList(List<MCCTargetAdminDTO> mccTargetList) {
    this.mccTargetList = mccTargetList;
  }

  public List<CscTargetAdminDTO> getCscTargetList() {
    return cscTargetList;
  }

  public void setCscTargetList(List<CscTargetAdminDTO> cscTargetList) {
    this.cscTargetList = cscTargetList;
  }


}

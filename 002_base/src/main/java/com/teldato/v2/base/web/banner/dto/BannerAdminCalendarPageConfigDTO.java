/*
 * Holds the settings for a banner admin calendar page: a slot count, a slot ordering type and an
 * editable flag. All three are boxed types, so each stays null until it is set.
 */
package com.teldato.v2.base.web.banner.dto;

import com.teldato.v2.base.web.banner.enumeration.SlotOrderType;

public class BannerAdminCalendarPageConfigDTO {

  private Long slotCount;
  
  private SlotOrderType slotOrderType;
  
  private Boolean editable;

  public Long getSlotCount() {
    return slotCount;
  }

  public void setSlotCount(Long slotCount) {
    this.slotCount = slotCount;
  }

  public SlotOrderType getSlotOrderType() {
    return slotOrderType;
  }

  public void setSlotOrderType(SlotOrderType slotOrderType) {
    this.slotOrderType = slotOrderType;
  }

  public Boolean getEditable() {
    return editable;
  }

  public void setEditable(Boolean editable) {
    this.editable = editable;
  }
  
  
  
}

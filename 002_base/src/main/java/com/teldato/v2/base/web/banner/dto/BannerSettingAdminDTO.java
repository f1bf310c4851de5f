/*
 * Mutable holder for one branch's banner slot settings: the slot count, the slot order type and
 * the rolling interval, each read and written through plain getters and setters. Every field is
 * boxed, so any of them is null if it was never set.
 */
package com.teldato.v2.base.web.banner.dto;

import com.teldato.v2.base.web.banner.enumeration.SlotOrderType;

public class BannerSettingAdminDTO {
    private Long branchId;
    private Long slotCount;
    /**
     * Holds RANDOM, ORDER or null.
     */
    private SlotOrderType slotOrder;
    private Integer rollingInterval;

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public Long getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(Long slotCount) {
        this.slotCount = slotCount;
    }

    public SlotOrderType getSlotOrder() {
        return slotOrder;
    }

    public void setSlotOrder(SlotOrderType slotOrder) {
        this.slotOrder = slotOrder;
    }

    public Integer getRollingInterval() {
        return rollingInterval;
    }

    public void setRollingInterval(Integer rollingInterval) {
        this.rollingInterval = rollingInterval;
    }
}

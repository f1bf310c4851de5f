/*
 * Holds a list of DeviceAdminDTO objects under one property, so the whole list travels as a single
 * bean.
 */
package com.teldato.v2.base.web.device.dto;

import java.util.List;

public class DeviceAdminDTOListWrapper {
    private List<DeviceAdminDTO> deviceAdminDTOList;

    public List<DeviceAdminDTO> getDeviceAdminDTOList() {
        return deviceAdminDTOList;
    }

    public void setDeviceAdminDTOList(List<DeviceAdminDTO> deviceAdminDTOList) {
        this.deviceAdminDTOList = deviceAdminDTOList;
    }
}

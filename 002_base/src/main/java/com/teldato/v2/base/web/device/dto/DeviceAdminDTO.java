package com.teldato.v2.base.web.device.dto;

/**
 * One device of DeviceAdminDTOListWrapper.
 */
public class DeviceAdminDTO {
}

package com.teldato.v2.base.web.user.dto;

public class MySamsungUserDTO {

    private MySamsungUserProfileDTO user;

    private MySamsungUserDeviceDTO device;

    public MySamsungUserProfileDTO getUser() {
        return user;
    }

    public void setUser(MySamsungUserProfileDTO user) {
        this.user = user;
    }

    public MySamsungUserDeviceDTO getDevice() {
        return device;
    }

    public void setDevice(MySamsungUserDeviceDTO device) {
        this.device = device;
    }

    @Override
    public String toString() {
        // An unset user shows as null; the device is not part of this string.
        return "MySamsungUserDTO {" + user + '}';
    }
}

/*
 * Pairs two separate license agreement records, one for the user and one for the device, each an
 * EulaDTO that stays null until set.
 */
package com.teldato.v2.base.web.user.dto;

import java.io.Serializable;

public class EulaEntityDTO implements Serializable {
    private static final long serialVersionUID = 8062604946067607895L;

    private EulaDTO userEula;
    private EulaDTO deviceEula;

    public EulaDTO getUserEula() {
        return userEula;
    }

    public void setUserEula(EulaDTO userEula) {
        this.userEula = userEula;
    }

    public EulaDTO getDeviceEula() {
        return deviceEula;
    }

    public void setDeviceEula(EulaDTO deviceEula) {
        this.deviceEula = deviceEula;
    }
}

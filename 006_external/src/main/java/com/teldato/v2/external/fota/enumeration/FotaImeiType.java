/*
 * Picks IMEI or MEID formatting of a device address, each with an int code.
 */
package com.teldato.v2.external.fota.enumeration;

public enum FotaImeiType {
    IMEI(0),
    MEID(1);

    private final int value;

    FotaImeiType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

package com.teldato.v2.external.dir.enumeration;

public enum IdType {
    /**
     * <pre>
     * IMEI Type
     * </pre>
     */
    IMEI,

    /**
     * <pre>
     * S/N Type
     * </pre>
     */
    SN;
}

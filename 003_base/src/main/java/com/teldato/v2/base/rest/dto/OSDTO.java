/*
 * Carries an OS id and its order; unknown JSON keys are skipped on read, so only these two values
 * are taken from an answer.
 */
package com.teldato.v2.base.rest.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Answer of the common module's OS lookup. Cached, so it stays Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OSDTO implements Serializable {

    private static final long serialVersionUID = 3127546893025165914L;

    /**
     * A primitive long and a primitive int, so a key missing from the answer leaves 0 rather than
     * null.
     */
    private long osId;

    private int osOrder;

    public long getOsId() {
        return osId;
    }

    public void setOsId(long osId) {
        this.osId = osId;
    }

    public int getOsOrder() {
        return osOrder;
    }

    public void setOsOrder(int osOrder) {
        this.osOrder = osOrder;
    }
}

/*
 * Per-model counters within one carrier, where carrierId and model identify the row and tester,
 * register and deregister hold the counts. CarrierSummary lists these rows in carrierModelList.
 */
package com.teldato.v2.base.web.beta.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and changing
 * fields changes the serial form.
 */
@SuppressWarnings("serial")
public class CarrierModelSummary implements Serializable {
    /**
     * This is a primitive long, so carrierId is 0 rather than null when unset.
     */
    private long carrierId;
    private String model;
    private int tester;
    private int register;
    private int deregister;

    public long getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(long carrierId) {
        this.carrierId = carrierId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getTester() {
        return tester;
    }

    public void setTester(int tester) {
        this.tester = tester;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getDeregister() {
        return deregister;
    }

    public void setDeregister(int deregister) {
        this.deregister = deregister;
    }
}

/*
 * Per-carrier row of the tester summary: carrier id and name, a limitation, an allowToJoin flag,
 * and tester, register and deregister counts. It also nests a list of CarrierModelSummary rows for
 * the carrier's models. Nothing here checks that the nested counts add up to the carrier's own
 * counts.
 */
package com.teldato.v2.base.web.beta.dto;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape and it shifts
 * whenever fields change.
 */
@SuppressWarnings("serial")
public class CarrierSummary implements Serializable {
    private long carrierId;
    private String carrierName;

    private int limitation;
    /**
     * This is a primitive boolean, so an unset flag reads false.
     */
    private boolean allowToJoin;
    private int tester;
    private int register;
    private int deregister;

    /**
     * Stored and returned as the same list reference, so changes made through the getter affect
     * this object, and the list stays null until set.
     */
    private List<CarrierModelSummary> carrierModelList;

    public long getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(long carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public int getLimitation() {
        return limitation;
    }

    public void setLimitation(int limitation) {
        this.limitation = limitation;
    }

    public boolean isAllowToJoin() {
        return allowToJoin;
    }

    public void setAllowToJoin(boolean allowToJoin) {
        this.allowToJoin = allowToJoin;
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

    public List<CarrierModelSummary> getCarrierModelList() {
        return carrierModelList;
    }

    public void setCarrierModelList(List<CarrierModelSummary> carrierModelList) {
        this.carrierModelList = carrierModelList;
    }
}

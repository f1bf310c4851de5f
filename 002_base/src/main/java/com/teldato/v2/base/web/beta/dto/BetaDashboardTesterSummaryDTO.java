/*
 * Holds tester totals for the dashboard: tester, limitation, register and deregister counts. It
 * also keeps a per-carrier breakdown in carrierList, where each CarrierSummary repeats these
 * counters and holds its own per-model list.
 */
package com.teldato.v2.base.web.beta.dto;

import java.io.Serializable;
import java.util.List;

public class BetaDashboardTesterSummaryDTO implements Serializable {
    private int tester;
    private int limitation;
    private int register;
    private int deregister;

    /**
     * Null until set; the totals above are stored separately and are not computed from this list.
     */
    private List<CarrierSummary> carrierList;

    public int getTester() {
        return tester;
    }

    public void setTester(int tester) {
        this.tester = tester;
    }

    public int getLimitation() {
        return limitation;
    }

    public void setLimitation(int limitation) {
        this.limitation = limitation;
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

    public List<CarrierSummary> getCarrierList() {
        return carrierList;
    }

    public void setCarrierList(List<CarrierSummary> carrierList) {
        this.carrierList = carrierList;
    }
}

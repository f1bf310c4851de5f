/*
 * Pairs a buyer-code id with its csc string as a serializable bean.
 */
package com.teldato.v2.base.admin.branch.dto;

import java.io.Serializable;

public class BuyerCodeDTO implements Serializable {
    /**
     * Fixed, so serialized instances stay readable after recompiling; changing it rejects earlier
     * streams.
     */
    private static final long serialVersionUID = -6297893029405887773L;
    private Long buyerCodeId;
    private String csc;

    public BuyerCodeDTO() {
    }

    public Long getBuyerCodeId() {
        return buyerCodeId;
    }

    public void setBuyerCodeId(Long buyerCodeId) {
        this.buyerCodeId = buyerCodeId;
    }

    public String getCsc() {
        return csc;
    }

    public void setCsc(String csc) {
        this.csc = csc;
    }
}

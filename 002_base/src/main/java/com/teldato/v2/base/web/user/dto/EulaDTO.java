/*
 * Records one license agreement: whether it was given and when. A new instance reads as not
 * agreed, with no date.
 */
package com.teldato.v2.base.web.user.dto;

import java.io.Serializable;
import java.util.Date;

public class EulaDTO implements Serializable {
    private static final long serialVersionUID = -1516918382759098525L;

    /**
     * These fields are package-private, so classes in this package can read or set them without
     * the accessors.
     */
    boolean eulaAgreement = false;
    Date eulaAgreementDate = null;

    public boolean isEulaAgreement() {
        return eulaAgreement;
    }

    public void setEulaAgreement(boolean eulaAgreement) {
        this.eulaAgreement = eulaAgreement;
    }

    public Date getEulaAgreementDate() {
        return eulaAgreementDate;
    }

    public void setEulaAgreementDate(Date eulaAgreementDate) {
        this.eulaAgreementDate = eulaAgreementDate;
    }
}

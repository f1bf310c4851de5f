/*
 * Holds the status block that MyProductResponseBodyDTO reads from MsgReturn: a numeric EStatus and
 * free-text ERemarks.
 */
package com.teldato.v2.external.myproduct.dto.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MyProductErrorMessageDTO implements Serializable {

    /**
     * A primitive int, so when EStatus is absent from the JSON the status reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    @JsonProperty("EStatus")
    private int errorStatus;

    @JsonProperty("ERemarks")
    private String errorRemarks;

    public int getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getErrorRemarks() {
        return errorRemarks;
    }

    public void setErrorRemarks(String errorRemarks) {
        this.errorRemarks = errorRemarks;
    }

    @Override
    public String toString() {
        return "MyProductErrorMessageDTO{" +
                "errorStatus='" + errorStatus + '\'' +
                ", errorRemarks='" + errorRemarks + '\'' +
                '}';
    }
}

package com.teldato.v2.external.dir.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@SuppressWarnings("serial")
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirstRegDTResponse implements Serializable {

    /** First Registration Date */
    private String firstRegDate;

    /**
     * @return the firstRegDate
     */
    public String getFirstRegDate() {
        return firstRegDate;
    }

    /**
     * @param firstRegDate the firstRegDate to set
     */
    public void setFirstRegDate(String firstRegDate) {
        this.firstRegDate = firstRegDate;
    }
}

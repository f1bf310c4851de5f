/*
 * Request body that pairs the IvContact string with an untyped Input payload; it is the concrete
 * MyProductBaseRequestBodyDTO subtype that fits MyProductRequestDTO.body.
 */
package com.teldato.v2.external.myproduct.dto.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MyProductRequestBodyDTO extends MyProductBaseRequestBodyDTO implements Serializable {

    @JsonProperty("IvContact")
    private String contactPermission;

    @JsonProperty("Input")
    private Object input;

    public String getContactPermission() {
        return contactPermission;
    }

    public void setContactPermission(String contactPermission) {
        this.contactPermission = contactPermission;
    }

    public Object getInput() {
        return input;
    }

    public void setInput(Object input) {
        this.input = input;
    }

    @Override
    public String toString() {
        return "MyProductRequestBodyDTO{" +
                "contactPermission='" + contactPermission + '\'' +
                ", input=" + input +
                '}';
    }
}

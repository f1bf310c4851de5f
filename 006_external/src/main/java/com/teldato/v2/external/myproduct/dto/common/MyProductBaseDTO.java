package com.teldato.v2.external.myproduct.dto.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Base of every payload sent through MyProductService. The country is read for the request
 * header (Country) and is not written into the payload itself; subclasses that send a
 * country override the accessors with their own field and key.
 */
@JsonIgnoreProperties({"country"})
public class MyProductBaseDTO implements Serializable {

    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}

/*
 * Holds one city name read from or written to the JSON key "City" through Jackson.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CityDTO {
    @JsonProperty("City")
    String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}

package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One customer center of a product's or a country's customer care. Unknown incoming fields are
 * ignored, and null or empty fields are left out of the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerCenterDTO implements Serializable {
    private static final long serialVersionUID = 45588524944960824L;
}

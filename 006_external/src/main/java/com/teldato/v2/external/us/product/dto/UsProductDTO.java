package com.teldato.v2.external.us.product.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Product sent to the US product service in register and remove calls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsProductDTO {

}

/*
 * Has no properties; Jackson reads any object into it and keeps none of the values.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyResultDTO implements Serializable {
    private static final long serialVersionUID = 219601384538376255L;

}

/*
 * With no fields and unknown properties ignored, every key in the JSON is dropped on read.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyRegionalDTO implements Serializable {
    private static final long serialVersionUID = -8873631239707428782L;

}

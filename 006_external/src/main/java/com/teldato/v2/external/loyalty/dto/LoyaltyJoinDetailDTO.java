/*
 * Declares no fields, so with unknown properties ignored any JSON object reads into an empty
 * instance.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyJoinDetailDTO implements Serializable {
    private static final long serialVersionUID = -7281960329693989755L;

}

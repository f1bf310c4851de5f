package com.teldato.v2.external.cdm.dto.product;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of an interaction's Products list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CdmProductDTO {

}

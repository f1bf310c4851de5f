package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of the item list in CenterInfoResponseDTO.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CenterInfoDTO {

}

package com.teldato.v2.external.scloud.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PreSignedLinkResultDTO {

}

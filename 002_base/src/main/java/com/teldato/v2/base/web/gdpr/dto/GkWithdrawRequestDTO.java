package com.teldato.v2.base.web.gdpr.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the gatekeeper to a withdraw request. Unknown keys are ignored, because the answer is
 * also read by a plain ObjectMapper.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class GkWithdrawRequestDTO {

    @JsonProperty("gk_id")
    private String gkId;

    @JsonProperty("sa_guid")
    private String saGuid;

    @JsonProperty("service_code")
    private String serviceCode;

    @JsonProperty("reason")
    private String reason;
}

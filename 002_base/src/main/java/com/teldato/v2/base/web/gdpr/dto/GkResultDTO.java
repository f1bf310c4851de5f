package com.teldato.v2.base.web.gdpr.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Result of one gatekeeper ticket, uploaded to the gatekeeper and read back from its answer.
 * Unknown keys are ignored, because the answer is also read by a plain ObjectMapper; null fields are
 * left out of the JSON.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GkResultDTO {

    @JsonProperty("service_code")
    private String serviceCode;

    @JsonProperty("gk_id")
    private String gkId;

    @JsonProperty("result_code")
    private String resultCode;

    @JsonProperty("event_type")
    private String eventType;

    @JsonProperty("event_sub_type")
    private String eventSubType;

    @JsonProperty("reason")
    private String reason;

    @JsonProperty("password")
    private String password;

    @JsonProperty("provided_link")
    private List<GkDownloadDTO> gkDownloadDTOList;
}

package com.teldato.v2.base.web.gdpr.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * One provided download link of a gatekeeper ticket or result. Unknown keys are ignored, and null
 * fields are left out of the JSON.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GkDownloadDTO {

    @JsonProperty("link")
    private String downloadUrl;

    @JsonProperty("exp_date")
    private String expireDate;

    @JsonProperty("file_name")
    private String fileName;

    @JsonProperty("file_size")
    private Long fileSize;

}

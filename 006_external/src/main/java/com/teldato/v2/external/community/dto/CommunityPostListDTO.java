package com.teldato.v2.external.community.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityPostListDTO implements Serializable {

	private static final long serialVersionUID = -4511273625180943372L;

}

package com.teldato.v2.base.web.common.dto.target;

/**
 * One network target of a banner.
 */
public class NetworkTargetItemDTO {
}

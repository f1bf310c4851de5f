package com.teldato.v2.base.web.common.dto.target;

/**
 * One marketing name target of a banner.
 */
public class MarketingNameTargetAdminDTO {
}

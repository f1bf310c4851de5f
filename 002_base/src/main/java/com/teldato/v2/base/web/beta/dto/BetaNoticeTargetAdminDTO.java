package com.teldato.v2.base.web.beta.dto;

/**
 * One target of a beta notice.
 */
public class BetaNoticeTargetAdminDTO {
}

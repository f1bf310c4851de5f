package com.teldato.v2.base.web.gdpr.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * One platform of a GDPR erase request in the admin view.
 */
@Getter
@Setter
public class GdprErasePlatformAdminDTO {

}

/*
 * Pairs a GDPR type string with a list of per-platform admin entries.
 */
package com.teldato.v2.base.web.gdpr.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GdprEraseAdminDTO {

    private String gdprType;

    private List<GdprErasePlatformAdminDTO> platformList;

}

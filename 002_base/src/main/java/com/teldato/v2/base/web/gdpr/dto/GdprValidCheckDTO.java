/*
 * Result of a GDPR validity check for one ticket id and guid pair.
 */
package com.teldato.v2.base.web.gdpr.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GdprValidCheckDTO {

    private String ticketId;

    private String guid;

    private boolean valid;

}

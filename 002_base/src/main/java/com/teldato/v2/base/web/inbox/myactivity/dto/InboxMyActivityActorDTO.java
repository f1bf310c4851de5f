package com.teldato.v2.base.web.inbox.myactivity.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Actor of an inbox activity. NON_EMPTY leaves null and empty fields out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class InboxMyActivityActorDTO implements Serializable {
    private static final long serialVersionUID = -4274723617574914701L;
}

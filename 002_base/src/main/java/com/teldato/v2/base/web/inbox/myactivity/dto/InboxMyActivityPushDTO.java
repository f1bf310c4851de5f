package com.teldato.v2.base.web.inbox.myactivity.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Activity pushed to the club inbox as a JSON body. NON_EMPTY leaves null and empty fields out of
 * the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class InboxMyActivityPushDTO implements Serializable {
    private static final long serialVersionUID = 3309164205937727156L;

    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}

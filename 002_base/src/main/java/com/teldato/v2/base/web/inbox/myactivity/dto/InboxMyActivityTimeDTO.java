/*
 * Holds two optional timestamps, activity and notice, as a small Serializable value object.
 */
package com.teldato.v2.base.web.inbox.myactivity.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.Date;

/**
 * NON_EMPTY makes Jackson drop whichever date is null, so an object with only activity set
 * serializes with just that one key.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class InboxMyActivityTimeDTO implements Serializable {
    private static final long serialVersionUID = 4668969111838486614L;

    private Date activity;
    private Date notice;

    public Date getActivity() {
        return activity;
    }

    public void setActivity(Date activity) {
        this.activity = activity;
    }

    public Date getNotice() {
        return notice;
    }

    public void setNotice(Date notice) {
        this.notice = notice;
    }
}

/*
 * Two push operations toward Galaxy Club; the shown implementation returns true only when its POST
 * receives a non-null response body.
 */
package com.teldato.v2.external.galaxyclub.service;

import com.teldato.v2.base.web.inbox.myactivity.dto.InboxMyActivityPushDTO;
import com.teldato.v2.external.galaxyclub.dto.FeedbackRequestDTO;

public interface IGalaxyClubService {
    boolean sendFeedback(FeedbackRequestDTO requestDTO);

    boolean sendMyProduct(InboxMyActivityPushDTO requestDTO);
}

/*
 * Contract for fetching feedback counts for one main type, subtype, branch and beta project.
 */
package com.teldato.v2.external.analytics.service;

import com.teldato.v2.external.analytics.dto.FeedbackRecentMonthCountDTO;

public interface IFeedbackAnalyticsService {
    FeedbackRecentMonthCountDTO getFeedbackRecentMonthCount(String mainType, String subType, Long branchId, int betaProjectId);
}

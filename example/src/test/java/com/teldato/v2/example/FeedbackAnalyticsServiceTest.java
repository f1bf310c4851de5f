/*
 * Checks the feedback-count client in two cases. A known main and sub type returns the counts the
 * stub derives from its seed feedback. An unknown main type, which the stub rejects, yields a
 * zeroed DTO rather than an exception.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.teldato.v2.external.analytics.dto.FeedbackRecentMonthCountDTO;
import com.teldato.v2.external.analytics.service.IFeedbackAnalyticsService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * FeedbackAnalyticsService against the analytics stand-in, which counts the seed feedback.
 */
public class FeedbackAnalyticsServiceTest extends StubsContextTest {

    @Autowired
    private IFeedbackAnalyticsService feedbackAnalyticsService;

    @Test
    public void countForAMainAndSubType() {
        FeedbackRecentMonthCountDTO count = feedbackAnalyticsService.getFeedbackRecentMonthCount("ERROR", "CAMERA", 1L, 0);

        // Of 4 feedbacks, 1 is closed, so closedPercent is 1 / 4 × 100 = 25.0; the other 3 split
        // one each into green, yellow and red.
        assertEquals(4, count.getAllCount());
        assertEquals(1, count.getClosedCount());
        assertEquals(1, count.getOpenedGreenCount());
        assertEquals(1, count.getOpenedYellowCount());
        assertEquals(1, count.getOpenedRedCount());
        assertEquals(25.0, count.getClosedPercent(), 0.001);
        assertNotNull(count.getLastHourDt());
    }

    @Test
    public void zeroedAnswerWhenTheServerFails() {
        // The stand-in answers 404 for a main type it does not know.
        FeedbackRecentMonthCountDTO count = feedbackAnalyticsService.getFeedbackRecentMonthCount("UNKNOWN", "CAMERA", 1L, 0);

        // A zero count and a null last-hour time mark the fallback result, and the call itself
        // must not throw.
        assertEquals(0, count.getAllCount());
        assertNull(count.getLastHourDt());
    }
}

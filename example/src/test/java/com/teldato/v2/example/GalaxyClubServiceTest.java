package com.teldato.v2.example;

import static org.junit.Assert.assertTrue;

import com.teldato.v2.base.web.inbox.myactivity.dto.InboxMyActivityPushDTO;
import com.teldato.v2.external.galaxyclub.dto.FeedbackRequestDTO;
import com.teldato.v2.external.galaxyclub.service.IGalaxyClubService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * GalaxyClubService against the GalaxyClub stand-in, which checks the client id and the client
 * secret the service decrypts with the members key.
 */
public class GalaxyClubServiceTest extends StubsContextTest {

    @Autowired
    private IGalaxyClubService galaxyClubService;

    @Test
    public void feedbackAndMyProductPushesAreAccepted() {
        InboxMyActivityPushDTO myProduct = new InboxMyActivityPushDTO();
        myProduct.setGuid("k7Qm2xW9pL");

        assertTrue(galaxyClubService.sendFeedback(
                new FeedbackRequestDTO("ERROR", "F-1", "Camera closes", 1, false, 0, "k7Qm2xW9pL", "PHONE")));
        assertTrue(galaxyClubService.sendMyProduct(myProduct));
    }
}

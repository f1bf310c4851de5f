/*
 * Checks that the community client turns the stub answers into its DTOs and maps. It reads a
 * member's community home by guid, and for a branch region and country it reads the home, the
 * category tree and the config map. Each test calls the injected service and asserts on values
 * seeded in the stubs, so changing the seed data changes the expected numbers here.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;

import com.teldato.v2.base.web.branch.enumeration.Region;
import com.teldato.v2.external.community.dto.CommunityHomeDetailDTO;
import com.teldato.v2.external.community.service.ICommunityExternalService;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * CommunityExternalService against the community and Khoros cache stand-ins.
 */
public class CommunityExternalServiceTest extends StubsContextTest {

    @Autowired
    private ICommunityExternalService communityExternalService;

    @Test
    public void communityHomeForAGuid() {
        CommunityHomeDetailDTO home = communityExternalService.getCommunityHome("KR", "k7Qm2xW9pL", 0);

        assertEquals(2, home.getNewBadgeCount());
        assertEquals(1, home.getPosts().getTotalCount());
        assertEquals("Camera tips", home.getPosts().getItems().get(0).get("title"));
    }

    @Test
    public void khorosHomeCategoriesAndConfigForABranchRegion() {
        Map<String, Object> home = communityExternalService.getKhorosHome(Region.EU, "GB");
        // getKhorosCategories returns Object; the cast holds because the stub answers a JSON
        // object, which arrives as nested maps and lists.
        Map<?, ?> categories = (Map<?, ?>) communityExternalService.getKhorosCategories(Region.EU, "GB");
        Map<String, String> config = communityExternalService.getKhorosConfigMap(Region.EU, "GB");

        assertEquals("eu", home.get("community"));
        assertEquals(2, home.get("categoryCount"));
        // The categories follow a data, then items layout, and the first item must be the GB
        // phones category, so the order of items in the stub answer matters.
        List<?> items = (List<?>) ((Map<?, ?>) categories.get("data")).get("items");
        assertEquals("gb-phones", ((Map<?, ?>) items.get(0)).get("id"));
        // Host, community and instance all carry the EU region, which shows that Region.EU selects
        // the per-region settings.
        assertEquals("http://127.0.0.1:18080/khoros/eu", config.get("hostbase"));
        assertEquals("community-eu", config.get("communityId"));
        assertEquals("instance-eu", config.get("instanceId"));
    }
}

package com.teldato.v2.auth.common.userdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withBadRequest;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.teldato.v2.auth.common.config.RestTemplateConfiguration;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

public class MembersUserDetailsServiceTest {

  private static final String BRANCH = "{\"branchId\":7,\"countryCode\":\"DE\",\"branchCountryCodes\":[\"AT\"],\"extra\":1}";

  private final MembersUserDetailsService service = new MembersUserDetailsService();
  private final MockHttpServletRequest request = new MockHttpServletRequest();
  private MockRestServiceServer server;

  @Before
  public void setUp() {
    RestTemplate loadBalanced = new RestTemplateConfiguration().loadBalanced();
    server = MockRestServiceServer.bindTo(loadBalanced).build();
    ReflectionTestUtils.setField(service, "loadBalanced", loadBalanced);
    ReflectionTestUtils.setField(service, "userRestUrl", "http://user/users");
    ReflectionTestUtils.setField(service, "userModuleRestUrl", "http://user-module/users");
    ReflectionTestUtils.setField(service, "commonRestUrl", "http://common-module/common");
    ReflectionTestUtils.setField(service, "request", request);
    request.setAttribute("csc", "DBT");
    request.setAttribute("mcc", "262");
  }

  private void expectUser(String guid, String user) {
    server.expect(requestTo("http://user/users/" + guid)).andRespond(withSuccess(user, MediaType.APPLICATION_JSON));
    server.expect(requestTo("http://common-module/common/branch/search?csc=DBT&mcc=262"))
        .andRespond(withSuccess(BRANCH, MediaType.APPLICATION_JSON));
  }

  private void assertFails(String guid, TeldaToErrorCode code) {
    try {
      service.loadUserByUsername(guid);
      fail();
    } catch (TeldaToBadRequestException e) {
      assertEquals(code, e.getError().getTeldaToErrorCode());
    }
    server.verify();
    server.reset();
  }

  @Test
  public void firstSignInGivesDetailsAndRegistersDevice() {
    request.setParameter("dvc_uuid", "SER1");
    expectUser("guid000001", "{\"membersId\":\"m1\",\"accountId\":\"guid000001\",\"firstName\":\"A\","
        + "\"authorities\":[\"ROLE_PREVIEW\"],\"userDevices\":[]}");
    server.expect(requestTo("http://user-module/users/m1/branch?branchId=7&serialNo=SER1&countryCode=DE"))
        .andExpect(method(HttpMethod.PUT)).andRespond(withSuccess());
    server.expect(requestTo("http://user-module/users/m1/device")).andExpect(method(HttpMethod.POST))
        .andExpect(jsonPath("$.deviceUUID").value("SER1")).andExpect(jsonPath("$.accountId").value("guid000001"))
        .andRespond(withSuccess("{\"serialNumber\":\"SER1\"}", MediaType.APPLICATION_JSON));

    MembersUserDetails details = service.loadUserByUsername("guid000001");

    server.verify();
    assertEquals("m1", details.getMembersId());
    assertEquals("guid000001", details.getGuid());
    assertEquals("ROLE_PREVIEW", details.getAuthorities().iterator().next().getAuthority());

    // Without dvc_uuid the branch is updated with no serial and no device is registered.
    server.reset();
    request.removeParameter("dvc_uuid");
    expectUser("guid000005", "{\"membersId\":\"m5\",\"accountId\":\"guid000005\"}");
    server.expect(requestTo("http://user-module/users/m5/branch?branchId=7&serialNo&countryCode=DE"))
        .andExpect(method(HttpMethod.PUT)).andRespond(withSuccess());
    assertEquals("m5", service.loadUserByUsername("guid000005").getMembersId());
    server.verify();
  }

  @Test
  public void lockedUsersAreRejectedByChannel() {
    String locked = "{\"membersId\":\"m2\",\"accountId\":\"guid000002\",\"gdprProtected\":true}";
    for (String[] c : new String[][] {{"GDPR", "GDPR_PROTECTED"}, {"LGPD", "LGPD_PROTECTED"}}) {
      expectUser("guid000002", locked);
      server.expect(requestTo("http://user-module/users/internal/gdpr/lock/channel?guid=guid000002"))
          .andRespond(withSuccess(c[0], MediaType.TEXT_PLAIN));
      assertFails("guid000002", TeldaToErrorCode.valueOf(c[1]));
    }
  }

  @Test
  public void branchMismatchIsRejected() {
    // a registered user signed in on another branch
    expectUser("guid000003", "{\"membersId\":\"m3\",\"accountId\":\"guid000003\",\"lastBranchId\":8}");
    assertFails("guid000003", TeldaToErrorCode.BRANCH_NOT_SAME);

    // an unregistered user (400 answer read as an entity) from a country the branch does not serve
    request.addHeader("x-mbrs-cnty", "FR");
    server.expect(requestTo("http://user/users/guid000004"))
        .andRespond(withBadRequest().body("{\"errorCode\":\"4038\"}").contentType(MediaType.APPLICATION_JSON));
    server.expect(requestTo("http://common-module/common/branch/search?csc=DBT&mcc=262"))
        .andRespond(withSuccess(BRANCH, MediaType.APPLICATION_JSON));
    assertFails("guid000004", TeldaToErrorCode.BRANCH_NOT_SAME);
  }
}

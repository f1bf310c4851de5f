/*
 * Sends one product registration request to CdmProductService for the EU branch and the CIS
 * branch. It then checks each answer map for status CREATED under StatusCode and for a first
 * InteractionIds entry that starts with its branch name and a dash. The NA branch must be refused
 * with TeldaToBadRequestException.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.external.cdm.dto.CdmInteractionDTO;
import com.teldato.v2.external.cdm.dto.CdmRequestDTO;
import com.teldato.v2.external.cdm.dto.product.CdmProductDTO;
import com.teldato.v2.external.cdm.service.ICdmProductService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;

/**
 * CdmProductService against the CDM stand-in (EU and CIS systems, each with its own key).
 */
public class CdmProductServiceTest extends StubsContextTest {

    @Autowired
    private ICdmProductService cdmProductService;

    /**
     * A new request is built for every call, so whatever one send does to its request cannot reach
     * the next.
     */
    private static CdmRequestDTO request() {
        CdmProductDTO product = new CdmProductDTO();
        product.setProductId("SMG991B");
        CdmInteractionDTO interaction = new CdmInteractionDTO();
        interaction.setContactId("k7Qm2xW9pL");
        interaction.setInteractionType("PRODUCT_REGISTRATION");
        interaction.setProducts(Collections.singletonList(product));
        CdmRequestDTO request = new CdmRequestDTO();
        request.setSourceSystemId("MEMBERS");
        request.setInteractions(Collections.singletonList(interaction));
        return request;
    }

    @Test
    public void euAndCisInteractions() {
        Map<String, Object> eu = cdmProductService.sendNewProductInfo(request(), "EU");
        Map<String, Object> cis = cdmProductService.sendNewProductInfo(request(), "CIS");

        assertEquals(HttpStatus.CREATED, eu.get("StatusCode"));
        // The id is checked by prefix only; an id shorter than the prefix, such as EU, would throw
        // StringIndexOutOfBoundsException rather than fail the assertion.
        assertEquals("EU-", ((List<?>) eu.get("InteractionIds")).get(0).toString().substring(0, 3));
        assertEquals(HttpStatus.CREATED, cis.get("StatusCode"));
        assertEquals("CIS-", ((List<?>) cis.get("InteractionIds")).get(0).toString().substring(0, 4));
    }

    @Test(expected = TeldaToBadRequestException.class)
    public void unsupportedBranchIsRefused() {
        cdmProductService.sendNewProductInfo(request(), "NA");
    }
}

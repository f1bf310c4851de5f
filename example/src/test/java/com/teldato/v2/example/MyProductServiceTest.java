/*
 * Checks the MyProduct client against the CIH stub for one seeded partner and GB centers. It
 * covers the product and proof-of-purchase lifecycle, a service request, booking and cancelling a
 * slot, and the center list. Answers carry untyped output, which the tests turn into DTOs with the
 * injected ObjectMapper or read as maps. The product and slot tests change stub state and check it
 * through productSequences and freeSlots, and each ends by undoing what it created.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.external.myproduct.dto.businesspartner.BusinessPartnerRequestDTO;
import com.teldato.v2.external.myproduct.dto.common.MyProductResponseBodyDTO;
import com.teldato.v2.external.myproduct.dto.pop.PopUploadRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductCreateRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductCreateResponseDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductDeleteRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductDetailResponseDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductListRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductListResponseDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.CenterInfoDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.CenterInfoResponseDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.CenterScheduleRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.PreBookingRequestInputDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.PrebookingRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.SRRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.ServiceRequestInputDTO;
import com.teldato.v2.external.myproduct.service.IMyProductService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * MyProductService against the CIH stand-in (seed partner 5000000001, centers of GB).
 */
public class MyProductServiceTest extends StubsContextTest {

    /**
     * The seeded business partner that every request is sent for.
     */
    private static final String PARTNER = "5000000001";

    /**
     * Converts the untyped output of answers into response DTOs.
     */
    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private IMyProductService myProductService;

    @Test
    public void updatesThePartnerRegistersAProductWithAPopListsItAndDeletesIt() {
        BusinessPartnerRequestDTO partner = new BusinessPartnerRequestDTO();
        partner.setCountry("GB");
        partner.setBpNumber(PARTNER);
        // The partner is updated before the product is registered; its answer is not checked.
        myProductService.updateBusinessPartner(partner);

        ProductCreateRequestDTO product = new ProductCreateRequestDTO();
        product.setCountry("GB");
        product.setBpNumber(PARTNER);
        product.setModelNumber("SM-G991BZVDEUB");
        product.setSerialNumber("R5CT0000TEST");
        // The register answer's output becomes a ProductCreateResponseDTO to get the sequence the
        // stub assigned, which ties the later calls to this product.
        String prcSeq = objectMapper.convertValue(myProductService.registProduct(product).getBody().getOutput(),
                ProductCreateResponseDTO.class).getPrcSequence();

        // The new sequence must be listed before anything is deleted.
        assertTrue(productSequences().contains(prcSeq));

        PopUploadRequestDTO pop = new PopUploadRequestDTO();
        pop.setCountry("GB");
        pop.setBpNumber(PARTNER);
        pop.setPrcSequence(prcSeq);
        // The upload answers a map whose PopSeq key holds the new file's sequence; setting it on
        // the same DTO lets that DTO delete the file.
        pop.setPopSequence((String) ((Map<?, ?>) myProductService.uploadPopFile(pop).getBody().getOutput()).get("PopSeq"));
        myProductService.deletePopFile(pop);

        ProductDeleteRequestDTO delete = new ProductDeleteRequestDTO();
        delete.setCountry("GB");
        delete.setBpNumber(PARTNER);
        delete.setPrcSequence(prcSeq);
        // Deleting by sequence removes the product, so the list no longer holds it and the stub
        // ends as the test found it.
        myProductService.deleteProduct(delete);

        assertFalse(productSequences().contains(prcSeq));
    }

    @Test
    public void createsAServiceRequest() {
        ServiceRequestInputDTO input = new ServiceRequestInputDTO();
        input.setBpNumber(PARTNER);
        input.setSerialNo("R5CT1234ABC");
        input.setAscCode("ASC-GB-01");
        input.setDescription("screen flickers");
        SRRequestDTO request = new SRRequestDTO();
        request.setCountry("GB");
        request.setSrInput(input);

        // A service request answers in the body's prebooking response field.
        MyProductResponseBodyDTO body = myProductService.registerServiceRequest(request).getBody();

        // Return code "0" and a non-empty object id mark a created request.
        assertEquals("0", body.getPreBookingResponseDTO().getReturnCode());
        assertFalse(body.getPreBookingResponseDTO().getObjectId().isEmpty());
    }

    @Test
    public void booksAFreeSlotAndCancelsTheBooking() {
        // Takes the first free slot, so the seed schedule must hold at least one.
        Map<?, ?> slot = (Map<?, ?>) freeSlots().get(0);
        PreBookingRequestInputDTO input = new PreBookingRequestInputDTO();
        input.setBpNumber(PARTNER);
        input.setCenterCode((String) slot.get("AscCode"));
        input.setAppointmentDate((String) slot.get("CcAppDt"));
        // The slot's keys AscCode, CcAppDt and CcAppTm fill center, date and time.
        input.setAppoinmentTime((String) slot.get("CcAppTm"));
        PrebookingRequestDTO booking = new PrebookingRequestDTO();
        booking.setCountry("GB");
        booking.setPreBookingRequestInputDTO(input);

        // The booking's object id is kept as the transaction id that cancels it.
        String objectId = myProductService.registerPrebooking(booking).getBody().getPreBookingResponseDTO().getObjectId();
        // A booked slot leaves the schedule; contains compares maps by equality, so the same slot
        // read again matches.
        assertFalse(freeSlots().contains(slot));

        // A request with only a transaction id and no input goes through the same
        // registerPrebooking call as the cancel.
        PrebookingRequestDTO cancel = new PrebookingRequestDTO();
        cancel.setCountry("GB");
        cancel.setTransactionId(objectId);
        myProductService.registerPrebooking(cancel);
        // After the cancel the slot is free again, so later runs find the same schedule.
        assertTrue(freeSlots().contains(slot));
    }

    @Test
    public void readsThePrebookingCentersOfACountry() {
        CenterScheduleRequestDTO request = new CenterScheduleRequestDTO();
        request.setCountry("GB");

        Object centers = myProductService.getAscAndCity(request).getBody().getEtAsc();

        // Centers must come back in this order, because the list comparison is order-sensitive.
        assertEquals(Arrays.asList("ASC-GB-01", "ASC-GB-02", "ASC-GB-03"), objectMapper.convertValue(centers,
                CenterInfoResponseDTO.class).getCenterInfoDTOList().stream().map(CenterInfoDTO::getAscCode)
                .collect(Collectors.toList()));
    }

    private List<?> freeSlots() {
        CenterScheduleRequestDTO request = new CenterScheduleRequestDTO();
        request.setCountry("GB");
        // The schedule arrives as a map whose item key holds the slot list.
        return (List<?>) ((Map<?, ?>) myProductService.getCenterSchedule(request).getBody().getCenterSchedule()).get("item");
    }

    private List<String> productSequences() {
        ProductListRequestDTO list = new ProductListRequestDTO();
        list.setCountry("GB");
        list.setBpNumber(PARTNER);
        // Maps each listed product to its sequence, so callers can test membership by sequence.
        return objectMapper.convertValue(myProductService.getProductList(list).getBody().getOutput(),
                ProductListResponseDTO.class).getResponseDTOList().stream()
                .map(ProductDetailResponseDTO::getPrcSequence).collect(Collectors.toList());
    }
}

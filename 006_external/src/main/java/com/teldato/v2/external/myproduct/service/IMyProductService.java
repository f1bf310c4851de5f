/*
 * Declares the calls to the remote product system: business partners, products, POP files, center
 * schedules, prebookings, service requests and tracking lists, each taking one request DTO, so
 * that callers depend on this contract rather than on the REST-backed implementation.
 */
package com.teldato.v2.external.myproduct.service;

import com.teldato.v2.external.myproduct.dto.businesspartner.BusinessPartnerRequestDTO;
import com.teldato.v2.external.myproduct.dto.common.MyProductResponseDTO;
import com.teldato.v2.external.myproduct.dto.pop.PopUploadRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductCreateRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductDeleteRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductListRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.CenterScheduleRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.PrebookingRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.SRListRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.SRRequestDTO;

/**
 * Each operation sends its DTO to one remote interface and returns the parsed reply; any reply
 * whose status is not "S" surfaces as a TeldaToException instead.
 */
public interface IMyProductService {

    public MyProductResponseDTO createBusinessPartner(BusinessPartnerRequestDTO businessPartnerDTO);

    /**
     * Returns nothing, so the caller gets no reply data; the call counts as successful as long as
     * no exception is thrown.
     */
    public void updateBusinessPartner(BusinessPartnerRequestDTO businessPartnerDTO);

    public MyProductResponseDTO registProduct(ProductCreateRequestDTO productCreateRequestDTO);

    /**
     * Like the partner update, the reply is not handed back to the caller.
     */
    public void deleteProduct(ProductDeleteRequestDTO productDeleteRequestDTO);

    public MyProductResponseDTO getProductList(ProductListRequestDTO productListRequestDTO);

    public MyProductResponseDTO uploadPopFile(PopUploadRequestDTO popUploadRequestDTO);

    /**
     * Takes the same DTO type as the upload call; only the remote interface differs.
     */
    public MyProductResponseDTO deletePopFile(PopUploadRequestDTO popUploadRequestDTO);

    /**
     * Shares its request DTO type with getCenterSchedule but goes to a different remote interface.
     */
    public MyProductResponseDTO getAscAndCity(CenterScheduleRequestDTO centerScheduleRequestDTO);

    public MyProductResponseDTO getCenterSchedule(CenterScheduleRequestDTO centerScheduleRequestDTO);

    public MyProductResponseDTO registerPrebooking(PrebookingRequestDTO preBookingRequestDTO);

    public MyProductResponseDTO registerServiceRequest(SRRequestDTO srRequestDTO);

    public MyProductResponseDTO getTrackingList(SRListRequestDTO requestDTO);

}

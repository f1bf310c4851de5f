/*
 * Sends each request to a remote integration endpoint over HTTP POST and returns the checked
 * reply. Every public method builds its URL by appending an interface ID to the configured base
 * URL, then passes that ID and its DTO to getResponse. getResponse adds a JSON Basic-auth header,
 * wraps the DTO in an envelope whose header carries a fresh message GUID, the interface ID, a
 * timestamp and the DTO's country, and posts it through the injected RestTemplate. A reply whose
 * status is not "S" becomes an exception. The configuration values and the template are set at
 * wiring time and nothing is stored per call, so calls need no particular order.
 */
package com.teldato.v2.external.myproduct.service.impl;

import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.external.myproduct.dto.businesspartner.BusinessPartnerRequestDTO;
import com.teldato.v2.external.myproduct.dto.common.InputHeaderDTO;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseDTO;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseRequestBodyDTO;
import com.teldato.v2.external.myproduct.dto.common.MyProductRequestBodyDTO;
import com.teldato.v2.external.myproduct.dto.common.MyProductRequestDTO;
import com.teldato.v2.external.myproduct.dto.common.MyProductResponseDTO;
import com.teldato.v2.external.myproduct.dto.pop.PopUploadRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductCreateRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductDeleteRequestDTO;
import com.teldato.v2.external.myproduct.dto.product.ProductListRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.CenterScheduleRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.PrebookingRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.SRListRequestDTO;
import com.teldato.v2.external.myproduct.dto.servicerequest.SRRequestDTO;
import com.teldato.v2.external.myproduct.service.IMyProductService;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.apache.tomcat.util.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class MyProductService implements IMyProductService {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Each interface ID is used twice, as the last path segment of the URL and as interfaceId in
     * the message header, so each method always sends the two values in step.
     */
    public final String BP_CREATE_INTERFACE = "IF_SMEMBERS_004";

    public final String BP_UPDATE_INTERFACE = "IF_SMEMBERS_005";

    public final String PRD_DELETE_INTERFACE = "IF_SMEMBERS_008";

    public final String PRD_LIST_INTERFACE = "IF_SMEMBERS_009";

    public final String PRD_REGIST_INTERFACE = "IF_SMEMBERS_021";

    public final String POP_UPLOAD_INTERFACE = "IF_SMEMBERS_022";

    public final String POP_DELETE_INTERFACE = "IF_SMEMBERS_006";

    /**
     * Sent by getCenterSchedule.
     */
    public final String Z_SM_SR_SCHEDULE = "IF_SMEMBERS_027";

    public final String Z_SM_SR_PREEBOOKING = "IF_SMEMBERS_026";

    /**
     * Sent by registerServiceRequest; the constant on the next line is sent by getTrackingList.
     */
    public final String Z_SM_TR_CREATE = "IF_SMEMBERS_024";
    public final String Z_SM_TR_LIST = "IF_SMEMBERS_025";

    /**
     * Sent by getAscAndCity, whatever its name suggests.
     */
    public final String Z_SM_SR_PREBOOKING_LIST = "IF_SMEMBERS_028";

    /**
     * Every method appends "/" plus an ID to this value, so a base URL that already ends in a
     * slash yields a double slash.
     */
    @Value("${external.myproduct.cih.url}")
    private String cihUrl;

    /**
     * Joined with the secret as "id:secret" for the Basic authorization header on every request.
     */
    @Value("${external.myproduct.cih.app.id}")
    private String appId;

    @Value("${external.myproduct.cih.app.secret}")
    private String appSecret;

    /**
     * The qualifier picks this named RestTemplate bean when more than one is defined.
     */
    @Autowired
    @Qualifier("loggingRestTemplate")
    private RestTemplate myProductRestTemplate;

    @Override
    public MyProductResponseDTO createBusinessPartner(BusinessPartnerRequestDTO businessPartnerDTO) {

        // For a base URL X, the result is "X/IF_SMEMBERS_004"; build() is called without encoding,
        // so the joined string is parsed as it stands.
        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.BP_CREATE_INTERFACE)
                .build()
                .toUri();

        return this.getResponse(uri, this.BP_CREATE_INTERFACE, businessPartnerDTO);
    }

    @Override
    public void updateBusinessPartner(BusinessPartnerRequestDTO businessPartnerDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.BP_UPDATE_INTERFACE)
                .build()
                .toUri();

        // getResponse has already thrown on a failed status, so only successful replies reach the
        // log line.
        MyProductResponseDTO myProductResponseDTO = this.getResponse(uri, this.BP_UPDATE_INTERFACE, businessPartnerDTO);

        this.logger.info(myProductResponseDTO.toString());
    }

    @Override
    public MyProductResponseDTO registProduct(ProductCreateRequestDTO productCreateRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.PRD_REGIST_INTERFACE)
                .build()
                .toUri();

        return this.getResponse(uri, this.PRD_REGIST_INTERFACE, productCreateRequestDTO);
    }

    @Override
    public void deleteProduct(ProductDeleteRequestDTO productDeleteRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.PRD_DELETE_INTERFACE)
                .build()
                .toUri();

        // The reply is only logged, the same as in updateBusinessPartner.
        MyProductResponseDTO myProductResponseDTO = this.getResponse(uri, this.PRD_DELETE_INTERFACE, productDeleteRequestDTO);

        this.logger.info(myProductResponseDTO.toString());
    }

    @Override
    public MyProductResponseDTO getProductList(ProductListRequestDTO productListRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.PRD_LIST_INTERFACE)
                .build()
                .toUri();

        return this.getResponse(uri, this.PRD_LIST_INTERFACE, productListRequestDTO);
    }

    @Override
    public MyProductResponseDTO uploadPopFile(PopUploadRequestDTO popUploadRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.POP_UPLOAD_INTERFACE)
                .build()
                .toUri();

        return this.getResponse(uri, this.POP_UPLOAD_INTERFACE, popUploadRequestDTO);
    }

    @Override
    public MyProductResponseDTO deletePopFile(PopUploadRequestDTO popUploadRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.POP_DELETE_INTERFACE)
                .build()
                .toUri();

        // Same DTO as the upload, but the URL and header carry the delete interface ID.
        return this.getResponse(uri, this.POP_DELETE_INTERFACE, popUploadRequestDTO);
    }

    @Override
    public MyProductResponseDTO getCenterSchedule(CenterScheduleRequestDTO centerScheduleRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.Z_SM_SR_SCHEDULE)
                .build()
                .toUri();

        return this.getResponse(uri, this.Z_SM_SR_SCHEDULE, centerScheduleRequestDTO);
    }

    @Override
    public MyProductResponseDTO getTrackingList(SRListRequestDTO requestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.Z_SM_TR_LIST)
                .build()
                .toUri();

        return this.getResponse(uri, this.Z_SM_TR_LIST, requestDTO);
    }

    @Override
    public MyProductResponseDTO registerPrebooking(PrebookingRequestDTO preBookingRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.Z_SM_SR_PREEBOOKING)
                .build()
                .toUri();

        return this.getResponse(uri, this.Z_SM_SR_PREEBOOKING, preBookingRequestDTO);
    }

    @Override
    public MyProductResponseDTO registerServiceRequest(SRRequestDTO srRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.Z_SM_TR_CREATE)
                .build()
                .toUri();

        return this.getResponse(uri, this.Z_SM_TR_CREATE, srRequestDTO);
    }

    @Override
    public MyProductResponseDTO getAscAndCity(CenterScheduleRequestDTO centerScheduleRequestDTO) {

        URI uri = UriComponentsBuilder.fromUriString(this.cihUrl + "/" + this.Z_SM_SR_PREBOOKING_LIST)
                .build()
                .toUri();

        // Resolves to "X/IF_SMEMBERS_028" for a base URL X.
        return this.getResponse(uri, this.Z_SM_SR_PREBOOKING_LIST, centerScheduleRequestDTO);
    }


    /**
     * Shared path for every public method: builds headers and envelope, posts, and checks the
     * status. The DTO must be non-null because its country is read before anything is sent.
     */
    private <T extends MyProductBaseDTO> MyProductResponseDTO getResponse(URI uri, String interfaceName, T requestDTO) {

        HttpHeaders httpHeaders = this.createRequestHeader();

        // A new random GUID per call. It is logged before the request goes out, so even a call
        // that fails can be matched to this log line.
        String msgGuid = UUID.randomUUID().toString();
        this.logger.info("GCIC call msgGuid : " + msgGuid);

        MyProductRequestDTO myProductRequestDTO = this.createRequestBody(msgGuid, interfaceName, requestDTO.getCountry(), requestDTO);

        HttpEntity<MyProductRequestDTO> httpEntity = new HttpEntity<>(myProductRequestDTO, httpHeaders);

        // Posts the envelope and maps the JSON reply onto MyProductResponseDTO.
        ResponseEntity<MyProductResponseDTO> response = this.myProductRestTemplate.exchange(uri, HttpMethod.POST, httpEntity, MyProductResponseDTO.class);

        MyProductResponseDTO myProductResponseDTO = response.getBody();

        // any status other than "S" is treated as a failure of the remote interface
        if (!"S".equals(myProductResponseDTO.getInputHeaders().getMsgStatus())) {
            // The remote error text becomes the exception message; the error code is always
            // CIH_SERVER_ERROR, whatever the remote failure was.
            throw new TeldaToException(myProductResponseDTO.getInputHeaders().getErrortext(), TeldaToErrorCode.CIH_SERVER_ERROR);
        }

        return myProductResponseDTO;
    }

    private HttpHeaders createRequestHeader() {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(MediaType.APPLICATION_JSON);

        // For example, appId "a" and secret "b" give "a:b", which encodes to "YTpi", so the header
        // is "Basic YTpi".
        httpHeaders.add("Authorization", "Basic " + this.getBasicAuth(this.appId, this.appSecret));

        return httpHeaders;
    }

    private <T extends MyProductBaseDTO> MyProductRequestDTO createRequestBody(String msgGuid, String interfaceName, String country, T input) {

        // A new formatter per call, because SimpleDateFormat is not thread-safe and this bean is
        // shared. "SS" prints milliseconds with at least two digits: 7 ms gives "07" and 123 ms
        // gives "123", so the stamp is 16 or 17 characters long.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");

        // header
        InputHeaderDTO inputHeaderDTO = new InputHeaderDTO();
        inputHeaderDTO.setMsgGuid(msgGuid);
        inputHeaderDTO.setInterfaceId(interfaceName);
        // Formatted in the JVM's default time zone at the moment the envelope is built.
        inputHeaderDTO.setInterfaceDate(simpleDateFormat.format(new Date()));
        inputHeaderDTO.setCountry(country);

        MyProductRequestDTO myProductRequestDTO = new MyProductRequestDTO();
        // An input-style DTO is nested as body.input, while a body-style DTO becomes the body
        // itself. A DTO of neither type leaves the body unset, and one that is both takes this
        // first branch.
        if(input instanceof MyProductBaseInputDTO) {
            // body
            MyProductRequestBodyDTO bodyDTO = new MyProductRequestBodyDTO();
            bodyDTO.setInput(input);

            myProductRequestDTO.setBody(bodyDTO);
        } else if(input instanceof MyProductBaseRequestBodyDTO) {
            myProductRequestDTO.setBody((MyProductBaseRequestBodyDTO)input);
        }

        // The header is attached whatever shape the body took.
        myProductRequestDTO.setInputHeaders(inputHeaderDTO);

        return myProductRequestDTO;
    }

    private String getBasicAuth(String appId, String appSecret) {

        // getBytes() uses the platform default charset, so non-ASCII characters in the id or
        // secret encode differently across JVMs.
        return new String(Base64.encodeBase64((appId + ":" + appSecret).getBytes()));
    }
}

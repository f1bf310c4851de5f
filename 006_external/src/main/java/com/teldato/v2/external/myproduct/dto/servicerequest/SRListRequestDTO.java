package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.teldato.v2.external.myproduct.dto.common.MyProductBaseRequestBodyDTO;

/**
 * Request body for the service request list; sent as the body itself.
 */
public class SRListRequestDTO extends MyProductBaseRequestBodyDTO {

}

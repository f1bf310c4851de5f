package com.teldato.v2.external.myproduct.dto.businesspartner;

import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

/**
 * Business partner payload, sent under Input.
 */
public class BusinessPartnerRequestDTO extends MyProductBaseInputDTO {

}

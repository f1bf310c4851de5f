package com.teldato.v2.external.myproduct.dto.product;

import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

/**
 * Product list payload, sent under Input.
 */
public class ProductListRequestDTO extends MyProductBaseInputDTO {

}

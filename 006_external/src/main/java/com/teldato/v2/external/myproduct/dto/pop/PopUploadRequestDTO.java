package com.teldato.v2.external.myproduct.dto.pop;

import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

/**
 * POP file payload, sent under Input.
 */
public class PopUploadRequestDTO extends MyProductBaseInputDTO {

}

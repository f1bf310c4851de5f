package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.teldato.v2.external.myproduct.dto.common.MyProductBaseRequestBodyDTO;

/**
 * Request body for center schedules and for centers and cities; sent as the body itself.
 */
public class CenterScheduleRequestDTO extends MyProductBaseRequestBodyDTO {

}

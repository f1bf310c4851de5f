/*
 * Forms the outer body of a service-request call. It adds "Channel" and "EmpId" to the fields
 * inherited from MyProductBaseRequestBodyDTO and nests the request details under "Input" as a
 * ServiceRequestInputDTO. The input object must be attached before serialization for its data to
 * be sent.
 */
package com.teldato.v2.external.myproduct.dto.servicerequest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseRequestBodyDTO;

public class SRRequestDTO extends MyProductBaseRequestBodyDTO {

    @JsonProperty("Channel")
    private String channel;

    @JsonProperty("EmpId")
    private String empId;

    @JsonProperty("Input")
    private ServiceRequestInputDTO srInput;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public ServiceRequestInputDTO getSrInput() {
        return srInput;
    }

    public void setSrInput(ServiceRequestInputDTO srInput) {
        this.srInput = srInput;
    }


}

/*
 * Outgoing envelope that pairs an InputHeaderDTO with a body; its fields carry no @JsonProperty,
 * so their JSON names come from the Java property names.
 */
package com.teldato.v2.external.myproduct.dto.common;

import java.io.Serializable;

public class MyProductRequestDTO implements Serializable {

    private InputHeaderDTO inputHeaders;

    /**
     * Typed to the base class, so only MyProductBaseRequestBodyDTO subtypes such as
     * MyProductRequestBodyDTO can be set here.
     */
    private MyProductBaseRequestBodyDTO body;

    public InputHeaderDTO getInputHeaders() {
        return inputHeaders;
    }

    public void setInputHeaders(InputHeaderDTO inputHeaders) {
        this.inputHeaders = inputHeaders;
    }

    public MyProductBaseRequestBodyDTO getBody() {
        return body;
    }

    public void setBody(MyProductBaseRequestBodyDTO body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "MyProductRequestDTO{" +
                "inputHeaders=" + inputHeaders +
                ", body=" + body +
                '}';
    }
}

/*
 * Incoming envelope mirroring MyProductRequestDTO: the same InputHeaderDTO header paired with a
 * MyProductResponseBodyDTO, again with no @JsonProperty, so the JSON names follow the Java
 * properties.
 */
package com.teldato.v2.external.myproduct.dto.common;

import java.io.Serializable;

public class MyProductResponseDTO implements Serializable {

    private InputHeaderDTO inputHeaders;

    private MyProductResponseBodyDTO body;

    public InputHeaderDTO getInputHeaders() {
        return inputHeaders;
    }

    public void setInputHeaders(InputHeaderDTO inputHeaders) {
        this.inputHeaders = inputHeaders;
    }

    public MyProductResponseBodyDTO getBody() {
        return body;
    }

    public void setBody(MyProductResponseBodyDTO body) {
        this.body = body;
    }

}

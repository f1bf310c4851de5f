/*
 * Turns a CustomOAuth2Exception into a flat JSON object with an error code field and an error
 * message field. Both field names come from TeldaToError.
 */
package com.teldato.v2.auth.common.component;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.teldato.v2.base.rest.exception.error.TeldaToError;

import java.io.IOException;

public class CustomOAuth2ExceptionSerializer extends StdSerializer<CustomOAuth2Exception> {
    public CustomOAuth2ExceptionSerializer() {
        super(CustomOAuth2Exception.class);
    }

    /**
     * Both values are read from the error code, so the exception's own message and any OAuth2
     * additional information do not appear in the JSON.
     */
    @Override
    public void serialize(CustomOAuth2Exception ex, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeStartObject();
        gen.writeStringField(TeldaToError.errorCodeString, ex.getTeldaToErrorCode().getCode());
        gen.writeStringField(TeldaToError.errorMessageString, ex.getTeldaToErrorCode().getMessage());
        gen.writeEndObject();
    }
}

/*
 * Filters Jackson output so that a property is written only if it carries the Serialize
 * annotation, and every other property is left out of the JSON.
 */
package com.teldato.v2.base.rest.dto.filter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.PropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.teldato.v2.base.rest.annotation.Serialize;

import org.springframework.stereotype.Component;

@Component
public class CustomDTOJsonFilter extends SimpleBeanPropertyFilter {

	@Override
	public void serializeAsField(Object pojo, JsonGenerator jgen, SerializerProvider provider, PropertyWriter writer)
			throws Exception {
		// An unannotated property is skipped entirely, so it does not appear in the JSON at all,
		// not even as null.
		if (canSerializeAsAnnotatiln(writer)) {
			super.serializeAsField(pojo, jgen, provider, writer);
		}
	}

	/**
	 * serialize 조건을 체크함 (현재는 Serialize annotation 조건으로)
	 *
	 * @param writer
	 * @return boolean
	 */
	public boolean canSerializeAsAnnotatiln(PropertyWriter writer) {
		// Only the presence of the annotation is checked; none of its attributes are read.
		if (writer.getAnnotation(Serialize.class) != null) {
			return true;
		}
		return false;
	}
}

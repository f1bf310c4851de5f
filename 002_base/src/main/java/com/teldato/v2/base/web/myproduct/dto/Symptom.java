/*
 * Holds a symptom's display name and optional code, with a toString that prints both fields.
 */
package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class Symptom implements Serializable {

	@ApiModelProperty(value = "Symptom name", required = true,example = "Screen Damage")
	private String symptomName;

	/**
	 * Only this field is left out of JSON when null or empty; symptomName is written even when
	 * null.
	 */
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	private String symptomCode;

	public String getSymptomName() {
		return symptomName;
	}

	public void setSymptomName(String symptomName) {
		this.symptomName = symptomName;
	}

	public String getSymptomCode() {
		return symptomCode;
	}

	public void setSymptomCode(String symptomCode) {
		this.symptomCode = symptomCode;
	}

	@Override
	public String toString() {
		// Prints a null field as the text null inside the quotes, e.g. symptomCode='null'.
		return "Symptom{" +
				"symptomName='" + symptomName + '\'' +
				", symptomCode='" + symptomCode + '\'' +
				'}';
	}
}

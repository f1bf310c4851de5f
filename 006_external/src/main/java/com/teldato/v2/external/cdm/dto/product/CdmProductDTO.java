/*
 * Reads the ProductId key of a product entry into productId; other keys in the entry are ignored.
 */
package com.teldato.v2.external.cdm.dto.product;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of an interaction's Products list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CdmProductDTO {
	@JsonProperty("ProductId") private String productId;

	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
}

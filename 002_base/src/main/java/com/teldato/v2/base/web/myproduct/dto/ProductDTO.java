package com.teldato.v2.base.web.myproduct.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One product of an admin request. NON_EMPTY leaves null and empty fields out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ProductDTO implements Serializable {
    private static final long serialVersionUID = -9131648557611173294L;
}

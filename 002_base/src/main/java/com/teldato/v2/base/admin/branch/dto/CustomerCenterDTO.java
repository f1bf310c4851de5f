package com.teldato.v2.base.admin.branch.dto;

/**
 * A customer center of a service country. It is the customer center of the product features
 * (web.myproduct.dto.CustomerCenterDTO) under the admin package, and stays Serializable through it.
 */
public class CustomerCenterDTO extends com.teldato.v2.base.web.myproduct.dto.CustomerCenterDTO {
    private static final long serialVersionUID = -2871370512845260217L;
}

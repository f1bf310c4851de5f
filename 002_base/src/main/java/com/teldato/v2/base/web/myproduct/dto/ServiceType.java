/*
 * Lists the service kinds a ServiceOrder can hold in its type field.
 */
package com.teldato.v2.base.web.myproduct.dto;

public enum ServiceType {
	SERVICE_ORDER,
	PREBOOKING,
	REPAIR_REQUEST
}

/*
 * A type with no members of its own; the product create and delete request payloads extend it.
 */
package com.teldato.v2.external.myproduct.dto.common;

public class MyProductBaseInputDTO extends MyProductBaseDTO {

}

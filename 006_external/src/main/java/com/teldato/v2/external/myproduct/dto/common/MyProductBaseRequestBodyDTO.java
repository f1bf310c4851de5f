/*
 * Adds no members; it serves as the declared type of MyProductRequestDTO.body, and
 * MyProductRequestBodyDTO extends it.
 */
package com.teldato.v2.external.myproduct.dto.common;

public class MyProductBaseRequestBodyDTO extends MyProductBaseDTO {

}

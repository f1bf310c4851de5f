package com.teldato.v2.base.web.carrier.dto;

/**
 * One mobile carrier of MobileCarrierListDTO.
 */
public class MobileCarrierDTO {
}

/*
 * Product customer-service feature modes with integer codes, plus a lookup from code to constant.
 */
package com.teldato.v2.base.web.branch.enumeration;

public enum ProductCSFeatureType {

	NOT_SUPPORTED(0),
	NATIVE(1),
	URL(2);
	
	private int value;
	
	ProductCSFeatureType(int value){
		this.value = value;
	}
	
	public int getValue() {
		return this.value;
	}
	
	/**
	 * Scans the constants for a matching code and falls back to NOT_SUPPORTED for unknown codes,
	 * so parse(7) gives NOT_SUPPORTED.
	 */
	public static ProductCSFeatureType parse(int value){
		ProductCSFeatureType result = NOT_SUPPORTED;
		
		for(ProductCSFeatureType v : values()){
			if(v.getValue() == value){
				result = v;
				break;
			}
		}
		
		return result;
	}
}

/*
 * Maps each category constant to a fixed int value and back.
 */
package com.teldato.v2.base.web.myproduct.enumeration;

public enum ProductCSCategory {
	IM(0),
	CE(1),
	OTHER(10)
	;
	private int value;
	
	ProductCSCategory(int value){
		this.value = value;
	}
	
	public int getValue(){
		return value;
	}
	
	/**
	 * Falls back to IM when no value matches, so parse(5) returns IM while parse(10) returns
	 * OTHER.
	 */
	public static ProductCSCategory parse(int value){
		ProductCSCategory productCSCategory = ProductCSCategory.IM;
		for(ProductCSCategory it : values()){
			if(it.getValue() == value){
				productCSCategory = it;
				break;
			}
		}
		return productCSCategory;
	}
}

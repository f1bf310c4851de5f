/*
 * Enum of data-collection denials, each holding a single-bit long mask.
 */
package com.teldato.v2.base.web.user.enumeration;

public enum DataCollectDeny {
	/**
	 * 1<<0 equals 1, the lowest bit.
	 */
	ADOBE (1<<0); 
	

	private long value;
	DataCollectDeny(long value){
		
		this.value = value;
	}

	public long getValue() {
		return value;
	}

}

/*
 * Contract for looking up the mobile country code of an IP address.
 */
package com.teldato.v2.base.rest.internal;

public interface IInternalIF {

	public Integer getMobileCountryCode(String ip);
}

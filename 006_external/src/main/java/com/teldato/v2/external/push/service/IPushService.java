/*
 * Declares push sending to one device token, which returns a flag, or to a token list, which
 * returns the provider's response.
 */
package com.teldato.v2.external.push.service;

import com.teldato.v2.external.push.dto.SmpResponseDTO;

import java.util.List;

public interface IPushService {
	
	public boolean doSendSMP(String guid, String fcmToken, String msg);
	
	public SmpResponseDTO doSendSMPList(List<String> deviceTokenList, String msg);

}

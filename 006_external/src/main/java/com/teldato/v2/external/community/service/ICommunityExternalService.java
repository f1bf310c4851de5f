/*
 * Contract for reading community data from outside services: the community home detail and, for a
 * Region and country code, Khoros configuration, home data and categories.
 */
package com.teldato.v2.external.community.service;

import com.teldato.v2.base.web.branch.enumeration.Region;
import com.teldato.v2.external.community.dto.CommunityHomeDetailDTO;

import java.util.Map;

public interface ICommunityExternalService {

	public CommunityHomeDetailDTO getCommunityHome(String countryCode, String guid, int betaProjectId);
	
	public Map<String, String> getKhorosConfigMap(Region region, String countryCode);
	
	public Map<String, Object> getKhorosHome(Region region, String countryCode);
	
	public Object getKhorosCategories(Region region, String countryCode);
}

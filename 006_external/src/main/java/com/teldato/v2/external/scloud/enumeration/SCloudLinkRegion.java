/*
 * Groups the member Region values into five link regions, each owning a fixed list, and resolves a
 * link region either from a Region or from a constant name.
 */
package com.teldato.v2.external.scloud.enumeration;

import com.teldato.v2.base.web.branch.enumeration.Region;

import java.util.Arrays;
import java.util.List;

public enum SCloudLinkRegion {
	EU(Arrays.asList(Region.EU, Region.AFRICA, Region.CIS, Region.MENA, Region.SOUTHASIA)),
	US(Arrays.asList(Region.LA, Region.NA)),
	KR(Arrays.asList(Region.KOREA, Region.SEJ)),
	SG(Arrays.asList(Region.EASTASIA)),
	CN(Arrays.asList(Region.CHINA));

	private List<Region> regionList;

	SCloudLinkRegion(List<Region> regionList) {
		this.regionList = regionList;
	}

	/**
	 * Returns the first constant whose list holds the region; a region that is unlisted or null
	 * falls back to EU.
	 */
	public static SCloudLinkRegion findByMembersRegion(Region membersRegion) {
		SCloudLinkRegion searchLinkRegion = EU;

		searchBranch:
		for (SCloudLinkRegion linkRegion : values()) {
			for (Region region : linkRegion.regionList) {
				if (region.equals(membersRegion)) {
					searchLinkRegion = linkRegion;
					break searchBranch;
				}
			}
		}

		return searchLinkRegion;
	}

	/**
	 * Matches the constant name exactly and case-sensitively, so "kr" or null gives the US
	 * fallback, not EU as findByMembersRegion would.
	 */
	public static SCloudLinkRegion getRegion(String regionName) {
		SCloudLinkRegion sCloudLinkRegion = US;

		for (SCloudLinkRegion item : SCloudLinkRegion.values()) {
			if (item.name().equals(regionName)) {
				sCloudLinkRegion = item;
				break;
			}
		}

		return sCloudLinkRegion;
	}
}

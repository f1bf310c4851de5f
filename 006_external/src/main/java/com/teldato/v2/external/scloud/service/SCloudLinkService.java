/*
 * Declares three calls to the cloud storage service: a presigned URL for a file name, an upload
 * link sized for a local file in a link region, and a download link for an object id in a link
 * region.
 */
package com.teldato.v2.external.scloud.service;

import com.teldato.v2.external.scloud.dto.LinkResultDTO;
import com.teldato.v2.external.scloud.dto.PreSignedLinkResultDTO;
import com.teldato.v2.external.scloud.enumeration.SCloudLinkRegion;

import java.io.File;

public interface SCloudLinkService {
	PreSignedLinkResultDTO getPresignedUrl(final String guid, final String fileName, final String gateKeeperTicketId);
	LinkResultDTO createUploadUrl(final String guid, final String fileName, final String gateKeeperTicketId, final File attachFile, final SCloudLinkRegion linkRegion);
	LinkResultDTO getDownloadUrl(final String guid, final String fileName, final String gateKeeperTicketId, final String objectId, final SCloudLinkRegion linkRegion);
}

package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.external.scloud.dto.LinkResultDTO;
import com.teldato.v2.external.scloud.enumeration.SCloudLinkRegion;
import com.teldato.v2.external.scloud.service.SCloudLinkService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SCloudLinkService against the SCloud stand-in, which needs the client certificate of the
 * scloudRestTemplate.
 */
public class SCloudLinkServiceTest extends StubsContextTest {

    @Autowired
    private SCloudLinkService sCloudLinkService;

    @Test
    public void presignedUploadAndDownloadLinks() throws Exception {
        // A three-byte temporary file for the upload; deleteOnExit removes it when the JVM ends.
        File file = File.createTempFile("scloud", ".zip");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] {1, 2, 3});

        String presigned = sCloudLinkService.getPresignedUrl("k7Qm2xW9pL", "log.zip", "trid-1").getUrl();
        LinkResultDTO upload = sCloudLinkService.createUploadUrl("k7Qm2xW9pL", "log.zip", "trid-2", file, SCloudLinkRegion.EU);
        LinkResultDTO download = sCloudLinkService.getDownloadUrl("k7Qm2xW9pL", "log.zip", "trid-3", upload.getObjectId(),
                SCloudLinkRegion.EU);

        // Only the prefix is compared because the expires value is appended after it.
        assertTrue(presigned.startsWith("https://127.0.0.1:18445/files/k7Qm2xW9pL/log.zip?trid=trid-1&expires="));
        assertEquals(0, upload.getResultCode());
        // The region EU appears as /eu/ in the path, and the object id from the upload answer
        // names the object in both links.
        assertEquals("https://127.0.0.1:18445/eu/objects/" + upload.getObjectId() + "?trid=trid-2",
                upload.getUploadInfoDTO().getUrl());
        assertEquals("https://127.0.0.1:18445/eu/objects/" + upload.getObjectId() + "?trid=trid-3&filename=log.zip",
                download.getDownloadInfoDTO().getUrl());
    }
}

/*
 * Checks the CSV a GdprExportBaseService subclass writes for a GDPR access download. The output is
 * a title line, a header line and one data line whose encrypted columns are decrypted, masked or
 * dropped. Encryption goes through AwsKMSUtil with the running context's key, so the data line is
 * decrypted before comparing.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.base.util.common.AwsKMSUtil;
import com.teldato.v2.base.web.gdpr.enumeration.GdprChannelTypeCode;
import com.teldato.v2.base.web.gdpr.enumeration.GdprType;

import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A GdprExportBaseService subclass writing CSV rows with the members key of the running context.
 */
public class GdprExportBaseServiceTest extends StubsContextTest {

    @Autowired
    private ExampleGdprExportService exportService;

    @Test
    public void writesRowsWithExcludedMaskedDecryptedAndQuotedColumns() throws Exception {
        // E-mail and phone go in encrypted, as they are stored.
        Object[] row = {"M100000001", AwsKMSUtil.encryptString("minji.park@example.com"),
            AwsKMSUtil.encryptString("821012345678"), "Park, Minji"};

        String[] lines = exportService.export(Collections.singletonList(row), GdprChannelTypeCode.GDPRS,
                GdprType.DownloadType.ACCESS).split("\n");

        assertEquals("\ufeffExample service members data", lines[0]);
        // Phone is marked EXCLUDE for this channel and download type, so it is missing from both
        // the header and the data line.
        assertEquals("Members ID,E-mail,Name", lines[1]);
        // The masked e-mail keeps only its tail after eight asterisks, and the name contains a
        // comma, so it is quoted.
        assertEquals("M100000001,********rk@example.com,\"Park, Minji\"", AwsKMSUtil.decryptString(lines[2]));
        assertEquals(3, lines.length);
        // The name is gdpr_, then the module, an underscore, digits and .csv.
        assertTrue(exportService.fileName("device").matches("gdpr_device_\\d+\\.csv"));
    }
}

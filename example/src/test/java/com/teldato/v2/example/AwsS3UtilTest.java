/*
 * Exercises AwsS3Util on the buckets named in the profile: saving and reading back, copying,
 * listing past one page, deleting, multipart and presigned uploads, CloudFront URL signing and the
 * diagmon bucket. Downloads go to a per-test TemporaryFolder, and the s3 helper writes objects
 * with instance role credentials outside the util. The one test that swaps the download bucket
 * puts it back in a finally block, as the autowired util is shared with the other tests.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.external.aws.AwsS3Util;
import com.teldato.v2.external.aws.dto.AwsS3FileDTO;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * AwsS3Util against the S3 stand-in (S3Proxy in stubs/), with the instance role's credentials,
 * STS credentials for the diagmon bucket, and CloudFront URLs signed with the profile's key pair.
 */
public class AwsS3UtilTest extends StubsContextTest {

    /** The public half of the profile's CloudFront test key pair (X.509 DER, Base64). */
    private static final String CLOUDFRONT_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0whnbhUSGImf8Havnwnpam5vD2j+16DRjN4Wo8ExljTuowX4I/v8H6VKBzKa4honqdAj3HPpdhmpUmbENO7UX+Sj0AwUiSuNMf2dSBw+hiZLKE754uOMu68uUp6GJPQ3pdYWLWC2a0mvjUpx6007meSVMmMuuRpr5p1enF+q+v2p3qGHzeZvDP8A3m8mCOX9l/VzOiLUBpFSfp3eaykozaQuGkpOFXvgh3jDT7eqkp3+93T8oDEyost1tGO5r73YNX9bKlIOMCsFxfHQpXDXRCjeAtdJ7W/jW/gNLmFU/p6+mPzschoiNzJBP9lIKHQPSPPdiAOTqnjPGznjtdpfPwIDAQAB";

    /**
     * Created fresh before each test and deleted after it, so local download targets never clash
     * between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Autowired
    private AwsS3Util awsS3Util;

    @Value("${external.aws.s3.bucketname.img}")
    private String imgBucket;

    @Value("${external.aws.s3.bucketname.static}")
    private String staticBucket;

    /**
     * This bucket is written in the EU_WEST_1 region, unlike the others, which are written in
     * AP_NORTHEAST_2.
     */
    @Value("${external.aws.s3.diagmon.bucketname}")
    private String diagmonBucket;

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private String local(String name) {
        return new File(tmp.getRoot(), name).getPath();
    }

    /** An S3 client of another party on this instance (instance role credentials). */
    private static AmazonS3 s3(Regions region) {
        // The false argument turns off background refresh, so credentials are fetched when a
        // request needs them.
        return AmazonS3ClientBuilder.standard().withRegion(region)
                .withCredentials(new InstanceProfileCredentialsProvider(false)).build();
    }

    @Test
    public void savesDownloadImageAndStaticFilesAndReadsThemBack() throws Exception {
        // The name a/b?.txt is stored as a_b_.txt: the slash and the question mark each become an
        // underscore, so the name stays one key segment.
        String download = awsS3Util.saveS3Download(bytes("download"), "save", "k2", "a/b?.txt");
        String image = awsS3Util.saveS3Image(bytes("image"), "save", "k2", "photo.png");
        String page = awsS3Util.saveS3Static(bytes("static"), "save", "k2", "page.html");

        // Each save returns a URL on its own bucket's host with the key stubs/save/k2/ plus the
        // name; the image URL alone uses http.
        assertEquals("https://example-download.s3.amazonaws.com/stubs/save/k2/a_b_.txt", download);
        assertEquals("http://img.cdn.example/stubs/save/k2/photo.png", image);
        assertEquals("https://static.cdn.example/stubs/save/k2/page.html", page);
        assertArrayEquals(bytes("download"), Files.readAllBytes(awsS3Util.getFileFromS3(download, local("d")).toPath()));
        assertArrayEquals(bytes("download"), Files.readAllBytes(awsS3Util.getFile(download, local("d2")).toPath()));
        AwsS3FileDTO imageFile = new AwsS3FileDTO();
        // The image CDN URL is not reused; urlToObjectKey strips its host and the key is placed
        // under the img bucket's S3 host.
        imageFile.setUrl("https://" + imgBucket + ".s3.amazonaws.com/" + awsS3Util.urlToObjectKey(image));
        imageFile.setFileName(local("i"));
        AwsS3FileDTO staticFile = new AwsS3FileDTO();
        staticFile.setUrl(awsS3Util.getStaticOriginURL(awsS3Util.urlToObjectKey(page)));
        staticFile.setFileName(local("s"));
        List<File> files = awsS3Util.getMultipleFiles(Arrays.asList(imageFile, staticFile));
        assertArrayEquals(bytes("image"), Files.readAllBytes(files.get(0).toPath()));
        assertArrayEquals(bytes("static"), Files.readAllBytes(files.get(1).toPath()));

        // A refused upload gives no URL of an object that is not there.
        Object bucket = ReflectionTestUtils.getField(awsS3Util, "bucketNameDownload");
        ReflectionTestUtils.setField(awsS3Util, "bucketNameDownload", "example-missing");
        try {
            awsS3Util.saveS3Download(bytes("lost"), "save", "k2", "lost.txt");
            fail("a refused upload gave a URL");
        } catch (TeldaToException e) {
            assertEquals("saveS3 Error", e.getMessage());
        } finally {
            ReflectionTestUtils.setField(awsS3Util, "bucketNameDownload", bucket);
        }
    }

    @Test
    public void copiesListsAndDeletes() throws Exception {
        awsS3Util.saveS3Static(bytes("source"), "copy", "src", "a.txt");

        // The copy calls take full object keys, not URLs; the single form returns the copy's CDN
        // URL, the list form the target keys.
        assertEquals("https://static.cdn.example/stubs/copy/dst/a.txt",
                awsS3Util.copyS3FileStatic("stubs/copy/src/a.txt", "stubs/copy/dst/a.txt"));
        assertEquals(Collections.singletonList("stubs/copy/dst/b.txt"), awsS3Util.copyS3FilesStatic(
                Collections.singletonList("stubs/copy/src/a.txt"), Collections.singletonList("stubs/copy/dst/b.txt")));
        // S3 lists keys in lexicographic order, which puts the source key after both keys in dst.
        assertEquals(Arrays.asList("stubs/copy/dst/a.txt", "stubs/copy/dst/b.txt", "stubs/copy/src/a.txt"),
                awsS3Util.getObjectListStatic("stubs/copy/"));
        awsS3Util.deleteDirectoryStatic("stubs/copy/dst/");
        assertEquals(Collections.singletonList("stubs/copy/src/a.txt"), awsS3Util.getObjectListStatic("stubs/copy/"));
        // Past the 1000 keys of one listing page.
        AmazonS3 s3 = s3(Regions.AP_NORTHEAST_2);
        // i runs from 0 to 1000, giving 1001 keys: one more than a full page, so the last key is
        // seen only if the util follows the second page.
        for (int i = 0; i < 1001; i++) {
            s3.putObject(staticBucket, "stubs/many/" + i, "x");
        }
        assertEquals(1001, awsS3Util.getObjectListStatic("stubs/many/").size());
        awsS3Util.deleteDirectoryStatic("stubs/many/");
        assertEquals(Collections.emptyList(), awsS3Util.getObjectListStatic("stubs/many/"));

        String download = awsS3Util.saveS3Download(bytes("gone"), "delete", "k2", "x.txt");
        // deleteFile takes object keys, so the saved URL is turned back into its key first.
        awsS3Util.deleteFile(Collections.singletonList(awsS3Util.urlToObjectKey(download)));
        try {
            // Reading the deleted object must raise AmazonS3Exception with S3's 404 instead of
            // yielding an empty file.
            awsS3Util.getFileFromS3(download, local("x"));
            fail("deleted object was read");
        } catch (AmazonS3Exception e) {
            assertEquals(404, e.getStatusCode());
        }
    }

    @Test
    public void uploadsADirectoryOfMultipartFiles() {
        List<MultipartFile> parts = Arrays.asList(new MockMultipartFile("file", "one.txt", null, bytes("1")),
                new MockMultipartFile("file", "two.txt", null, bytes("2")));

        awsS3Util.multipleFileUploadStatic("dir", "k2", parts);

        // The upload leaves a fixed local upload directory under /home in place, and the test
        // requires it to exist.
        assertTrue(new File("/home/ubuntu/upload").isDirectory());
        assertEquals(Arrays.asList("stubs/dir/k2/one.txt", "stubs/dir/k2/two.txt"),
                awsS3Util.getObjectListStatic("stubs/dir/k2/"));
        // Two parts of one name cannot both be stored: the upload fails instead of losing one.
        try {
            awsS3Util.multipleFileUploadStatic("dir", "twice", Arrays.asList(parts.get(0), parts.get(0)));
            fail("a repeated name was uploaded");
        } catch (TeldaToException e) {
            // Nothing may be left under stubs/dir/twice/, not even the first copy of the repeated
            // part.
            assertEquals(Collections.emptyList(), awsS3Util.getObjectListStatic("stubs/dir/twice/"));
        }
    }

    @Test
    public void uploadsToAPresignedUrlAndFailsWithABadSignature() throws Exception {
        String key = "stubs/presigned/p.bin";
        // A PUT URL presigned by the separate client for the static bucket, valid for 60 seconds.
        String url = s3(Regions.AP_NORTHEAST_2).generatePresignedUrl(staticBucket, key,
                new Date(System.currentTimeMillis() + 60_000), HttpMethod.PUT).toString();
        File file = tmp.newFile("p.bin");
        Files.write(file.toPath(), bytes("presigned"));

        assertTrue(awsS3Util.uploadS3WithPreSignedUrl(url, file));
        assertArrayEquals(bytes("presigned"),
                Files.readAllBytes(awsS3Util.getFile(awsS3Util.getStaticOriginURL(key), local("p")).toPath()));
        // Swapping p.bin for q.bin in the path invalidates the signature, which covers the key;
        // the util must report false rather than throw.
        assertFalse(awsS3Util.uploadS3WithPreSignedUrl(url.replace("p.bin", "q.bin"), file));
    }

    @Test
    public void signsCloudFrontUrlsWithTheProfileKeyPair() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The S3 download URL goes in and comes out on the download CDN host with the same object
        // path, plus signing parameters.
        String signed = awsS3Util.getCloudFrontSignedUrl("https://example-download.s3.amazonaws.com/stubs/k/f.txt");

        String resource = "https://download.cdn.example/stubs/k/f.txt";
        assertTrue(signed, signed.startsWith(resource + "?"));
        Map<String, String> query = new HashMap<>();
        for (String pair : signed.substring(resource.length() + 1).split("&")) {
            query.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
        }
        assertEquals("K1STUBSEXAMPLE", query.get("Key-Pair-Id"));
        long expires = Long.parseLong(query.get("Expires"));
        // Expires must lie 900 seconds after now, with a second of slack either way around the
        // moment now was read; for now = 1000 that admits 1899 to 1901.
        assertTrue(expires >= now + 899 && expires <= now + 901);
        // Rebuilds the canned policy byte for byte, with no whitespace, since the signature covers
        // these exact bytes.
        String policy = "{\"Statement\":[{\"Resource\":\"" + resource
                + "\",\"Condition\":{\"DateLessThan\":{\"AWS:EpochTime\":" + expires + "}}}]}";
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(CLOUDFRONT_PUBLIC_KEY))));
        verifier.update(bytes(policy));
        // CloudFront's URL-safe Base64 writes - for +, _ for = and ~ for /; the replaces undo it,
        // so a-b~ decodes as a+b/.
        assertTrue(verifier.verify(Base64.getDecoder().decode(
                query.get("Signature").replace('-', '+').replace('_', '=').replace('~', '/'))));
    }

    @Test
    public void readsTheDiagmonBucketWithStsCredentials() throws Exception {
        s3(Regions.EU_WEST_1).putObject(diagmonBucket, "logs/dev1/a.log", "diagnostics");

        // The util must find and download the key that the other client wrote.
        assertEquals(Collections.singletonList("logs/dev1/a.log"), awsS3Util.getFileListFromDiagmonS3("logs/dev1/"));
        assertArrayEquals(bytes("diagnostics"),
                Files.readAllBytes(awsS3Util.getFileFromDiagmonS3("logs/dev1/a.log", local("a.log")).toPath()));
    }
}

/*
 * Wraps Amazon S3 and CloudFront: it downloads objects to local files, uploads byte content or
 * multipart files through a local temp directory, and copies, lists and deletes objects in buckets
 * named by properties. It also signs CloudFront URLs with a canned policy. Uploads first write the
 * content to disk, then put it under a key that starts with the last active Spring profile, and
 * delete the local copy in a finally block. Most S3 calls share one cached client per client type,
 * built lazily inside the synchronized getS3Client. Diagnostics calls instead build a short-lived
 * client from temporary STS credentials and shut it down after use.
 */
package com.teldato.v2.external.aws;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.auth.RSA;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cloudfront.CloudFrontUrlSigner;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.AmazonS3URI;
import com.amazonaws.services.s3.model.CopyObjectRequest;
import com.amazonaws.services.s3.model.DeleteObjectsRequest;
import com.amazonaws.services.s3.model.DeleteObjectsResult;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.iterable.S3Objects;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.amazonaws.services.s3.transfer.MultipleFileUpload;
import com.amazonaws.services.s3.transfer.TransferManager;
import com.amazonaws.services.s3.transfer.TransferManagerBuilder;
import com.amazonaws.util.Base64;
import com.amazonaws.util.CollectionUtils;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.base.sentry.SentryInfo;
import com.teldato.v2.external.aws.dto.AwsS3FileDTO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.PrivateKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.UriUtils;

/**
 * A Spring singleton, so the client cache and credential fields below are shared by every caller;
 * getS3Client is synchronized for that reason.
 */
@Component
public class AwsS3Util {

	/**
	 * A regex character class used only by saveS3Download, where each matching character becomes
	 * "_"; for example "a/b:c?.txt" becomes "a_b_c_.txt".
	 */
	private final String IGNORED_FILE_CHARACTERS = "[/:\\*?\"<>|&!']";
    private final Logger LOGGER = LoggerFactory.getLogger(AwsS3Util.class);

    /**
     * Base directory for all local temp files; both upload paths create it on demand with mkdirs.
     */
    private static final String AWS_UPLOAD_TMP_PATH = File.separator + "home" + File.separator + "ubuntu" + File.separator + "upload";

    @Value("${external.aws.s3.bucketname.download}")
    private String bucketNameDownload;

    @Value("${external.aws.s3.bucketname.img}")
    private String bucketNameImg;

    @Value("${external.aws.s3.bucketname.static}")
    private String bucketNameStatic;

    @Value("${external.aws.s3.bucketname.contents}")
    private String bucketNameContents;

    @Value("${external.aws.cloudfront.keypairid}")
    private String keyPairId;

    @Value("${external.aws.cloudfront.privatekey}")
    private String privateKeyString;

    @Value("${external.aws.cloudfront.domain.download}")
    private String domainDownload;

    @Value("${external.aws.cloudfront.domain.img}")
    private String domainImg;

    @Value("${external.aws.cloudfront.domain.static}")
    private String domainStatic;

    @Value("${external.aws.cloudfront.domain.contents}")
    private String domainContents;

    @Value("${external.aws.s3.diagmon.bucketname}")
    private String bucketNameDiagmon;

    @Value("${external.aws.s3.gdpr-gatekeeper.accesskey}")
    private String accessKeyGdprGk;

    @Value("${external.aws.s3.gdpr-gatekeeper.secretkey}")
    private String secretKeyGdprGk;

    @Value("${external.aws.s3.gdpr-gatekeeper.bucketname}")
    private String bucketNameGdprGk;

    @Autowired
    private Environment env;

    @Autowired
    private AwsStsUtil awsStsUtil;

    /**
     * Proxy host and port are applied to the cached S3 clients only when the "local" profile is
     * active.
     */
    private static final String INTERNAL_PROXY_IP = "203.0.113.10";
    private static final int INTERNAL_PROXY_PORT = 8080;

    /**
     * Key prefix used by getServerProfile when no Spring profile is active.
     */
    private static final String DEFAULT_PROFILE = "default";

    private AwsS3Util() {
    }

    /**
     * Downloads from the download bucket whatever host the URL names, since only the path part of
     * the URL is used as the key.
     */
    public File getFileFromS3(String fileURL, String originFileName) {
        File destinationFile = new File(originFileName);
        AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);
        int objKeypos = StringUtils.indexOf(fileURL, "/", 8);
        String objectKey = StringUtils.substring(fileURL, objKeypos + 1);
        s3client.getObject(new GetObjectRequest(bucketNameDownload, objectKey), destinationFile);
        return destinationFile;
    }

    /**
     * Unlike getFileFromS3, bucket and key both come from parsing the URL, so any bucket the
     * client can read works.
     */
    public File getFile(String url, String localFileName) {
        AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);
        AmazonS3URI s3URI = new AmazonS3URI(url);
        File destinationFile = new File(localFileName);
        s3client.getObject(new GetObjectRequest(s3URI.getBucket(), s3URI.getKey()), destinationFile);
        return destinationFile;
    }

    /**
     * Downloads in list order with one shared client. An exception stops the loop and propagates,
     * and files already written stay on disk.
     */
    public List<File> getMultipleFiles(List<AwsS3FileDTO> fileDTOList) {
        List<File> files = new ArrayList<>();
        AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);
        for (AwsS3FileDTO fileDTO: fileDTOList) {
            AmazonS3URI s3URI = new AmazonS3URI(fileDTO.getUrl());
            File destinationFile = new File(fileDTO.getFileName());
            s3client.getObject(new GetObjectRequest(s3URI.getBucket(), s3URI.getKey()), destinationFile);
            files.add(destinationFile);
        }
        return files;
    }

    public File getFileFromDiagmonS3(String objectKey, String localFileName) {
        File localFile = new File(localFileName);
        AmazonS3 s3client = getS3ClientForDiagmon();
        s3client.getObject(new GetObjectRequest(bucketNameDiagmon, objectKey), localFile);
        // The diagnostics client is built per call with temporary credentials, so it is released
        // here rather than cached.
        s3client.shutdown();
        return localFile;
    }

    /**
     * Returns every key under the prefix in the diagnostics bucket, in the order the listing
     * yields them.
     */
    public List<String> getFileListFromDiagmonS3(String objectPath) {
        AmazonS3 s3client = getS3ClientForDiagmon();
        // S3Objects reads every page of the listing, at most 1000 keys a request.
        S3Objects s3objects = S3Objects.withPrefix(s3client, bucketNameDiagmon, objectPath);
        List<String> objectKeys = new ArrayList<>();
        for (S3ObjectSummary object : s3objects) {
            objectKeys.add(object.getKey());
        }
        s3client.shutdown();
        return objectKeys;
    }

    /**
     * Selects the bucket, and in saveS3 the URL form. The contents bucket is not covered here and
     * is reached only through copyS3FileContents.
     */
    private enum S3TYPE {
        DOWNLOAD,
        IMAGE,
        STATIC
    }

    /**
     * The only save variant that replaces the characters in IGNORED_FILE_CHARACTERS; the image and
     * static variants pass the name through unchanged.
     */
    public String saveS3Download(byte[] byteCtnt, String keyPath1, String keyPath2, String filename)
            throws IOException {

        return saveS3(byteCtnt, keyPath1, keyPath2, filename.replaceAll(IGNORED_FILE_CHARACTERS, "_"), S3TYPE.DOWNLOAD);
    }

    public String saveS3Image(byte[] byteCtnt, String keyPath1, String keyPath2, String filename)
            throws IOException {

        return saveS3(byteCtnt, keyPath1, keyPath2, filename, S3TYPE.IMAGE);

    }

    public String saveS3Static(byte[] byteCtnt, String keyPath1, String keyPath2, String filename)
            throws IOException {

        return saveS3(byteCtnt, keyPath1, keyPath2, filename, S3TYPE.STATIC);
    }

    /**
     * Returns a percent-encoded URL for the new object. The download bucket uses its S3 endpoint
     * over https, images use the image domain over http, and static files use the static domain
     * over https. Any failure is logged and rethrown as a generic exception.
     */
    private String saveS3(byte[] byteCtnt, String keyPath1, String keyPath2, String filename, S3TYPE s3type)
            throws IOException {
        String objectKey;
        String unsignedUrl = null;
        String unsignedUrl_utf8 = null;

        // Stays null if writing the temp file fails, so the finally block has nothing to delete.
        File file = null;
        try {

            // write the content to a local temp file
            file = uploadTempFile(byteCtnt, filename);
            // object key: <profile>/<keyPath1>/<keyPath2>/<filename>
            objectKey = getServerProfile() + "/" + keyPath1 + "/" + keyPath2 + "/" + filename;
            // The temp file name has a random part, but the key uses only filename. A second save
            // with the same key paths and name therefore replaces the earlier object.
            if (s3type == S3TYPE.DOWNLOAD) {
                objectKey = uploadAmazonS3(file, bucketNameDownload, objectKey);
                unsignedUrl = "https://" + bucketNameDownload + ".s3.amazonaws.com/" + objectKey;
            } else if (s3type == S3TYPE.IMAGE) {
                objectKey = uploadAmazonS3(file, bucketNameImg, objectKey);
                unsignedUrl = "http://"+domainImg + "/" + objectKey;
            } else if (s3type == S3TYPE.STATIC) {
                objectKey = uploadAmazonS3(file, bucketNameStatic, objectKey);
                unsignedUrl = "https://"+domainStatic + "/" + objectKey;
            }
            unsignedUrl_utf8 = UriUtils.encodePath(unsignedUrl, "UTF-8");
        } catch (Exception e) {
            LOGGER.error("AwsS3Util.saveS3", e);
            throw new TeldaToException("saveS3 Error");
        } finally {
            // remove the local temp file
            if (file != null && file.exists()) {
                if (!file.delete()) {
                    file.deleteOnExit();
                }
            }
        }

        LOGGER.debug("AwsS3Util.saveS3().unsignedURL : " + unsignedUrl);
        LOGGER.debug("AwsS3Util.saveS3().unsignedUrl_utf8 : " + unsignedUrl_utf8);

        return unsignedUrl_utf8;
    }

    /**
     * Uploads into the static bucket under "<profile>/<keyPath1>/<keyPath2>/".
     */
    public void multipleFileUploadStatic(String keyPath1, String keyPath2, List<MultipartFile> multipartFiles)
    {
        String keyPath = keyPath1 + "/" + keyPath2;
        multipleFileUpload(bucketNameStatic, keyPath, multipartFiles);
    }

    /**
     * Writes every part into a fresh temp directory under its original name, uploads the whole
     * directory in one transfer, and then removes the local files. Each object key is keyPath plus
     * "/" plus the file name. For profile "dev", keyPath "a/b" and a part "x.png", the key becomes
     * "dev/a/b/x.png".
     */
    public void multipleFileUpload(String bucketName, String keyPath, List<MultipartFile> multipartFiles)
    {
        // A new TransferManager is built on each call around the cached client.
        TransferManager transferManager = TransferManagerBuilder.standard()
                .withS3Client(getS3Client(CLIENT_TYPE.MEMBERS))
                .build();

        List<File> files = new ArrayList<File>();
        File tmpDir = null;
        try
        {
            // createTempDirectory needs its parent to exist, so the base directory is created
            // first.
            File uploadDir = new File(AWS_UPLOAD_TMP_PATH);
            if (!uploadDir.exists())
            {
                uploadDir.mkdirs();
            }

            // per-call temp directory, uploaded as a whole
            tmpDir = Files.createTempDirectory(Paths.get(AWS_UPLOAD_TMP_PATH), "tmp").toFile();

            // Adds the same profile prefix that saveS3 uses, so uploads from different profiles
            // stay apart in one bucket.
            keyPath = getServerProfile() + "/" + keyPath;

        	for (MultipartFile multipartFile : multipartFiles){
        		// Original file names are used as they are. Two parts with the same name would
        		// overwrite each other, so a repeated name fails the upload. A rejected name adds
        		// null, which the cleanup below skips.
        		if (new File(tmpDir, String.valueOf(multipartFile.getOriginalFilename())).exists()) {
        			throw new IOException("Duplicate file name: " + multipartFile.getOriginalFilename());
        		}
        		// The file keeps the exact original name because uploadDirectory turns each file
        		// name into the last segment of its key.
        		files.add(uploadTempFile(multipartFile.getBytes(), tmpDir.getPath(), multipartFile.getOriginalFilename()));
        	}
			// Passing false leaves out subdirectories; only the files written above are in tmpDir.
			MultipleFileUpload multipleFileUpload = transferManager.uploadDirectory(bucketName, keyPath, tmpDir, false);
			// Blocks until every file is sent. Failures are logged and reported to the caller.
			multipleFileUpload.waitForCompletion();

		} catch(Exception e) {
        	LOGGER.error("multipleFileUpload", e);
        	throw new TeldaToException("multipleFileUpload Error");
        } finally {
    		// Shut down the TransferManager, keeping the shared S3 client open
            transferManager.shutdownNow(false);

            // remove the local temp files
            for (File file : files) {
                if (file != null && file.exists())
                {
                    if (!file.delete())
                    {
                        file.deleteOnExit();
                    }
                }
            }

            // remove the temp directory
            if (tmpDir != null && tmpDir.exists())
            {
                // File.delete fails on a non-empty directory, which is why the files are removed
                // in the loop above first.
                if (!tmpDir.delete())
                {
                    tmpDir.deleteOnExit();
                }
            }
        }
    }

    /**
     * 1000 * 60 * 15 = 900000 ms, so the signed URL is valid for 15 minutes from now.
     */
    public String getCloudFrontSignedUrl(String oriUrl) {
        long expireTimeInMillis = 1000 * 60 * 15L; // 15 minutes
        return getCloudFrontSignedUrl(oriUrl, expireTimeInMillis);
    }

    /**
     * expireTime is a duration in milliseconds added to the current time, not an absolute time. A
     * null URL returns null, and a key that cannot be parsed becomes an internal server error.
     */
    public String getCloudFrontSignedUrl(String oriUrl, Long expireTime) {

        if (oriUrl == null) {
            return null;
        }
        // Every URL is moved onto the download CloudFront domain, whatever bucket it came from.
        String resourceUrlOrPath = getCloudFrontUrl(oriUrl);

        String signedUrl = null;

        PrivateKey privateKey = null;

        try {
            privateKey = getPrivateKey(privateKeyString);
        } catch (Exception e) {
            throw new TeldaToException(TeldaToErrorCode.INTERNAL_SERVER_ERROR);
        }

        Date dateLessThan = new Date((System.currentTimeMillis()) + expireTime);

        // A canned policy allows only this exact resource URL and only until dateLessThan.
        signedUrl = CloudFrontUrlSigner.getSignedURLWithCannedPolicy(
                resourceUrlOrPath, keyPairId, privateKey, dateLessThan);

        return signedUrl;
    }

    /**
     * Deletes from the download bucket.
     */
    public void deleteFile(List<String> objectKeys) {
        S3TYPE s3type = S3TYPE.DOWNLOAD;
        deleteFile(s3type, objectKeys);
    }

    /**
     * Deletes the given objects from the bucket of the given type, in batches of 1000 keys.
     * @param s3type bucket type
     * @param objectKeys keys to delete
     */
    public void deleteFile(S3TYPE s3type, List<String> objectKeys) {
        String bucketName = null;
        try {

        	// A null or empty list returns before any client is built or request is sent.
        	if(objectKeys == null || objectKeys.isEmpty()) {
        		return;
        	}

    		AmazonS3 s3Client =	getS3Client(CLIENT_TYPE.MEMBERS);

            if(S3TYPE.DOWNLOAD.equals(s3type)) {
            	bucketName = bucketNameDownload;
            } else if(S3TYPE.IMAGE.equals(s3type)) {
            	bucketName = bucketNameImg;
            } else if(S3TYPE.STATIC.equals(s3type)) {
            	bucketName = bucketNameStatic;
            }


            int limit = 1000;
            // Ceiling division, because S3 accepts at most 1000 keys per DeleteObjects request.
            // For 2500 keys iter is (2500+999)/1000 = 3, giving ranges 0-1000, 1000-2000 and
            // 2000-2500. The last batch ends at size().
            int iter = (objectKeys.size() + limit - 1) / limit;
    		List<String> partialObjectKeys = null;

    		for(int i = 0; i< iter; i++) {

    			int fromIndex = i*limit;
    			int toIndex = fromIndex + limit;
    			if(i == iter -1) {
    				toIndex = objectKeys.size();
    			}
        		// subList is a view of objectKeys, so the caller's list must not change during the
        		// loop.
        		partialObjectKeys =  objectKeys.subList(fromIndex, toIndex);
                List<DeleteObjectsRequest.KeyVersion> keyVersions = new ArrayList<DeleteObjectsRequest.KeyVersion>();

                for (String objectKey : partialObjectKeys) {
                	keyVersions.add(new DeleteObjectsRequest.KeyVersion(objectKey));
                }

                DeleteObjectsRequest deleteObjectsRequest = new DeleteObjectsRequest(bucketName);
                deleteObjectsRequest.setKeys(keyVersions);

                // Batches go out one after another. If one throws, later batches are not sent, and
                // earlier ones stay deleted.
                DeleteObjectsResult deleteObjectsResult = s3Client.deleteObjects(deleteObjectsRequest);
                LOGGER.debug("deleteFile: deleted " + deleteObjectsResult.getDeletedObjects().size() + " file(s) in " + bucketName + " bucket");
            }


        } catch(Exception e){
        	// Records the bucket type through SentryInfo before throwing the generic delete error.
        	SentryInfo.setDetailInfo("s3type="+s3type);
            throw new TeldaToException("AWS S3 Delete Object Error");
        }
    }

    /**
     * The path is used as given, with no profile prefix added, so callers must include the profile
     * part themselves. All matching keys are collected first and then removed in batches through
     * deleteFile.
     */
    public void deleteDirectoryStatic(String path){
        try {
            AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);
            // The path is a key prefix, not a folder: "a/b" also matches "a/bc/...".
            // Every page of the listing is read, not only the first 1000 keys.
            S3Objects objectListing = S3Objects.withPrefix(s3client, bucketNameStatic, path);

            if(objectListing != null)
            {
                List<String> objectKeys = new ArrayList<>();
                for (S3ObjectSummary s3ObjectSummary : objectListing)
                {
                    objectKeys.add(s3ObjectSummary.getKey());
                }

                // deleteFile throws on failure; the error is logged as a warning and reported.
                deleteFile(S3TYPE.STATIC, objectKeys);
            }
        } catch (Exception e) {
            LOGGER.warn("deleteDirectoryStatic: " + e);
            throw new TeldaToException("deleteDirectoryStatic Error");
        }
    }

	/**
	 * Appends a millisecond timestamp in the server's default time zone. "report.pdf" becomes
	 * "report_<yyyyMMddHHmmssSSS>.pdf", and "README", which has no extension, becomes
	 * "README_<stamp>". A name such as ".bashrc" has an empty base name, so the stamp goes at the
	 * end.
	 */
	public String getReproducedFileName(String originalFileName) throws Exception {

        String fileName = "";
        String extension = FilenameUtils.getExtension(originalFileName);
        String baseName = FilenameUtils.getBaseName ( originalFileName );
        // SimpleDateFormat is not thread-safe, so a new one is made on each call instead of
        // sharing a field.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String date = sdf.format(new Date());

        if(baseName == null || baseName.length() == 0 || extension == null || extension.length() == 0) {
        	fileName = originalFileName + "_" + date;
        } else {
        	fileName = baseName + "_" + date + "." + extension;
        }

		return fileName;
    }

    /**
     * Sends the file as the body of an HTTP PUT to the presigned URL in 8 KB chunks, with the
     * length declared up front. No S3 client or credentials are needed.
     */
    public boolean uploadS3WithPreSignedUrl(String preSignedUrl, File file) {
        boolean result = false;
        try {

            byte[] buffer = new byte[8192];

            URL url = new URL(preSignedUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            connection.setRequestProperty("Content-Type", ContentType.APPLICATION_OCTET_STREAM.getMimeType());
            connection.setRequestProperty("Content-Length", String.valueOf(file.length()));

            try (InputStream in = new FileInputStream(file);
                 OutputStream out = connection.getOutputStream()) {

                for(int length; (length = in.read(buffer)) != -1;) {
                    out.write(buffer, 0, length);
                }
            } catch (Exception e) {
                throw e;
            }

            // Only 200 counts as success; any other status returns false. I/O errors are rethrown
            // as TeldaToException.
            if(HttpStatus.OK.value() == connection.getResponseCode()) {
                result = true;
            }
        } catch (Exception e) {
            throw new TeldaToException("uploadS3WithPreSignedUrl Error");
        }

        return result;
    }

    /**
     * Copies within the static bucket and returns the encoded static-domain URL of the new key;
     * any failure becomes a generic exception.
     */
    public String copyS3FileStatic(String sourceObjectKey, String destinationObjectKey){
        String copiedURL = null;

        AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);

        try {
            CopyObjectRequest copyObjectRequest = new CopyObjectRequest(
                    bucketNameStatic, sourceObjectKey,
                    bucketNameStatic, destinationObjectKey);

            s3client.copyObject(copyObjectRequest);

            copiedURL = UriUtils.encodePath("https://" + domainStatic + "/" + destinationObjectKey, "UTF-8");
        } catch (Exception e) {
            throw new TeldaToException("copyS3File Error");
        }

        return copiedURL;
    }

    /**
     * Pairs keys by index: source i is copied to destination i. Lists that are null, empty or of
     * different sizes are rejected. A copy that fails midway leaves earlier copies in place and
     * throws, so the returned list is only seen when every copy succeeds.
     */
    public List<String> copyS3FilesStatic(List<String> sourceObjectKeys, List<String> destinationObjectKeys){
        List<String> copiedObjectKeys = new ArrayList<>();

        AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);

        try {
            if(CollectionUtils.isNullOrEmpty(sourceObjectKeys) || CollectionUtils.isNullOrEmpty(destinationObjectKeys) || (sourceObjectKeys.size() != destinationObjectKeys.size())) {
                throw new TeldaToException("copyS3Files Error: The list of files for copy is invalid");
            }

            for (int i = 0; i < sourceObjectKeys.size(); i++) {
                CopyObjectRequest copyObjectRequest = new CopyObjectRequest(
                        bucketNameStatic, sourceObjectKeys.get(i),
                        bucketNameStatic, destinationObjectKeys.get(i));

                s3client.copyObject(copyObjectRequest);

                copiedObjectKeys.add(destinationObjectKeys.get(i));
            }
        } catch (Exception e) {
            throw new TeldaToException("copyS3Files Error");
        }

        return copiedObjectKeys;
    }

    /**
     * Lists keys under the prefix in the static bucket; the prefix gets no profile part added.
     */
    public List<String> getObjectListStatic(String path) {
        List<String> objectKeys = new ArrayList<>();

        AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);

        String bucketName = bucketNameStatic;

        try {
            // Every page of the listing is read, not only the first 1000 keys.
            S3Objects objectListing = S3Objects.withPrefix(s3client, bucketName, path);

            for (S3ObjectSummary s3ObjectSummary : objectListing) {
                objectKeys.add(s3ObjectSummary.getKey());
            }
        } catch (Exception e) {
            throw new TeldaToException("listObjects Error");
        }

        return objectKeys;
    }

    /**
     * Builds the direct S3 endpoint URL, not the CloudFront one. On an encoding error it logs and
     * returns null.
     */
    public String getStaticOriginURL(String objectKey) {

        String originUrl_utf8 = null;

        try {
            String originUrl = "https://" + bucketNameStatic + ".s3.amazonaws.com/" + objectKey;
            originUrl_utf8 =  UriUtils.encodePath(originUrl, "UTF-8");
        } catch (Exception e) {
            LOGGER.error("getStaticOriginURL: " + e);
        }

        return originUrl_utf8;
    }

    /**
     * Same as copyS3FileStatic but in the contents bucket, returning a URL on the contents domain.
     */
    public String copyS3FileContents(String sourceObjectKey, String destinationObjectKey){

        String copiedURL = null;

        AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);
        try {
            CopyObjectRequest copyObjectRequest = new CopyObjectRequest(bucketNameContents,
                    sourceObjectKey, bucketNameContents, destinationObjectKey);
            s3client.copyObject(copyObjectRequest);


        	String encodePath = "https://" + domainContents + "/" + destinationObjectKey;
        	copiedURL =  UriUtils.encodePath(encodePath, "UTF-8");
        } catch (Exception e) {
        	LOGGER.error(e.getMessage());
            throw new TeldaToException("copyS3File Error");
        }

        return copiedURL;
    }

    /**
     * Writes the content to a new temp file in the upload directory.
     *
     * @param byteCtnt file content
     * @param filename suffix of the temp file name
     * @return File the temp file
     * @throws IOException
     */
    private File uploadTempFile(byte[] byteCtnt, String filename) throws IOException {

        File tempFile = null;
        FileOutputStream fout = null;

        try {

            File dir = new File(AWS_UPLOAD_TMP_PATH);
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }

            // filename is used as the suffix, so the file is named like "tmp_<random>photo.png"
            // and two calls never collide.
            tempFile = File.createTempFile("tmp_", filename, new File(AWS_UPLOAD_TMP_PATH));
            LOGGER.info("AwsS3Util.uploadTempFile : " + tempFile.getCanonicalPath());

            fout = new FileOutputStream(tempFile);
            fout.write(byteCtnt);
            fout.flush();
            // Closing here and then nulling the stream stops the finally block from closing it
            // twice. If the write throws, finally closes it. The error is logged and rethrown,
            // and the partial file is deleted rather than returned.
            fout.close();
            fout = null;
        } catch (Exception e) {
        	LOGGER.error("AwsS3Util.uploadTempFile", e);
        	if (tempFile != null) {
        		tempFile.delete();
        	}
        	throw e;
        } finally {
        	if (fout != null) {
                fout.close();
            }
        }

        return tempFile;
    }

    /**
     * Writes the content to a file with the given name in the given directory.
     *
     * @param byteCtnt file content
     * @param tmpUploadPath target directory
     * @param filename file name
     * @return File the written file
     * @throws IOException
     */
    private File uploadTempFile(byte[] byteCtnt, String tmpUploadPath, String filename) throws IOException {

        File tempFile = null;
        FileOutputStream fout = null;

        try {

            File baseDir = new File(tmpUploadPath);
            File targetFile = new File(tmpUploadPath + File.separator + filename);
            // Resolving both paths canonically rejects names that leave the directory. With
            // "/u/t1" and "../x" the target resolves to "/u/x", which is not under "/u/t1". The
            // IOException is caught below and the method returns null.
            if (!targetFile.getCanonicalFile().toPath().startsWith(baseDir.getCanonicalFile().toPath())) {
                throw new IOException("Invalid file name: " + filename);
            }
            tempFile = targetFile;
            LOGGER.info("AwsS3Util.uploadTempFile(byteCtnt, tmpUploadPath, filename) : " + tempFile.getCanonicalPath());

            fout = new FileOutputStream(tempFile);
            fout.write(byteCtnt);
            fout.flush();
            fout.close();
            fout = null;
        } catch (Exception e) {
        	LOGGER.error("AwsS3Util.uploadTempFile(byteCtnt, tmpUploadPath, filename)", e);
        } finally {
        	if (fout != null) {
                fout.close();
            }
        }

        return tempFile;
    }

    /**
     * Uploads the file to the bucket; upload errors are logged and rethrown.
     * @param f file to upload
     * @param bucketName target bucket
     * @param objectKey target key
     * @return the object key
     */
    private String uploadAmazonS3(File f, String bucketName, String objectKey) {
    	// Uses the cached client and returns the key unchanged, so saveS3 can build its URL from
    	// it.
    	AmazonS3 s3client = getS3Client(CLIENT_TYPE.MEMBERS);

        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectKey, f);

        try {
            s3client.putObject(putObjectRequest);
        } catch(Exception e){
        	LOGGER.error("AwsS3Util.uploadAmazonS3()", e);
        	throw e;
        }

        return objectKey;
    }

    /**
     * Keys for the client cache; each type gets its own client and credentials.
     */
    private enum CLIENT_TYPE {
        MEMBERS, GDPR_GK
    }
    private AWSCredentials teldaToCredentials = null;
    /**
     * EnumMap is not thread-safe; it is touched only inside the synchronized getS3Client.
     */
    private final Map<CLIENT_TYPE, AmazonS3> s3Clients = new EnumMap<>(CLIENT_TYPE.class);
    /**
     * Returns the cached client for the type, or builds one. The "local" profile routes through
     * the proxy over HTTP. MEMBERS then uses access keys from properties under "local" and
     * instance-profile credentials elsewhere, while GDPR_GK uses the teldaToCredentials field.
     */
    private synchronized AmazonS3 getS3Client(CLIENT_TYPE clientType) {
    	if (s3Clients.containsKey(clientType)) {
    		return s3Clients.get(clientType);
    	}

    	List<String> profiles = Arrays.asList(env.getActiveProfiles());

    	ClientConfiguration configuration = new ClientConfiguration();

    	if(profiles.contains("local")) {
    		configuration.setProxyHost(INTERNAL_PROXY_IP);
    		configuration.setProxyPort(INTERNAL_PROXY_PORT);
    		configuration.setProtocol(Protocol.HTTP);
    	}

    	AmazonS3ClientBuilder builder = AmazonS3ClientBuilder
                .standard()
                .withRegion(Regions.AP_NORTHEAST_2)
                .withForceGlobalBucketAccessEnabled(true)
                .withClientConfiguration(configuration); // proxy settings for local profile
    	if(clientType == CLIENT_TYPE.MEMBERS) {
    		if(profiles.contains("local")) {
        		String accessKey = env.getProperty("external.aws.s3.accesskey");
        		String secretKey = env.getProperty("external.aws.s3.secretkey");

        		builder = builder.withCredentials( new AWSStaticCredentialsProvider(new BasicAWSCredentials(accessKey, secretKey)) );
    		} else {
    			// Reads credentials from the instance metadata service; false means refreshes
    			// happen on the calling thread, not in the background.
    			builder = builder.withCredentials( new InstanceProfileCredentialsProvider(false) );
    		}

    	} else {
    		builder = builder.withCredentials( new AWSStaticCredentialsProvider(teldaToCredentials) );
    	}


    	// The client is built once for each type and then serves every call.
    	s3Clients.put(clientType, builder.build());
    	return s3Clients.get(clientType);
	}

	private PrivateKey getPrivateKey(String privateKeyString) throws Exception {
        // The property holds a Base64 text of a PKCS#1 RSA key; bad text throws, which the caller
        // turns into an internal server error.
        return RSA.privateKeyFromPKCS1(Base64.decode(privateKeyString));
    }



    private String getCloudFrontUrl(String fileURL) {
        String fileURLReplaced = fileURL.replaceAll("^https\\:\\/\\/[^/]*\\.s3\\.amazonaws\\.com\\/", "");
        return new StringBuilder().append("https://").append(domainDownload).append("/").append(fileURLReplaced).toString();
    }

    public String urlToObjectKey(String fileURL) throws Exception {
        int objKeypos = StringUtils.indexOf(fileURL, "/", 8);
        String objectKey = StringUtils.substring(fileURL, objKeypos + 1);
        return UriUtils.decode(objectKey, "UTF-8");
    }

    /**
     * Returns the last active profile, or "default" when none is active.
     *
     * @return server profile name
     */
    private String getServerProfile() {
        List<String> profiles = Arrays.asList(env.getActiveProfiles());

        String serverProfile;
        if (profiles.isEmpty()) {
            serverProfile = DEFAULT_PROFILE;
        } else {
            // With several active profiles the last one wins; profiles "local,dev" give the prefix
            // "dev".
            serverProfile = profiles.get(profiles.size()-1);
        }

        return serverProfile;
    }

    private AmazonS3 getS3ClientForDiagmon() {
        // Fetches new temporary credentials on each call, since they expire, so the caller shuts
        // the client down after use. This client uses EU_WEST_1 and never applies the local proxy.
        BasicSessionCredentials awsCredentials = awsStsUtil.requestTempCredentialForDiagmon();
        // Built per call with no client configuration, so the proxy and region used by getS3Client
        // do not apply.
        return AmazonS3ClientBuilder.standard()
                .withCredentials(new AWSStaticCredentialsProvider(awsCredentials))
                .withRegion(Regions.EU_WEST_1)
                .build();
    }
}

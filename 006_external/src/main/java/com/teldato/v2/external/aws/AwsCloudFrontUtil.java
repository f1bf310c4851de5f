/*
 * Submits CloudFront cache invalidations for four configured distributions. The public helpers
 * turn a directory into a wildcard path, or a directory plus file name into one path, and hand it
 * with the matching distribution ID to invalidate. invalidate builds a new client for each call,
 * prefixes the path with the last active Spring profile, sends a batch holding that single path
 * and shuts the client down. The local profile signs with static keys from configuration and goes
 * through a fixed proxy; other profiles use instance profile credentials.
 */
package com.teldato.v2.external.aws;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cloudfront.AmazonCloudFront;
import com.amazonaws.services.cloudfront.AmazonCloudFrontClientBuilder;
import com.amazonaws.services.cloudfront.model.CreateInvalidationRequest;
import com.amazonaws.services.cloudfront.model.CreateInvalidationResult;
import com.amazonaws.services.cloudfront.model.InvalidationBatch;
import com.amazonaws.services.cloudfront.model.Paths;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class AwsCloudFrontUtil {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${external.aws.cloudfront.distributionId.download}")
    private String distributionIdDownload;

    @Value("${external.aws.cloudfront.distributionId.img}")
    private String distributionIdImg;

    @Value("${external.aws.cloudfront.distributionId.static}")
    private String distributionIdStatic ;

    @Value("${external.aws.cloudfront.distributionId.contents}")
    private String distributionIdContents ;

    @Autowired
    private Environment env;

    private enum S3TYPE {
        DOWNLOAD,
        IMAGE,
        STATIC
    }

    private static final String INTERNAL_PROXY_IP = "203.0.113.10";
    private static final int INTERNAL_PROXY_PORT = 8080;
    private static final String DEFAULT_PROFILE = "default";

    public void invalidateDownload(String pathName) {
        invalidate(pathName + "/*", distributionIdDownload);
    }

    public void invalidateImg(String pathName) {
        invalidate(pathName + "/*", distributionIdImg);
    }

    public void invalidateStatic(String pathName) {
        invalidate(pathName + "/*", distributionIdStatic);
    }

    /**
     * Invalidates a single file, for example pathName "css" with fileName "main.css" gives
     * "css/main.css".
     */
    public void invalidateStatic(String pathName, String fileName) {
        invalidate(pathName + "/" + fileName, distributionIdStatic);
    }

    public void invalidateContents(String pathName) {
        invalidate(pathName + "/*", distributionIdContents);
    }

    public void invalidateContents(String pathName, String fileName) {
        invalidate(pathName + "/" + fileName, distributionIdContents);
    }

    /**
     * Callers may pass any distribution ID. pathName is treated as relative to the profile folder,
     * so a leading slash would produce a double slash in the final path.
     */
    public void invalidate(String pathName, String distributionId) {
        AmazonCloudFront amazonCloudFront = null;
        try {

            List<String> profiles = Arrays.asList(env.getActiveProfiles());

            // Having "local" anywhere among the active profiles selects this branch, even when
            // other profiles are active too.
            if (profiles.contains("local")) {

                ClientConfiguration configuration = new ClientConfiguration();
                configuration.setProxyHost(INTERNAL_PROXY_IP);
                configuration.setProxyPort(INTERNAL_PROXY_PORT);
                String accessKey = env.getProperty("external.aws.s3.accesskey");
                String secretKey = env.getProperty("external.aws.s3.secretkey");
                BasicAWSCredentials basicAWSCredentials = new BasicAWSCredentials(accessKey, secretKey);

                amazonCloudFront = AmazonCloudFrontClientBuilder.standard()
                        .withCredentials(new AWSStaticCredentialsProvider(basicAWSCredentials))
                        .withClientConfiguration(configuration)
                        .withRegion(Regions.AP_NORTHEAST_2)
                        .build();
            }
            else {
                // The false argument tells the instance profile provider not to refresh
                // credentials asynchronously in the background.
                amazonCloudFront = AmazonCloudFrontClientBuilder.standard()
                        .withCredentials(new InstanceProfileCredentialsProvider(false))
                        .withRegion(Regions.AP_NORTHEAST_2)
                        .build();
            }

            String serverProfile;
            if (profiles.isEmpty()) {
                serverProfile = DEFAULT_PROFILE ;
            }else{
                serverProfile = profiles.get(profiles.size()-1);
            }

            String path = "/" + serverProfile + "/" + (pathName) ;

            // The quantity has to match the number of items, which here is exactly one path per
            // batch.
            Paths paths = new Paths().withItems(path).withQuantity(1);

            // CloudFront tells invalidation requests apart by their caller reference, so a
            // millisecond-resolution timestamp is used to make each call's reference distinct.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String caller = sdf.format(new Date());
            InvalidationBatch invalidationBatch = new InvalidationBatch(paths, caller);

            CreateInvalidationRequest createInvalidationRequest = new CreateInvalidationRequest(distributionId, invalidationBatch);
            CreateInvalidationResult createInvalidationResult = amazonCloudFront.createInvalidation(createInvalidationRequest);

            logger.info("AWS CloudFront Invalidation ID : " + createInvalidationResult.getInvalidation().getId());
        }
        catch (AmazonClientException e) {
            // SDK client and service errors pass through unchanged; any other exception is
            // replaced by the internal-server-error exception.
            throw e ;
        }
        catch (Exception e) {
            throw new TeldaToException(TeldaToErrorCode.INTERNAL_SERVER_ERROR) ;
        }
        finally {
            // The client is built for this one call, so its connection pool is released here.
            if (amazonCloudFront != null) {
                amazonCloudFront.shutdown();
            }
        }
    }
}

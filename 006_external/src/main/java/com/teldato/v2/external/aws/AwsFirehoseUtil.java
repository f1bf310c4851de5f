/*
 * Sends newline-delimited JSON records to a Kinesis Data Firehose delivery stream. One client is
 * built by initialize after injection and reused by every putRecordBatch call. The local profile
 * uses static Firehose keys through a fixed proxy; other profiles use instance profile
 * credentials. putRecordBatch packs each string into one record and throws when the service
 * reports any failed record.
 */
package com.teldato.v2.external.aws;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.kinesisfirehose.AmazonKinesisFirehose;
import com.amazonaws.services.kinesisfirehose.AmazonKinesisFirehoseClientBuilder;
import com.amazonaws.services.kinesisfirehose.model.PutRecordBatchRequest;
import com.amazonaws.services.kinesisfirehose.model.PutRecordBatchResult;
import com.amazonaws.services.kinesisfirehose.model.Record;
import com.teldato.v2.base.rest.exception.TeldaToException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class AwsFirehoseUtil {

    private static final String INTERNAL_PROXY_IP = "203.0.113.10";
    private static final int INTERNAL_PROXY_PORT = 8080;

    private AmazonKinesisFirehose firehoseClient;

    @Autowired
    private Environment env;

    /**
     * Runs after env is injected, which getFirehoseClient needs in order to read the active
     * profiles; calling putRecordBatch before this would find a null client.
     */
    @PostConstruct
    public void initialize() {
        this.firehoseClient = getFirehoseClient();
    }

    private AmazonKinesisFirehose getFirehoseClient() {
        AmazonKinesisFirehose firehoseClient;
        List<String> profiles = Arrays.asList(env.getActiveProfiles());
        if (profiles.contains("local")) {
            String accessKey = env.getProperty("external.aws.firehose.accesskey");
            String secretKey = env.getProperty("external.aws.firehose.secretkey");

            ClientConfiguration configuration = new ClientConfiguration();
            configuration.setProxyHost(INTERNAL_PROXY_IP);
            configuration.setProxyPort(INTERNAL_PROXY_PORT);

            firehoseClient = AmazonKinesisFirehoseClientBuilder.standard()
                    .withClientConfiguration(configuration)
                    .withRegion(Regions.AP_NORTHEAST_2)
                    .withCredentials(new AWSStaticCredentialsProvider(
                            new BasicAWSCredentials(accessKey, secretKey)))
                    .build();
        } else {
            firehoseClient = AmazonKinesisFirehoseClientBuilder.standard()
                    .withCredentials(new InstanceProfileCredentialsProvider(false))
                    .withRegion(Regions.AP_NORTHEAST_2)
                    .build();
        }

        return firehoseClient;
    }

    /**
     * The whole list goes out in one request, so its record count and total size must fit the
     * service's per-call limits. An empty list still sends a request that holds no records.
     */
    public void putRecordBatch(List<String> jsonStringList, String deliveryStream) {
        PutRecordBatchRequest putRecordBatchRequest = new PutRecordBatchRequest();
        putRecordBatchRequest.setDeliveryStreamName(deliveryStream);
        List<Record> records = new ArrayList<>();
        for (String jsonString : jsonStringList) {
            // The newline keeps records separable once they are concatenated at the destination,
            // so ["{a}","{b}"] is delivered as "{a}\n{b}\n".
            String data = jsonString + "\n"; // new line delimiter
            // getBytes() encodes with the platform default charset.
            Record record = new Record().withData(ByteBuffer.wrap(data.getBytes()));
            records.add(record);
        }

        putRecordBatchRequest.setRecords(records);
        PutRecordBatchResult putRecordBatchResult = this.firehoseClient.putRecordBatch(putRecordBatchRequest);
        records.clear();
        // Records that the service refused are reported to the caller instead of being lost.
        if (putRecordBatchResult.getFailedPutCount() != null && putRecordBatchResult.getFailedPutCount() > 0) {
            // The message carries only the count; for example, 2 failures out of 10 give
            // "putRecordBatch Error: 2 record(s) failed".
            throw new TeldaToException("putRecordBatch Error: " + putRecordBatchResult.getFailedPutCount() + " record(s) failed");
        }
    }
}

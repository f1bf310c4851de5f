/*
 * Resolves one shared key at startup and uses it for AES/CBC encryption and decryption of strings
 * exchanged as Base64. The Spring-called initializer builds a KMS client, decrypts the configured
 * Base64 ciphertext with the AWS Encryption SDK and stores the result in a static field. Under the
 * local profile the client uses static credentials through a proxy; otherwise it uses instance
 * profile credentials. If any step throws, the plain configured key is used instead, and an empty
 * result stops the JVM. The one-argument static helpers read that static field, so they work only
 * after the bean has been initialized.
 */
package com.teldato.v2.base.util.common;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.encryptionsdk.AwsCrypto;
import com.amazonaws.encryptionsdk.CryptoAlgorithm;
import com.amazonaws.encryptionsdk.CryptoResult;
import com.amazonaws.encryptionsdk.kms.KmsMasterKeyProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.kms.AWSKMSClientBuilder;
import com.teldato.v2.base.rest.exception.TeldaToException;

import java.util.Arrays;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class AwsKMSUtil {
    private static final Logger logger = LoggerFactory.getLogger(AwsKMSUtil.class);

    @Value("${members.aws.encryptedMembersKey}")
    private String encryptedKey;

    @Autowired
    private Environment env;

    @Value("${members.aws.key}")
    private String key;

    private static final String INTERNAL_PROXY_IP = "203.0.113.10";
    private static final int INTERNAL_PROXY_PORT = 8080;

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String CHARSET = "UTF-8";
    private static final String KEY_ALGORITHM = "AES";

    /**
     * Static so the static helpers can reach it. It is null until initializer runs, so earlier
     * calls to the one-argument helpers fail with a wrapped exception.
     */
    private static String membersKey;

    @PostConstruct
    public void initializer() {
        try {
            AWSKMSClientBuilder builder;
            // profile 정보
            List<String> profiles = Arrays.asList(env.getActiveProfiles());

            // local일 경우 인터넷을 끌어와야 함
            if (profiles.contains("local")) {
                // Under the local profile, KMS calls go through a fixed proxy host and port.
                ClientConfiguration configuration = new ClientConfiguration();
                configuration.setProxyHost(INTERNAL_PROXY_IP);
                configuration.setProxyPort(INTERNAL_PROXY_PORT);

                // A missing or wrong credential fails here or at the KMS call, and the catch below
                // then falls back to the configured key.
                final String accessKey = env.getProperty("members.aws.kms.accessKey");
                final String secretKey = env.getProperty("members.aws.kms.secretKey");
                BasicAWSCredentials basicAWSCredentials = new BasicAWSCredentials(accessKey, secretKey);

                builder = AWSKMSClientBuilder.standard()
                        .withCredentials(new AWSStaticCredentialsProvider(basicAWSCredentials))
                        .withClientConfiguration(configuration)
                        .withRegion(Regions.AP_NORTHEAST_2);
            } else {
                // Outside the local profile there is no proxy, and credentials come from the
                // instance profile; both branches use the same region.
                builder = AWSKMSClientBuilder.standard()
                        .withCredentials(new InstanceProfileCredentialsProvider(false))
                        .withRegion(Regions.AP_NORTHEAST_2);
            }

            AwsCrypto crypto = new AwsCrypto();
            crypto.setEncryptionAlgorithm(CryptoAlgorithm.ALG_AES_256_GCM_IV12_TAG16_HKDF_SHA256);

            // Create a KMS master key provider.
            KmsMasterKeyProvider kmsMasterKeyProvider =  KmsMasterKeyProvider.builder()
                    .withClientBuilder(builder)
                    .build();

            // The configured value is Base64 text of an Encryption SDK message. decryptData asks
            // KMS to unwrap its data key, so this needs network access and valid credentials.
            byte[] cipher = Base64.decodeBase64(encryptedKey);
            CryptoResult cryptoResult = crypto.decryptData(kmsMasterKeyProvider, cipher);
            byte[] decryptedResult = (byte[]) cryptoResult.getResult();
            // Decoded with the platform default charset.
            membersKey = new String(decryptedResult);

            logger.info("initializer() result - Members key is decrypted using AWS KMS.");
        } catch (Exception e) {
            // Any failure, such as network, credentials or bad ciphertext, falls back to the raw
            // configured key so startup continues. The exception is logged through its toString,
            // without a stack trace.
            membersKey = key;
            logger.error("initializer() exception : " + e);
            logger.info("initializer() result - Members key used the value in the config file.");
        } finally {
            // Runs after either path: a null or empty key, whether from KMS or from config, ends
            // the JVM with status 1.
            if (StringUtils.isEmpty(membersKey)) {
                logger.error("initializer() result - Members key is empty.");
                System.exit(1);
            }
        }
    }

    /**
     * Uses the key resolved by initializer.
     */
    public static String encryptString(String plainText) throws Exception{
        return encryptString(plainText, membersKey);
    }

    public static String decryptString(String encryptedText) throws Exception{
        return decryptString(encryptedText, membersKey);
    }

    /**
     * 암호화된 문자열을 복호화한다.
     *
     * @param encryptedText 복호화할 암호화된 문자열
     * @param key 암호화 key
     * @return 복호화된 문자열
     */
    public static String decryptString(String encryptedText, String key) throws Exception{
        String decryptedString = null;

        try {
            // The key's UTF-8 bytes are the AES key, so they must be 16, 24 or 32 bytes long.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is the key's bytes again, in the default charset, and CBC needs a 16-byte IV.
            // In practice the key must therefore be exactly 16 bytes; any other length fails in
            // init and is rethrown as TeldaToException.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(key.getBytes()));

            // Input must be Base64 text from encryptString with the same key; a wrong key
            // typically fails the PKCS5 padding check in doFinal.
            byte[] encryptedTextBytes = Base64.decodeBase64(encryptedText);
            byte[] decryptedTextBytes = cipher.doFinal(encryptedTextBytes);

            decryptedString = new String(decryptedTextBytes);
        } catch (Exception e) {
            // Every failure, including a null argument, is wrapped; unlike encryptString, nothing
            // is logged here.
            throw new TeldaToException(e);
        }

        return decryptedString;
    }

    /**
     * 평문 문자열을 암호화한다.
     *
     * @param plainText 암호화할 평문 문자열
     * @param key 암호화 key
     * @return 암호화된 문자열
     */
    public static String encryptString(String plainText, String key) throws Exception{
        String encryptedString = null;

        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Key and IV both come from the key alone, so encrypting the same plaintext twice with
            // one key yields identical Base64 output.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(key.getBytes()));

            byte[] encryptedTextBytes = cipher.doFinal(plainText.getBytes(CHARSET));
            // Produces unchunked Base64 with no line breaks, which decryptString decodes.
            encryptedString = new String(Base64.encodeBase64(encryptedTextBytes));
        } catch (Exception e) {
            logger.error("encryptString : " + e);
            throw new TeldaToException(e);
        }

        return encryptedString;
    }

    /**
     * Returns null before initializer has run.
     */
    public static String getMembersKey() {
        return membersKey;
    }
}

// Stand-in for AWS S3, not the product: S3Proxy (org.gaul:s3proxy) over the jclouds "transient"
// (in-memory) blob store, on HTTPS with the stand-ins' certificate. The buckets of seed.json
// ("s3Buckets") exist at start. It checks the SigV4 signature (header or presigned URL) with the
// secret of the temporary credentials the stand-ins issued (instance metadata, STS AssumeRole).
// Runs in the served packages' class loader (Served): only JDK types in its start method.
package stubs.aws;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.AbstractMap;
import java.util.List;
import java.util.function.Function;
import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStore;
import org.jclouds.blobstore.BlobStoreContext;

public final class S3Server implements AutoCloseable {
    private final S3Proxy proxy;
    private final BlobStoreContext context;

    private S3Server(S3Proxy proxy, BlobStoreContext context) {
        this.proxy = proxy;
        this.context = context;
    }

    /**
     * Starts S3Proxy on https://host:port with the key store (a class path resource); secrets gives
     * the secret key of an access key id the stand-ins issued, or null.
     */
    public static S3Server start(List<String> buckets, Function<String, String> secrets, String host, int port,
            String keyStoreResource, String keyStorePassword) throws Exception {
        File keyStore = File.createTempFile("stubs-s3-", ".p12");
        keyStore.deleteOnExit();
        try (InputStream in = S3Server.class.getClassLoader().getResourceAsStream(keyStoreResource)) {
            Files.copy(in, keyStore.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        BlobStoreContext context = ContextBuilder.newBuilder("transient").build(BlobStoreContext.class);
        BlobStore blobStore = context.getBlobStore();
        for (String bucket : buckets) {
            blobStore.createContainerInLocation(null, bucket);
        }
        S3Proxy proxy = S3Proxy.builder()
                .blobStore(blobStore)
                .secureEndpoint(URI.create("https://" + host + ":" + port))
                .keyStore(keyStore.getPath(), keyStorePassword)
                // The identity and credential here are replaced by the locator below.
                .awsAuthentication(AuthenticationType.AWS_V2_OR_V4, "unused", "unused")
                .build();
        proxy.setBlobStoreLocator((identity, container, blob) -> {
            String secret = secrets.apply(identity);
            return secret == null ? null : new AbstractMap.SimpleEntry<>(secret, blobStore);
        });
        try {
            proxy.start();
        } catch (Exception e) {
            context.close();
            throw e;
        }
        return new S3Server(proxy, context);
    }

    @Override
    public void close() throws Exception {
        proxy.stop();
        context.close();
    }
}

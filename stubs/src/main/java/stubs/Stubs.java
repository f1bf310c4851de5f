// Stand-in program, not the product: runs this machine's stand-ins for the outside servers the
// modules talk to, so that a service on the base runs here under the "stubs" profile.
// HTTP 127.0.0.1:18080: EC2 instance metadata; the internal services (auth server, members-user,
// user-module, common-module, myproduct-module, log module) and Sentry under their path prefixes.
// HTTPS 127.0.0.1:18443: AWS APIs, picked by the service name in the SigV4 credential scope.
// HTTPS 127.0.0.1:18444: S3 (S3Proxy); HTTP 127.0.0.1:18446: SQS (ElasticMQ).
// HTTP 127.0.0.1:18080 also serves outside servers (ScPlus, community, Khoros cache, DIR, US product,
// CDM, GalaxyClub, feedback analytics) under their path prefixes; HTTPS 127.0.0.1:18445: SCloud links
// (client certificate required).
// Outside servers, part 1 (stubs.outside): the account server (HTTPS /account/ and /identity/attributes
// for the URLs the code fixes to https; HTTP /auth/oauth2/token), FOTA global and China, the GDPR
// execution API and gatekeeper, SMP push and MyProduct CIH on HTTP under their path prefixes.
package stubs;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import stubs.aws.AwsDispatcher;
import stubs.aws.CloudFrontHandler;
import stubs.aws.Credentials;
import stubs.aws.FirehoseHandler;
import stubs.aws.IamHandler;
import stubs.aws.KmsHandler;
import stubs.aws.MetadataHandler;
import stubs.aws.Served;
import stubs.aws.StsHandler;
import stubs.internal.AuthServerHandler;
import stubs.internal.Calls;
import stubs.internal.CommonModuleHandler;
import stubs.internal.LogModuleHandler;
import stubs.internal.Members;
import stubs.internal.MembersUserHandler;
import stubs.internal.MyProductModuleHandler;
import stubs.internal.SentryHandler;
import stubs.internal.UserModuleHandler;
import stubs.outside.AccountServer;
import stubs.outside.FotaServer;
import stubs.outside.GatekeeperServer;
import stubs.outside.GdprExecutionServer;
import stubs.outside.MyProductServer;
import stubs.outside.PushServer;
import stubs.outside2.AnalyticsHandler;
import stubs.outside2.CdmHandler;
import stubs.outside2.CommunityHandler;
import stubs.outside2.DirHandler;
import stubs.outside2.GalaxyClubHandler;
import stubs.outside2.KhorosHandler;
import stubs.outside2.SCloudHandler;
import stubs.outside2.ScPlusHandler;
import stubs.outside2.UsProductHandler;

public final class Stubs {
    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = 18080;
    public static final int HTTPS_PORT = 18443;
    /** S3 (S3Proxy, HTTPS) and SQS (ElasticMQ, HTTP). */
    public static final int S3_PORT = 18444;
    public static final int SQS_PORT = 18446;

    // The TLS key store: a self-signed certificate for 127.0.0.1 and localhost, made once (from stubs/) with
    //   keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=localhost, OU=stubs stand-in"
    //     -ext "SAN=ip:127.0.0.1,dns:localhost" -storetype PKCS12 -keystore src/main/resources/stubs-tls.p12 -storepass changeit
    // and trusted by the callers' JVMs through -Djavax.net.ssl.trustStore=stubs/truststore.p12, a trust store
    // without password (readable with no trustStorePassword) made with
    //   keytool -exportcert -rfc -alias stubs -keystore src/main/resources/stubs-tls.p12 -storepass changeit -file stubs.crt
    //   keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE -importcert
    //     -noprompt -alias stubs -file stubs.crt -storetype PKCS12 -keystore truststore.p12 -storepass changeit
    private static final String KEY_STORE = "stubs-tls.p12";
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();

    private static boolean running;

    public static void main(String[] args) throws Exception {
        if (System.getProperty("logback.configurationFile") == null) {
            System.setProperty("logback.configurationFile", "stubs-logback.xml");
        }
        start();
        System.out.println("stubs: running; HTTP " + HOST + ":" + HTTP_PORT + ", HTTPS " + HOST + ":" + HTTPS_PORT
                + ", S3 https " + HOST + ":" + S3_PORT + ", SQS http " + HOST + ":" + SQS_PORT);
        new CountDownLatch(1).await();
    }

    /** Starts the stand-ins in this JVM (once; later calls find them running). */
    public static synchronized void start() {
        if (running) {
            return;
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubs");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = null;
        HttpsServer https = null;
        AutoCloseable s3 = null;
        HttpsServer scloud = null;
        try {
            Seed seed = Seed.load();
            Credentials credentials = new Credentials();

            http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
            http.createContext("/latest/", new MetadataHandler(seed, credentials));
            Members members = new Members(seed);
            Calls calls = new Calls();
            http.createContext("/oauth/", calls.counting(new AuthServerHandler(members)));
            http.createContext("/members/user/", calls.counting(new MembersUserHandler(members)));
            http.createContext("/user/", calls.counting(new UserModuleHandler(members)));
            http.createContext("/common/", calls.counting(new CommonModuleHandler(seed, members)));
            http.createContext("/myproduct/", calls.counting(new MyProductModuleHandler(members)));
            http.createContext("/log/", calls.counting(new LogModuleHandler()));
            http.createContext("/api/", calls.counting(new SentryHandler(members)));
            http.createContext("/stubs/calls", calls);
            http.createContext("/scplus/", calls.counting(new ScPlusHandler(seed)));
            http.createContext("/community/", new CommunityHandler(seed));
            http.createContext("/khoros/", new KhorosHandler(seed));
            http.createContext("/dir/", new DirHandler(seed));
            http.createContext("/us-members/", new UsProductHandler());
            http.createContext("/cdm/", new CdmHandler(seed));
            http.createContext("/galaxyclub/", new GalaxyClubHandler(seed));
            http.createContext("/analytics/", new AnalyticsHandler(seed));
            AccountServer account = new AccountServer(seed);
            http.createContext(AccountServer.TOKEN_PATH, account);
            http.createContext(FotaServer.GLOBAL_PATH, new FotaServer(FotaServer.GLOBAL_PATH, null));
            http.createContext(FotaServer.CHINA_PATH, new FotaServer(FotaServer.CHINA_PATH, seed.node("fota").path("china")));
            http.createContext(GdprExecutionServer.PATH, new GdprExecutionServer(seed));
            http.createContext(GatekeeperServer.PATH, new GatekeeperServer(seed));
            http.createContext(PushServer.PATH, new PushServer(seed));
            http.createContext(MyProductServer.PATH, new MyProductServer(seed));
            http.setExecutor(executor);

            https = HttpsServer.create(new InetSocketAddress(HOST, HTTPS_PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            AwsDispatcher aws = new AwsDispatcher(credentials);
            aws.register("iam", new IamHandler(seed));
            aws.register("kms", new KmsHandler(seed));
            aws.register("sts", new StsHandler(seed, credentials));
            CloudFrontHandler cloudFront = new CloudFrontHandler(seed);
            aws.register("cloudfront", cloudFront);
            http.createContext(CloudFrontHandler.READ_PATH, cloudFront);
            FirehoseHandler firehose = new FirehoseHandler(seed);
            aws.register("firehose", firehose);
            http.createContext(FirehoseHandler.READ_PATH, firehose);
            https.createContext("/", aws);
            https.createContext(AccountServer.HTTPS_PATH, account);
            https.createContext(AccountServer.SSO_PATH, account);
            https.setExecutor(executor);

            http.start();
            https.start();
            scloud = SCloudHandler.server(seed, executor);
            scloud.start();
            Served served = Served.load();
            s3 = served.start("stubs.aws.S3Server", seed.names("s3Buckets"), (Function<String, String>) accessKeyId -> {
                Credentials.Issued issued = credentials.byAccessKey(accessKeyId);
                return issued == null ? null : issued.secretAccessKey;
            }, HOST, S3_PORT, KEY_STORE, new String(KEY_STORE_PASSWORD));
            served.start("stubs.aws.SqsServer", seed.names("sqsQueues"), seed.account(), HOST, SQS_PORT);
        } catch (Exception e) {
            if (http != null) {
                http.stop(0);
            }
            if (https != null) {
                https.stop(0);
            }
            if (scloud != null) {
                scloud.stop(0);
            }
            closeQuietly(s3);
            executor.shutdownNow();
            throw new IllegalStateException("stubs: cannot start (ports " + HTTP_PORT + "/" + HTTPS_PORT + "/" + S3_PORT + "/" + SQS_PORT
                    + " taken by stubs started elsewhere?)", e);
        }
        running = true;
    }

    private static void closeQuietly(AutoCloseable s3) {
        try {
            if (s3 != null) {
                s3.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Stubs.class.getClassLoader().getResourceAsStream(KEY_STORE)) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEY_STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}

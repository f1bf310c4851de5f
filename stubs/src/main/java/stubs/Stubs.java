// Stand-in program, not the product: runs this machine's stand-ins for the outside servers the
// modules talk to, so that a service on the base runs here under the "stubs" profile.
// HTTP 127.0.0.1:18080: EC2 instance metadata (later also internal services).
// HTTPS 127.0.0.1:18443: AWS APIs, picked by the service name in the SigV4 credential scope.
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
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import stubs.aws.AwsDispatcher;
import stubs.aws.Credentials;
import stubs.aws.IamHandler;
import stubs.aws.KmsHandler;
import stubs.aws.MetadataHandler;

public final class Stubs {
    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = 18080;
    public static final int HTTPS_PORT = 18443;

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

    private static Stubs running;

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor;

    private Stubs(HttpServer http, HttpsServer https, ExecutorService executor) {
        this.http = http;
        this.https = https;
        this.executor = executor;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stubs: running; HTTP " + HOST + ":" + HTTP_PORT + ", HTTPS " + HOST + ":" + HTTPS_PORT);
        new CountDownLatch(1).await();
    }

    /** Starts the stand-ins in this JVM (once; later calls return the running ones). */
    public static synchronized Stubs start() {
        if (running != null) {
            return running;
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubs");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = null;
        HttpsServer https = null;
        try {
            Seed seed = Seed.load();
            Credentials credentials = new Credentials();

            http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
            http.createContext("/latest/", new MetadataHandler(seed, credentials));
            http.setExecutor(executor);

            https = HttpsServer.create(new InetSocketAddress(HOST, HTTPS_PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            AwsDispatcher aws = new AwsDispatcher(credentials);
            aws.register("iam", new IamHandler(seed));
            aws.register("kms", new KmsHandler(seed));
            https.createContext("/", aws);
            https.setExecutor(executor);

            http.start();
            https.start();
        } catch (Exception e) {
            if (http != null) {
                http.stop(0);
            }
            executor.shutdownNow();
            throw new IllegalStateException("stubs: cannot start (ports " + HTTP_PORT + "/" + HTTPS_PORT
                    + " taken by stubs started elsewhere?)", e);
        }
        running = new Stubs(http, https, executor);
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
        synchronized (Stubs.class) {
            if (running == this) {
                running = null;
            }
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

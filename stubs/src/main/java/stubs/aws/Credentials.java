// Stand-in, not the product: the temporary AWS credentials the stand-ins issue (instance
// metadata now, STS later), remembered so that the AWS stand-ins can tell which role calls.
package stubs.aws;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Credentials {
    /** One issued set of credentials. */
    public static final class Issued {
        public final String role;
        public final String accessKeyId;
        public final String secretAccessKey;
        public final String token;
        public final Instant expiration;

        Issued(String role, String accessKeyId, String secretAccessKey, String token, Instant expiration) {
            this.role = role;
            this.accessKeyId = accessKeyId;
            this.secretAccessKey = secretAccessKey;
            this.token = token;
            this.expiration = expiration;
        }
    }

    private static final Duration LIFETIME = Duration.ofHours(6);
    private static final Duration RENEW_BEFORE = Duration.ofHours(1);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final Map<String, Issued> byAccessKey = new ConcurrentHashMap<>();
    private final Map<String, Issued> currentByRole = new ConcurrentHashMap<>();

    /** Like instance metadata: the role's current credentials, new ones when these near expiry. */
    public synchronized Issued forRole(String role) {
        Issued current = currentByRole.get(role);
        if (current == null || current.expiration.minus(RENEW_BEFORE).isBefore(Instant.now())) {
            current = issue(role, LIFETIME);
            currentByRole.put(role, current);
        }
        return current;
    }

    /** New credentials for the role. */
    public Issued issue(String role, Duration lifetime) {
        byAccessKey.values().removeIf(c -> c.expiration.isBefore(Instant.now()));
        StringBuilder keyId = new StringBuilder("ASIA");
        for (int i = 0; i < 16; i++) {
            keyId.append(KEY_ID_CHARS.charAt(RANDOM.nextInt(KEY_ID_CHARS.length())));
        }
        Issued issued = new Issued(role, keyId.toString(), random(30), random(120),
                Instant.now().plus(lifetime).truncatedTo(java.time.temporal.ChronoUnit.SECONDS));
        byAccessKey.put(issued.accessKeyId, issued);
        return issued;
    }

    /** The unexpired credentials with that access key id and session token, or null. */
    public Issued find(String accessKeyId, String token) {
        Issued issued = accessKeyId == null ? null : byAccessKey.get(accessKeyId);
        if (issued == null || !issued.token.equals(token) || issued.expiration.isBefore(Instant.now())) {
            return null;
        }
        return issued;
    }

    /** The unexpired credentials with that access key id, or null (S3 checks the signature itself). */
    public Issued byAccessKey(String accessKeyId) {
        Issued issued = accessKeyId == null ? null : byAccessKey.get(accessKeyId);
        return issued == null || issued.expiration.isBefore(Instant.now()) ? null : issued;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }
}

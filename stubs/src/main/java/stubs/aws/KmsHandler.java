// Stand-in for AWS KMS (JSON 1.1 protocol, X-Amz-Target TrentService.*), not the product:
// GenerateDataKey, Encrypt and Decrypt as the AWS Encryption SDK calls them, with the keys of
// seed.json. A CiphertextBlob here is: version byte 1, key id (2-byte length + UTF-8), 12-byte IV,
// AES-256-GCM ciphertext with tag; the GCM AAD binds the key id and the encryption context.
package stubs.aws;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubs.Http;
import stubs.Seed;

public final class KmsHandler implements AwsService {
    private static final byte VERSION = 1;
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;

    public KmsHandler(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void handle(HttpExchange exchange, byte[] body, String callerRole) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        exchange.setAttribute(Http.CALL, "kms " + target + " by " + callerRole);
        JsonNode request;
        try {
            request = mapper.readTree(body);
        } catch (IOException e) {
            error(exchange, 400, "SerializationException", "request body is not JSON");
            return;
        }
        if (request == null) {
            request = mapper.createObjectNode();
        }
        try {
            if ("TrentService.GenerateDataKey".equals(target)) {
                generateDataKey(exchange, request);
            } else if ("TrentService.Encrypt".equals(target)) {
                encrypt(exchange, request);
            } else if ("TrentService.Decrypt".equals(target)) {
                decrypt(exchange, request);
            } else {
                error(exchange, 400, "UnknownOperationException", "no stand-in for " + target);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void generateDataKey(HttpExchange exchange, JsonNode request) throws IOException, GeneralSecurityException {
        JsonNode key = key(exchange, request);
        if (key == null) {
            return;
        }
        int length;
        if (request.has("NumberOfBytes")) {
            length = request.get("NumberOfBytes").asInt();
        } else if ("AES_128".equals(request.path("KeySpec").asText())) {
            length = 16;
        } else if ("AES_256".equals(request.path("KeySpec").asText())) {
            length = 32;
        } else {
            error(exchange, 400, "ValidationException", "Please specify either number of bytes or key spec.");
            return;
        }
        if (length < 1 || length > 1024) {
            error(exchange, 400, "ValidationException", "NumberOfBytes must be between 1 and 1024.");
            return;
        }
        byte[] plaintext = new byte[length];
        random.nextBytes(plaintext);
        ObjectNode answer = mapper.createObjectNode();
        answer.put("CiphertextBlob", seal(key, plaintext, context(request)));
        answer.put("Plaintext", plaintext);
        answer.put("KeyId", key.path("arn").asText());
        send(exchange, answer);
    }

    private void encrypt(HttpExchange exchange, JsonNode request) throws IOException, GeneralSecurityException {
        JsonNode key = key(exchange, request);
        if (key == null) {
            return;
        }
        byte[] plaintext = request.path("Plaintext").binaryValue();
        if (plaintext == null || plaintext.length == 0 || plaintext.length > 4096) {
            error(exchange, 400, "ValidationException", "Plaintext must be 1 to 4096 bytes.");
            return;
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.put("CiphertextBlob", seal(key, plaintext, context(request)));
        answer.put("KeyId", key.path("arn").asText());
        send(exchange, answer);
    }

    private void decrypt(HttpExchange exchange, JsonNode request) throws IOException {
        byte[] blob = request.path("CiphertextBlob").binaryValue();
        JsonNode key = null;
        byte[] plaintext = null;
        try {
            ByteBuffer in = ByteBuffer.wrap(blob == null ? new byte[0] : blob);
            if (in.get() == VERSION) {
                byte[] keyId = new byte[in.getShort()];
                in.get(keyId);
                key = seed.kmsKey(new String(keyId, StandardCharsets.UTF_8));
                byte[] iv = new byte[IV_LENGTH];
                in.get(iv);
                byte[] sealed = new byte[in.remaining()];
                in.get(sealed);
                if (key != null) {
                    Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv, context(request));
                    plaintext = cipher.doFinal(sealed);
                }
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            plaintext = null;
        }
        if (plaintext == null) {
            error(exchange, 400, "InvalidCiphertextException", null);
            return;
        }
        if (request.hasNonNull("KeyId") && seed.kmsKey(request.get("KeyId").asText()) != key) {
            error(exchange, 400, "IncorrectKeyException",
                    "The key ID in the request does not identify a CMK that can perform this operation.");
            return;
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.put("KeyId", key.path("arn").asText());
        answer.put("Plaintext", plaintext);
        send(exchange, answer);
    }

    /** The seed key the request's KeyId names; answers NotFoundException and gives null if none. */
    private JsonNode key(HttpExchange exchange, JsonNode request) throws IOException {
        String keyId = request.path("KeyId").asText();
        JsonNode key = seed.kmsKey(keyId);
        if (key == null) {
            error(exchange, 400, "NotFoundException", "Key '" + keyId + "' does not exist");
        }
        return key;
    }

    private String seal(JsonNode key, byte[] plaintext, Map<String, String> context) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv, context).doFinal(plaintext);
        byte[] keyId = key.path("id").asText().getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(1 + 2 + keyId.length + IV_LENGTH + sealed.length);
        out.put(VERSION).putShort((short) keyId.length).put(keyId).put(iv).put(sealed);
        return Base64.getEncoder().encodeToString(out.array());
    }

    private Cipher cipher(int mode, JsonNode key, byte[] iv, Map<String, String> context) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(key.path("material").asText()), "AES"),
                new GCMParameterSpec(TAG_BITS, iv));
        // AAD: the key id, then each context entry in key order, every string length-prefixed.
        ByteArrayOutputStream aad = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(aad)) {
            out.writeUTF(key.path("id").asText());
            for (Map.Entry<String, String> entry : context.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeUTF(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        cipher.updateAAD(aad.toByteArray());
        return cipher;
    }

    private static Map<String, String> context(JsonNode request) {
        Map<String, String> context = new TreeMap<>();
        Iterator<Map.Entry<String, JsonNode>> fields = request.path("EncryptionContext").fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            context.put(field.getKey(), field.getValue().asText());
        }
        return context;
    }

    private void send(HttpExchange exchange, ObjectNode answer) throws IOException {
        Http.send(exchange, 200, "application/x-amz-json-1.1", mapper.writeValueAsString(answer));
    }

    @Override
    public void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        AwsService.jsonError(exchange, status, code, message);
    }

    @Override
    public void unknownCaller(HttpExchange exchange) throws IOException {
        error(exchange, 400, "UnrecognizedClientException", "The security token included in the request is invalid.");
    }
}

// Stand-in for AWS KMS (JSON 1.1 protocol, X-Amz-Target TrentService.*), not the product:
// Decrypt as the AWS Encryption SDK calls it, with the keys of seed.json (the project calls no other
// KMS operation). A CiphertextBlob here is: version byte 1, key id (2-byte length + UTF-8), 12-byte IV,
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
    private final Seed seed;

    public KmsHandler(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void handle(HttpExchange exchange, byte[] body, String callerRole) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        // callerRole is only recorded, so any issued credentials may decrypt with any seeded key,
        // whereas KMS checks the key policy and IAM permissions.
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
        if ("TrentService.Decrypt".equals(target)) {
            decrypt(exchange, request);
        } else {
            error(exchange, 400, "UnknownOperationException", "no stand-in for " + target);
        }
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
        // The answer carries only KeyId and Plaintext; KMS Decrypt also returns
        // EncryptionAlgorithm.
        ObjectNode answer = mapper.createObjectNode();
        answer.put("KeyId", key.path("arn").asText());
        answer.put("Plaintext", plaintext);
        send(exchange, answer);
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

// Stand-in seed data, not the product's: reads stubs' seed.json (roles and policies, the instance
// profile, KMS keys) for the stand-in handlers.
package stubs;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class Seed {
    private final JsonNode root;

    private Seed(JsonNode root) {
        this.root = root;
    }

    static Seed load() throws IOException {
        ObjectMapper mapper = new ObjectMapper().enable(JsonParser.Feature.ALLOW_COMMENTS);
        try (InputStream in = Seed.class.getClassLoader().getResourceAsStream("seed.json")) {
            return new Seed(mapper.readTree(in));
        }
    }

    public String account() {
        return root.path("account").asText();
    }

    public String instanceProfile() {
        return root.path("instanceProfile").asText();
    }

    /** The seed role of that name, or null. */
    public JsonNode role(String name) {
        for (JsonNode role : root.path("roles")) {
            if (role.path("name").asText().equals(name)) {
                return role;
            }
        }
        return null;
    }

    /** The names listed under that top-level key (S3 buckets, SQS queues, ...). */
    public List<String> names(String key) {
        List<String> names = new ArrayList<>();
        root.path(key).forEach(name -> names.add(name.asText()));
        return names;
    }

    /** The top-level entry of that key (a missing node when absent). */
    public JsonNode node(String key) {
        return root.path(key);
    }

    /** The seed KMS key whose id or ARN this is, or null. */
    public JsonNode kmsKey(String idOrArn) {
        for (JsonNode key : root.path("kmsKeys")) {
            if (key.path("id").asText().equals(idOrArn) || key.path("arn").asText().equals(idOrArn)) {
                return key;
            }
        }
        return null;
    }
}

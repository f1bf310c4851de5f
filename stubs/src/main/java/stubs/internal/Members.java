// Stand-in state, not the product's: the members, branches, OS list, devices, applications and
// geoip table that the internal-service stand-ins (auth server, members-user, user-module,
// common-module, myproduct-module) serve; loaded from seed.json and changed by their calls.
package stubs.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.Seed;

public final class Members {
    private final Map<String, ObjectNode> usersByGuid = new ConcurrentHashMap<>();
    private final Seed seed;

    public Members(Seed seed) {
        this.seed = seed;
        for (JsonNode user : seed.node("members")) {
            usersByGuid.put(user.path("accountId").asText(), user.deepCopy());
        }
    }

    /** The member with that Samsung Account guid, or null. */
    public ObjectNode userByGuid(String guid) {
        return guid == null ? null : usersByGuid.get(guid);
    }

    /** The member with that members id, or null. */
    public ObjectNode userByMembersId(String membersId) {
        for (ObjectNode user : usersByGuid.values()) {
            if (user.path("membersId").asText().equals(membersId)) {
                return user;
            }
        }
        return null;
    }

    /** The seed entry of the list under key whose field has that text value, or null. */
    public JsonNode find(String key, String field, String value) {
        for (JsonNode entry : seed.node(key)) {
            if (entry.path(field).asText().equals(value)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The branch of a CSC; without a known CSC the branch of the MCC; without an MCC the branch of
     * the caller address's MCC (geoip). Null when none serves it.
     */
    public JsonNode branch(String csc, String mcc, String callerIp) {
        if (mcc == null || mcc.isEmpty()) {
            Integer geoMcc = mcc(callerIp);
            mcc = geoMcc == null ? null : geoMcc.toString();
        }
        JsonNode byMcc = null;
        for (JsonNode branch : seed.node("branches")) {
            for (JsonNode branchCsc : branch.path("cscs")) {
                if (branchCsc.asText().equals(csc)) {
                    return branch;
                }
            }
            for (JsonNode branchMcc : branch.path("mccs")) {
                if (byMcc == null && branchMcc.asText().equals(mcc)) {
                    byMcc = branch;
                }
            }
        }
        return byMcc;
    }

    /** The MCC of the first geoip range (address prefix) holding the address, or null. */
    public Integer mcc(String ip) {
        for (JsonNode range : seed.node("geoip")) {
            if (ip != null && ip.startsWith(range.path("prefix").asText())) {
                return range.path("mcc").asInt();
            }
        }
        return null;
    }
}

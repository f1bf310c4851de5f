// Stand-in, not the real service: the MyProduct CIH interfaces as MyProductService calls them: POST
// /cih/IF_SMEMBERS_0xx with Basic app id:secret (seed.json "cih") and JSON {inputHeaders: {MSGGUID, IFID,
// IFDate, Country}, body}, answered with the same envelope: inputHeaders with MSGSTATUS "S", or "E" and
// ERRORTEXT (which the client raises), and a body with MsgReturn and the interface's output.
//   004/005 business partner create/update   021 product register   009 product list   008 product delete
//   022/006 POP upload/delete   028 centers (EtAsc) and cities (EtArea) of the header country
//   027 free slots (EtSchedule) of those centers   026 prebooking (EsReturn) or its cancelling
//   024 service request create (EsReturn)   025 service requests of the header country (Output)
// Partners and centers start from the seed; everything registered is kept here.
package stubs.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import stubs.Http;
import stubs.Seed;

public final class MyProductServer implements HttpHandler {
    public static final String PATH = "/cih/";
    private static final String[] SLOTS = {"100000", "140000"};

    private final ObjectMapper json = new ObjectMapper();
    private final JsonNode seed;
    private final AtomicLong next = new AtomicLong(1);
    /** Business partner number -> its data. */
    private final Map<String, JsonNode> partners = new ConcurrentHashMap<>();
    /** PrcSeq -> registered product (with its Partner). */
    private final Map<String, ObjectNode> products = new ConcurrentHashMap<>();
    /** PopSeq -> uploaded POP input (with its Partner and PrcSeq). */
    private final Map<String, JsonNode> pops = new ConcurrentHashMap<>();
    /** ObjectId -> prebooking input (AscCode, CcAppDt, CcAppTm, ...). */
    private final Map<String, JsonNode> bookings = new ConcurrentHashMap<>();
    /** ObjectId -> service request, as the list answers it (with its Country). */
    private final Map<String, ObjectNode> requests = new ConcurrentHashMap<>();

    public MyProductServer(Seed seed) {
        this.seed = seed.node("cih");
        this.seed.path("partners").forEach(p -> partners.put(p.asText(), json.createObjectNode().put("Partner", p.asText())));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JsonNode request = json.readTree(Http.body(exchange));
            String id = exchange.getRequestURI().getPath().substring(PATH.length());
            JsonNode header = request.path("inputHeaders");
            JsonNode body = request.path("body");
            ObjectNode answer = json.createObjectNode();
            answer.set("inputHeaders", header.deepCopy());
            ObjectNode out = answer.putObject("body");
            String country = header.path("Country").asText();
            String error;
            if (!(seed.path("appId").asText() + ":" + seed.path("appSecret").asText()).equals(Http.basic(exchange))) {
                Http.json(exchange, 401, json.createObjectNode().put("error", "unknown app or wrong secret"));
                return;
            } else if (!id.equals(header.path("IFID").asText())) {
                error = "IFID " + header.path("IFID").asText() + " is not the interface " + id + " called";
            } else {
                error = answer(id, country, body, body.path("Input"), out);
            }
            ((ObjectNode) answer.get("inputHeaders")).put("MSGSTATUS", error == null ? "S" : "E")
                    .put("ERRORTEXT", error == null ? "" : error);
            out.putObject("MsgReturn").put("EStatus", error == null ? 0 : 1).put("ERemarks", error == null ? "" : error);
            Http.json(exchange, 200, answer);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            Http.json(exchange, 500, json.createObjectNode().put("error", String.valueOf(e)));
        }
    }

    /** Fills the body of the answer; gives the error text, or null for MSGSTATUS "S". */
    private String answer(String id, String country, JsonNode body, JsonNode input, ObjectNode out) {
        String partner = input.path("Partner").asText();
        switch (id) {
            case "IF_SMEMBERS_004":
                String number = String.valueOf(5000000000L + 100 + next.incrementAndGet());
                partners.put(number, (input.isObject() ? (ObjectNode) input.deepCopy() : json.createObjectNode()).put("Partner", number));
                out.putObject("Output").put("Partner", number);
                return null;
            case "IF_SMEMBERS_005":
                return partners.replace(partner, input.deepCopy()) == null ? "unknown business partner " + partner : null;
            case "IF_SMEMBERS_021":
                return registerProduct(input, partner, out);
            case "IF_SMEMBERS_009":
                if (!partners.containsKey(partner)) {
                    return "unknown business partner " + partner;
                }
                ArrayNode items = out.putObject("Output").putArray("item");
                products.values().stream().filter(p -> partner.equals(p.path("Partner").asText()))
                        .forEach(p -> items.add(p.deepCopy().without("Partner")));
                return null;
            case "IF_SMEMBERS_008":
                ObjectNode product = products.get(input.path("PrcSeq").asText());
                return product != null && partner.equals(product.path("Partner").asText())
                        && products.remove(input.path("PrcSeq").asText(), product)
                        ? null : "no product " + input.path("PrcSeq").asText() + " of partner " + partner;
            case "IF_SMEMBERS_022":
                if (!partner.equals(products.getOrDefault(input.path("PrcSeq").asText(), json.createObjectNode()).path("Partner").asText())) {
                    return "no product " + input.path("PrcSeq").asText() + " of partner " + partner;
                }
                String popSeq = String.valueOf(next.incrementAndGet());
                pops.put(popSeq, input);
                out.putObject("Output").put("PopSeq", popSeq);
                return null;
            case "IF_SMEMBERS_006":
                JsonNode pop = pops.get(input.path("PopSeq").asText());
                return pop != null && partner.equals(pop.path("Partner").asText())
                        && input.path("PrcSeq").asText().equals(pop.path("PrcSeq").asText())
                        && pops.remove(input.path("PopSeq").asText(), pop)
                        ? null : "no POP file " + input.path("PopSeq").asText() + " of product " + input.path("PrcSeq").asText();
            case "IF_SMEMBERS_028":
                ArrayNode centers = out.putObject("EtAsc").putArray("item");
                ArrayNode cities = out.putObject("EtArea").putArray("item");
                for (JsonNode center : centers(country)) {
                    centers.addObject().put("AscCode", center.path("code").asText()).put("AscName", center.path("name").asText())
                            .put("City", center.path("city").asText());
                    if (!cities.findValuesAsText("City").contains(center.path("city").asText())) {
                        cities.addObject().put("City", center.path("city").asText());
                    }
                }
                return null;
            case "IF_SMEMBERS_027":
                ArrayNode slots = out.putObject("EtSchedule").putArray("item");
                String day = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
                for (JsonNode center : centers(country)) {
                    for (String time : SLOTS) {
                        if (booked(center.path("code").asText(), day, time) == null) {
                            slots.addObject().put("AscCode", center.path("code").asText()).put("CcAppDt", day).put("CcAppTm", time);
                        }
                    }
                }
                return null;
            case "IF_SMEMBERS_026":
                return prebook(body, country, out);
            case "IF_SMEMBERS_024":
                return createRequest(input, country, out);
            case "IF_SMEMBERS_025":
                ArrayNode list = out.putObject("Output").putArray("item");
                requests.values().stream().filter(r -> country.equals(r.path("Country").asText()))
                        .forEach(r -> list.add(r.deepCopy().without("Country")));
                return null;
            default:
                return "unknown interface " + id;
        }
    }

    private String registerProduct(JsonNode input, String partner, ObjectNode out) {
        out.put("EvModelErr", input.path("ModelNo").asText("").isEmpty() ? "X" : "")
                .put("EvSerialErr", input.path("SerialNo").asText("").isEmpty() ? "X" : "");
        if (!partners.containsKey(partner)) {
            return "unknown business partner " + partner;
        } else if (input.path("ModelNo").asText("").isEmpty() || input.path("SerialNo").asText("").isEmpty()) {
            return "ModelNo and SerialNo are required";
        }
        synchronized (products) {
            for (ObjectNode product : products.values()) {
                if (partner.equals(product.path("Partner").asText())
                        && input.path("SerialNo").asText().equals(product.path("SerialNo").asText())) {
                    return "serial number " + input.path("SerialNo").asText() + " is already registered";
                }
            }
            String prcSeq = String.valueOf(next.incrementAndGet());
            ObjectNode product = json.createObjectNode().put("PrcSeq", prcSeq).put("Partner", partner);
            for (String field : new String[] {"ModelNo", "SerialNo", "PurchaseDate", "ModelName", "Imei"}) {
                product.put(field, input.path(field).asText(""));
            }
            products.put(prcSeq, product);
            out.set("Output", product.deepCopy().without("Partner"));
        }
        return null;
    }

    private String prebook(JsonNode body, String country, ObjectNode out) {
        String cancel = body.path("IvCanObjectId").asText("");
        JsonNode input = body.path("Input");
        if (!cancel.isEmpty()) {
            if (bookings.remove(cancel) == null) {
                return "no prebooking " + cancel;
            }
            out.putObject("EsReturn").put("ReturnCode", "0").put("ReturnMsg", "cancelled").put("ObjectId", cancel);
            return null;
        }
        JsonNode center = null;
        for (JsonNode c : centers(country)) {
            center = c.path("code").asText().equals(input.path("AscCode").asText()) ? c : center;
        }
        if (center == null) {
            return "no center " + input.path("AscCode").asText() + " in " + country;
        }
        synchronized (bookings) {
            if (booked(center.path("code").asText(), input.path("CcAppDt").asText(), input.path("CcAppTm").asText()) != null) {
                return "the slot is already booked";
            }
            String objectId = String.valueOf(8000000000L + next.incrementAndGet());
            bookings.put(objectId, input);
            out.putObject("EsReturn").put("ReturnCode", "0").put("ReturnMsg", "booked").put("ObjectId", objectId)
                    .put("AscEmail", center.path("email").asText()).put("QNo", String.valueOf(bookings.size()));
        }
        return null;
    }

    private String createRequest(JsonNode input, String country, ObjectNode out) {
        if (!partners.containsKey(input.path("BpCust").asText())) {
            return "unknown business partner " + input.path("BpCust").asText();
        } else if (input.path("SerialNo").asText("").isEmpty() && input.path("ModelCode").asText("").isEmpty()) {
            return "SerialNo or ModelCode is required";
        }
        String objectId = String.valueOf(4000000000L + next.incrementAndGet());
        ObjectNode request = json.createObjectNode().put("ObjectId", objectId).put("Country", country)
                .put("CreatedAt", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)).put("Zstatus", "OPEN")
                .put("StatusDesc", "Open").put("BpNumber", input.path("BpCust").asText());
        for (String field : new String[] {"Description", "ProcessType", "SerialNo", "AscCode", "MTicketId"}) {
            request.put(field, input.path(field).asText(""));
        }
        requests.put(objectId, request);
        out.putObject("EsReturn").put("ReturnCode", "0").put("ReturnMsg", "created").put("ObjectId", objectId);
        return null;
    }

    private Iterable<JsonNode> centers(String country) {
        ArrayNode centers = json.createArrayNode();
        seed.path("centers").forEach(c -> {
            if (c.path("country").asText().equals(country)) {
                centers.add(c);
            }
        });
        return centers;
    }

    private String booked(String center, String day, String time) {
        for (Map.Entry<String, JsonNode> booking : bookings.entrySet()) {
            JsonNode b = booking.getValue();
            if (b.path("AscCode").asText().equals(center) && b.path("CcAppDt").asText().equals(day)
                    && b.path("CcAppTm").asText().equals(time)) {
                return booking.getKey();
            }
        }
        return null;
    }
}

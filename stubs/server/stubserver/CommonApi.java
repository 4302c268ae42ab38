/*
 * Stand-in for the common and device SDKs' servers: the agreement server (search and consent),
 * the log-upload server, the gyro-push server, and an echo for the SDK's HTTP client. Agreements
 * come from stubs/server/data/common/agreements.json; what arrives is kept in the lists below.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CommonApi {
    /** Consents saved through /entry/sdk/pushProtocol, as their forms. */
    public static final List<Map<String, String>> CONSENTS = new CopyOnWriteArrayList<>();
    /** Log bodies as they arrived (the SDK encrypts them; they are kept as they are). */
    public static final List<String> LOGS = new CopyOnWriteArrayList<>();
    /** Gyro readings, decrypted. */
    public static final List<JsonObject> READINGS = new CopyOnWriteArrayList<>();

    // the device SDK's message key and IV (GyroDataPusher, CryptoUtils)
    private static final String GYRO_KEY = "YOUR_AES_KEY_16B";
    private static final String GYRO_IV = "DEVICE-AES000000";
    private static final Gson GSON = new Gson();

    private CommonApi() {
    }

    public static void install(StubServer server) throws IOException {
        JsonObject products = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/server/data/common/agreements.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        server.route("/entry/sdk/protocol", req -> agreements(products, req));
        server.route("/entry/sdk/pushProtocol", CommonApi::consent);
        for (Map.Entry<String, JsonElement> product : products.entrySet()) {
            for (JsonElement a : product.getValue().getAsJsonObject().getAsJsonArray("agreements")) {
                JsonObject agreement = a.getAsJsonObject();
                String html = "<html><head><meta charset=\"utf-8\"><title>" + agreement.get("name").getAsString()
                        + "</title></head><body><p>" + agreement.get("text").getAsString() + "</p></body></html>";
                server.route("/agreement/" + agreement.get("page").getAsString(), req -> new StubServer.Response(
                        200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
            }
        }
        server.route("/sdk/log/add/logsdk", req -> {
            if (req.body.length == 0) {
                return StubServer.Response.text(400, "empty log");
            }
            LOGS.add(req.bodyText());
            return StubServer.Response.json("{\"success\":true}");
        });
        server.route("/device/gyro/push", CommonApi::gyro);
        server.route("/common/echo", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("method", req.method);
            data.put("params", req.body.length > 0 ? req.form() : req.query);
            return envelope(data);
        });
    }

    /** The agreements of the asked product (sub_product_type, else function_code, else default). */
    private static StubServer.Response agreements(JsonObject products, StubServer.Request req) {
        Map<String, String> form = req.form();
        if (form.getOrDefault("member_id", "").isEmpty()) {
            return StubServer.Response.json("{\"success\":false,\"errorCode\":\"S1000\",\"errorMsg\":\"member_id is empty\"}");
        }
        JsonObject product = products.getAsJsonObject(form.getOrDefault("sub_product_type", ""));
        if (product == null) {
            product = products.getAsJsonObject(form.getOrDefault("function_code", ""));
        }
        if (product == null) {
            product = products.getAsJsonObject("default");
        }
        String base = "http://" + req.headers.get("host") + "/agreement/";
        JsonArray baseAgreements = new JsonArray();
        for (JsonElement a : product.getAsJsonArray("agreements")) {
            JsonObject item = new JsonObject();
            item.addProperty("agreementName", a.getAsJsonObject().get("name").getAsString());
            item.addProperty("htmlAddress", base + a.getAsJsonObject().get("page").getAsString());
            baseAgreements.add(item);
        }
        JsonObject merchant = new JsonObject();
        merchant.addProperty("openStatus", product.get("openStatus").getAsString());
        JsonObject data = new JsonObject();
        data.add("merchantAgreement", merchant);
        data.add("baseAgreements", baseAgreements);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", data);
        return StubServer.Response.json(reply.toString());
    }

    private static StubServer.Response consent(StubServer.Request req) {
        Map<String, String> form = req.form();
        if (form.getOrDefault("device_id", "").isEmpty() || form.getOrDefault("signed_status", "").isEmpty()) {
            return StubServer.Response.json("{\"success\":false,\"errorCode\":\"S1001\",\"errorMsg\":\"device_id and signed_status are required\"}");
        }
        CONSENTS.add(form);
        return StubServer.Response.json("{\"success\":true}");
    }

    /** {"message": Base64(AES/CBC(reading JSON))}: the reading is decrypted and kept; one without a CST is refused. */
    private static StubServer.Response gyro(StubServer.Request req) throws Exception {
        String message = new JsonParser().parse(req.bodyText()).getAsJsonObject().get("message").getAsString();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(GYRO_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(GYRO_IV.getBytes(StandardCharsets.UTF_8)));
        String reading = new String(cipher.doFinal(Base64.getDecoder().decode(message)), StandardCharsets.UTF_8);
        JsonObject json = new JsonParser().parse(reading).getAsJsonObject();
        if (!json.has("CST") || json.get("CST").getAsString().isEmpty()) {
            return StubServer.Response.json("{\"Code\":\"1001\",\"success\":false,\"Message\":\"CST is required\"}");
        }
        READINGS.add(json);
        return envelope(null);
    }

    /** The envelope of the SDK's ApiResponse. */
    private static StubServer.Response envelope(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Code", "0000");
        reply.put("success", true);
        reply.put("Message", "ok");
        reply.put("Data", data);
        return StubServer.Response.json(GSON.toJson(reply));
    }
}

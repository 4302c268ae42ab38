/*
 * Stand-in for the push SDK's servers, part 1: the device-fingerprint endpoint (VelletixDeviceSDK) and the
 * register endpoint (InitPushProcess). Part 2 adds the MQTT delivery on the port reserved here and the other
 * push endpoints.
 *
 * Register body: Base64(AES/ECB/PKCS5Padding(json)) with the app secret's first 16 characters as key, the app
 * found by the appKey header in data/push-apps.properties. A device is known by its fingerprint token; it keeps
 * its regId and xyId across registrations; each registration issues a new token, the MQTT password
 * (MQTT login: clientId = xyId, username = appKey, password = token).
 */
package stubserver;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PushApi {

    /** One registered device of one app. */
    public static final class Registration {
        public final String appKey;
        public final String regId;
        public final String xyId;
        public volatile String token;
        /** messages kept for this device while it is away (filled by part 2); isOffLine tells the SDK to fetch them */
        public final Deque<String> offline = new ArrayDeque<>();

        Registration(String appKey, String regId, String xyId) {
            this.appKey = appKey;
            this.regId = regId;
            this.xyId = xyId;
        }
    }

    /** the PushApi of the last server started (the MQTT stand-in of part 2 joins it) */
    private static volatile PushApi current;

    private final Properties apps = new Properties();
    /** fixed, so that a device's cached fingerprint stays valid when the stand-in restarts */
    private static final byte[] SIGN_KEY = "stand-in fingerprint sign key".getBytes(StandardCharsets.UTF_8);
    /** by "appKey/dfpToken" */
    private final Map<String, Registration> devices = new ConcurrentHashMap<>();
    private final Map<String, Registration> byXyId = new ConcurrentHashMap<>();
    /** the MQTT port, reserved at install: the register answer names it as ipPort */
    private final ServerSocket mqttSocket;

    private PushApi() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/data/push-apps.properties"))) {
            apps.load(in);
        }
        mqttSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    public static void install(StubServer server) throws IOException {
        PushApi api = new PushApi();
        current = api;
        server.route("/entry/sdk/fingerprint", api::fingerprint);
        server.route("/api/gather/appXyid/register", api::register);
    }

    public static PushApi current() {
        return current;
    }

    public ServerSocket mqttSocket() {
        return mqttSocket;
    }

    public Registration byXyId(String xyId) {
        return byXyId.get(xyId);
    }

    /** {success, result:{token, sign}}: the token names the device, the sign is this server's HMAC of it */
    private StubServer.Response fingerprint(StubServer.Request request) throws Exception {
        JSONObject device = new JSONObject(request.bodyText());
        String uuid = device.optString("uuid");
        if (uuid.isEmpty()) {
            return StubServer.Response.json(new JSONObject().put("success", false).put("message", "uuid missing").toString());
        }
        String token = hex(MessageDigest.getInstance("SHA-256").digest((device.optString("packageName") + "|" + uuid
                + "|" + device.optString("androidId")).getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        JSONObject result = new JSONObject().put("token", token).put("sign", sign(token));
        return StubServer.Response.json(new JSONObject().put("success", true).put("result", result).toString());
    }

    private StubServer.Response register(StubServer.Request request) throws Exception {
        String appKey = request.headers.getOrDefault("appkey", "");
        String secret = apps.getProperty(appKey);
        if (secret == null) {
            return failure("APP_KEY_UNKNOWN", "unknown appKey " + appKey);
        }
        JSONObject body;
        try {
            body = new JSONObject(decrypt(request.bodyText(), secret.length() > 16 ? secret.substring(0, 16) : secret));
        } catch (Exception e) {
            return failure("DECRYPT_FAILURE", "body not encrypted with this app's secret");
        }
        String dfpToken = body.optString("dfpToken");
        if (!appKey.equals(body.optString("appKey")) || dfpToken.isEmpty() || !sign(dfpToken).equals(body.optString("dfpSign"))) {
            return failure("DECRYPT_SIGN_FAILURE", "device token or sign not issued here");
        }
        Registration registration = devices.computeIfAbsent(appKey + "/" + dfpToken, k -> {
            Registration r = new Registration(appKey, UUID.randomUUID().toString().replace("-", ""),
                    "xy" + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
            byXyId.put(r.xyId, r);
            return r;
        });
        registration.token = UUID.randomUUID().toString().replace("-", "");
        JSONObject data = new JSONObject()
                .put("regId", registration.regId)
                .put("xyId", registration.xyId)
                .put("ipPort", "127.0.0.1:" + mqttSocket.getLocalPort())
                .put("isOffLine", !registration.offline.isEmpty())
                .put("token", registration.token);
        return StubServer.Response.json(new JSONObject().put("success", true).put("data", data).toString());
    }

    private static StubServer.Response failure(String code, String message) throws Exception {
        return StubServer.Response.json(new JSONObject().put("success", false)
                .put("errorCode", code).put("errorMsg", message).toString());
    }

    /** the push SDK's request encryption, undone */
    static String decrypt(String body, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }

    private String sign(String token) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGN_KEY, "HmacSHA256"));
        return hex(mac.doFinal(token.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

/*
 * Stand-in for the push SDK's servers: the device-fingerprint endpoint (VelletixDeviceSDK), the register endpoint
 * (InitPushProcess, also the third-party token upload), tags and aliases per regId, delivery reports, offline
 * messages (XYPushHelper), the MQTT delivery (MqttBroker, on the port reserved here) with its push call
 * POST /stub/push, and generated images for notifications (GET /stub/push/image?color=RRGGBB&size=N).
 *
 * Register body: Base64(AES/ECB/PKCS5Padding(json)) with the app secret's first 16 characters as key, the app
 * found by the appKey header in data/push-apps.properties. A device is known by its fingerprint token; it keeps
 * its regId and xyId across registrations; each registration issues a new token, the MQTT password
 * (MQTT login: clientId = xyId, username = appKey, password = token). A device that uploads a third-party token
 * without a fingerprint (a XiaoMi phone) is known by that token.
 * Other request bodies are encrypted the same way; each names its registration by regId.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class PushApi {

    /** One registered device of one app. */
    public static final class Registration {
        public final String appKey;
        public final String regId;
        public final String xyId;
        public volatile String token;
        /** how many times this device registered */
        public final AtomicLong registrations = new AtomicLong();
        public volatile String packageName;
        /** messages kept for this device while it is away (lock it to use it); isOffLine tells the SDK to fetch them */
        public final Deque<String> offline = new ArrayDeque<>();
        /** alias name by alias type */
        public final Map<String, String> aliases = new ConcurrentHashMap<>();
        public final Set<String> tags = ConcurrentHashMap.newKeySet();
        /** third-party push tokens by register key (xiaomiToken, vivoToken, ...) */
        public final Map<String, String> thirdTokens = new ConcurrentHashMap<>();
        /** the member order numbers of the messages pushed to this device */
        final AtomicLong memberOrderNo = new AtomicLong();

        Registration(String appKey, String regId, String xyId) {
            this.appKey = appKey;
            this.regId = regId;
            this.xyId = xyId;
        }
    }

    private static final String[] THIRD_TOKENS = {"xiaomiToken", "huaweiToken", "meizuToken", "oppoToken", "vivoToken"};

    /** the PushApi of the last server started */
    private static volatile PushApi current;

    private final Properties apps = new Properties();
    /** fixed, so that a device's cached fingerprint stays valid when the stand-in restarts */
    private static final byte[] SIGN_KEY = "stand-in fingerprint sign key".getBytes(StandardCharsets.UTF_8);
    /** by "appKey/dfpToken", or "appKey/xiaomiToken:<token>" for a device known by its third-party token */
    private final Map<String, Registration> devices = new ConcurrentHashMap<>();
    private final Map<String, Registration> byXyId = new ConcurrentHashMap<>();
    private final Map<String, Registration> byRegId = new ConcurrentHashMap<>();
    /** the MQTT port, reserved at install: the register answer names it as ipPort */
    private final ServerSocket mqttSocket;
    private MqttBroker broker;
    /** delivery reports received: each orderInfoList entry with its action and regId */
    public final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<JSONObject>());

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
        api.broker = new MqttBroker(api, api.mqttSocket);
        server.route("/api/gather/topic/addInfo", api.forRegistration((r, body, answer) -> r.tags.addAll(strings(body, "tagNames"))));
        server.route("/api/gather/topic/delInfo", api.forRegistration((r, body, answer) -> r.tags.removeAll(strings(body, "tagNames"))));
        server.route("/api/gather/topic/tagQuery", api.forRegistration((r, body, answer) -> {
            String tag = body.optString("tag");
            JSONArray list = new JSONArray();
            for (String t : r.tags) {
                if (tag.isEmpty() || tag.equals(t)) {
                    list.put(t);
                }
            }
            answer.put("data", new JSONObject().put("list", list));
        }));
        server.route("/api/gather/alias/addInfo", api.forRegistration(api::addAlias));
        server.route("/api/gather/alias/delInfo", api.forRegistration((r, body, answer) -> r.aliases.clear()));
        server.route("/api/gather/action/addBatchInfo", api.forRegistration((r, body, answer) -> {
            JSONArray orders = body.getJSONArray("orderInfoList");
            for (int i = 0; i < orders.length(); i++) {
                api.reports.add(orders.getJSONObject(i).put("action", body.getString("action")).put("regId", r.regId));
            }
        }));
        server.route("/api/engine/offline/android", api.forRegistration(api::offline));
        server.route("/stub/push", api.broker::pushRequest);
        server.route("/stub/push/image", PushApi::image);
    }

    public static PushApi current() {
        return current;
    }

    public MqttBroker broker() {
        return broker;
    }

    public Registration byXyId(String xyId) {
        return byXyId.get(xyId);
    }

    public Registration byRegId(String regId) {
        return byRegId.get(regId);
    }

    /** the registrations of all apps that carry this alias */
    public List<Registration> byAlias(String alias) {
        List<Registration> found = new ArrayList<>();
        for (Registration r : byXyId.values()) {
            if (r.aliases.containsValue(alias)) {
                found.add(r);
            }
        }
        return found;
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
            body = new JSONObject(decrypt(request.bodyText(), key(secret)));
        } catch (Exception e) {
            return failure("DECRYPT_FAILURE", "body not encrypted with this app's secret");
        }
        String dfpToken = body.optString("dfpToken");
        String device = dfpToken;
        if (dfpToken.isEmpty()) {
            for (String key : THIRD_TOKENS) {
                if (!body.optString(key).isEmpty()) {
                    device = key + ":" + body.optString(key);
                }
            }
        }
        if (!appKey.equals(body.optString("appKey")) || device.isEmpty()
                || (!dfpToken.isEmpty() && !sign(dfpToken).equals(body.optString("dfpSign")))) {
            return failure("DECRYPT_SIGN_FAILURE", "device token or sign not issued here");
        }
        Registration registration = devices.computeIfAbsent(appKey + "/" + device, k -> {
            Registration r = new Registration(appKey, UUID.randomUUID().toString().replace("-", ""),
                    "xy" + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
            byXyId.put(r.xyId, r);
            byRegId.put(r.regId, r);
            return r;
        });
        for (String key : THIRD_TOKENS) {
            if (!body.optString(key).isEmpty()) {
                registration.thirdTokens.put(key, body.optString(key));
            }
        }
        registration.packageName = body.optString("packageName");
        registration.token = UUID.randomUUID().toString().replace("-", "");
        registration.registrations.incrementAndGet();
        JSONObject data = new JSONObject()
                .put("regId", registration.regId)
                .put("xyId", registration.xyId)
                .put("ipPort", "127.0.0.1:" + mqttSocket.getLocalPort())
                .put("isOffLine", !isEmpty(registration.offline))
                .put("token", registration.token);
        return StubServer.Response.json(new JSONObject().put("success", true).put("data", data).toString());
    }

    /** what an endpoint does for the registration a request names */
    private interface Work {
        void on(Registration registration, JSONObject body, JSONObject answer) throws Exception;
    }

    /** decrypts the body with its app's secret, finds the registration by regId, answers {success:true, ...} */
    private StubServer.Handler forRegistration(Work work) {
        return request -> {
            String appKey = request.headers.getOrDefault("appkey", "");
            String secret = apps.getProperty(appKey);
            if (secret == null) {
                return failure("APP_KEY_UNKNOWN", "unknown appKey " + appKey);
            }
            JSONObject body;
            try {
                body = new JSONObject(decrypt(request.bodyText(), key(secret)));
            } catch (Exception e) {
                return failure("DECRYPT_FAILURE", "body not encrypted with this app's secret");
            }
            Registration registration = byRegId.get(body.optString("regId"));
            if (registration == null || !registration.appKey.equals(appKey)) {
                return failure("REGID_UNKNOWN", "regId not registered for this app");
            }
            JSONObject answer = new JSONObject().put("success", true);
            work.on(registration, body, answer);
            return StubServer.Response.json(answer.toString());
        };
    }

    /** REGID_ONLY (default): the alias of that type on this regId is replaced; USER_ONLY: also taken off the app's other devices */
    private void addAlias(Registration registration, JSONObject body, JSONObject answer) throws Exception {
        String type = body.optString("aliasType");
        String name = body.getString("aliasName");
        if ("USER_ONLY".equals(body.optString("bindFlag"))) {
            for (Registration other : byAlias(name)) {
                if (other.appKey.equals(registration.appKey)) {
                    other.aliases.remove(type, name);
                }
            }
        }
        registration.aliases.put(type, name);
    }

    /** the kept messages after the member order number the device last received; all kept ones are handed over */
    private void offline(Registration registration, JSONObject body, JSONObject answer) throws Exception {
        long received = body.optLong("memberOrderNo");
        JSONArray data = new JSONArray();
        synchronized (registration.offline) {
            for (Iterator<String> it = registration.offline.iterator(); it.hasNext(); it.remove()) {
                JSONObject message = new JSONObject(it.next());
                if (message.getJSONObject("payload").optLong("memberOrderNo") > received) {
                    data.put(message);
                }
            }
        }
        answer.put("data", data);
    }

    /** a generated PNG of one colour (no image is fetched): ?color=RRGGBB&size=N */
    private static StubServer.Response image(StubServer.Request request) throws Exception {
        int size = Integer.parseInt(request.query.getOrDefault("size", "16"));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(request.query.getOrDefault("color", "3366cc"), 16)));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new StubServer.Response(200, "image/png", png.toByteArray());
    }

    static boolean isEmpty(Deque<String> kept) {
        synchronized (kept) {
            return kept.isEmpty();
        }
    }

    private static List<String> strings(JSONObject body, String key) throws Exception {
        JSONArray array = body.getJSONArray(key);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    private static String key(String secret) {
        return secret.length() > 16 ? secret.substring(0, 16) : secret;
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

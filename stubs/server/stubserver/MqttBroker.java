/*
 * Stand-in for the push SDK's MQTT delivery server (a server that commands devices: a plain stand-in). It speaks
 * the MQTT 3.1.1 subset that paho 1.2.5 uses with the push SDK: CONNECT / CONNACK, PINGREQ / PINGRESP, PUBLISH
 * (QoS 1) to a connected client and its PUBACK, DISCONNECT. The SDK never subscribes: the server delivers to a
 * client by its id. Login: clientId = xyId, username = appKey, password = the token of the device's latest
 * register (PushApi); anything else gets CONNACK "bad user name or password". A message for a device that isn't
 * connected, or not acknowledged before its connection ends, is kept for it (offline endpoint, PushApi).
 * PushApi starts it on the port it reserves. A message to push (the message JSON the SDK parses) comes from
 *   - HTTP:  POST /stub/push?xyId=ID (or regId=ID, or alias=NAME) with the JSON as body;
 *   - Java:  PushApi.current().broker().push(registration, json);
 *   - its command line, which posts to a running stand-in (from the project's root):
 *            mvn -B -q test-compile exec:java -Dexec.mainClass=stubserver.MqttBroker -Dexec.classpathScope=test
 *                -Dexec.arguments=http://127.0.0.1:8080,xyId=ID,message.json
 * The stand-in fills what the server would: payload.memberOrderNo (per device), messageId and packageNameList
 * (the registering app) when they are missing.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MqttBroker {
    private static final AtomicLong MESSAGE_IDS = new AtomicLong(System.currentTimeMillis());

    private final PushApi api;
    private final ServerSocket socket;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> logins = new ConcurrentHashMap<>();

    MqttBroker(PushApi api, ServerSocket socket) {
        this.api = api;
        this.socket = socket;
        Thread accept = new Thread(this::accept, "stub-mqtt");
        accept.setDaemon(true);
        accept.start();
    }

    /** Posts a message file to a running stand-in: server-url xyId=ID|regId=ID|alias=NAME message.json */
    public static void main(String[] args) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(args[0] + "/stub/push?" + args[1]).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = post.getOutputStream()) {
            out.write(Files.readAllBytes(Paths.get(args[2])));
        }
        System.out.println(post.getResponseCode() + " " + new String(StubServer.readAll(post.getResponseCode() == 200
                ? post.getInputStream() : post.getErrorStream()), StandardCharsets.UTF_8));
    }

    public boolean isConnected(String xyId) {
        return sessions.containsKey(xyId);
    }

    /** how many logins of this client were accepted */
    public int logins(String xyId) {
        return logins.getOrDefault(xyId, 0);
    }

    /** the connection ends without DISCONNECT, as when the network drops */
    public void drop(String xyId) {
        Session session = sessions.get(xyId);
        if (session != null) {
            session.close();
        }
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closed already
        }
        for (Session session : sessions.values()) {
            session.close();
        }
    }

    /** POST /stub/push?xyId=|regId=|alias= : pushes the body to each device named; answers where each went */
    StubServer.Response pushRequest(StubServer.Request request) throws Exception {
        List<PushApi.Registration> targets = new ArrayList<>();
        if (request.query.containsKey("alias")) {
            targets.addAll(api.byAlias(request.query.get("alias")));
        } else {
            PushApi.Registration r = request.query.containsKey("regId")
                    ? api.byRegId(request.query.get("regId")) : api.byXyId(request.query.getOrDefault("xyId", ""));
            if (r != null) {
                targets.add(r);
            }
        }
        if (targets.isEmpty()) {
            return StubServer.Response.text(404, "no such device");
        }
        JSONArray pushed = new JSONArray();
        for (PushApi.Registration r : targets) {
            JSONObject message = new JSONObject(push(r, request.bodyText()));
            pushed.put(new JSONObject().put("xyId", r.xyId).put("live", isConnected(r.xyId))
                    .put("memberOrderNo", message.getJSONObject("payload").get("memberOrderNo")));
        }
        return StubServer.Response.json(new JSONObject().put("pushed", pushed).toString());
    }

    /** Publishes the message to the device if it is connected, else keeps it; returns the message as sent. */
    public String push(PushApi.Registration registration, String json) throws Exception {
        JSONObject message = new JSONObject(json);
        JSONObject payload = message.getJSONObject("payload");
        if (!payload.has("memberOrderNo")) {
            payload.put("memberOrderNo", String.valueOf(registration.memberOrderNo.incrementAndGet()));
        }
        if (!payload.has("messageId")) {
            payload.put("messageId", MESSAGE_IDS.incrementAndGet());
        }
        if (!payload.has("packageNameList")) {
            payload.put("packageNameList", new JSONArray().put(registration.packageName));
        }
        Session session = sessions.get(registration.xyId);
        if (session == null || !session.publish(message.toString())) {
            keep(registration, message.toString());
        }
        return message.toString();
    }

    private static void keep(PushApi.Registration registration, String json) {
        synchronized (registration.offline) {
            registration.offline.add(json);
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Session session = new Session(socket.accept());
                Thread thread = new Thread(session, "stub-mqtt-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // socket closed: stop
            }
        }
    }

    /** One client connection. */
    private final class Session implements Runnable {
        private final Socket socket;
        private final Map<Integer, String> unacknowledged = new ConcurrentHashMap<>();
        private PushApi.Registration registration;
        private int packetId;
        private boolean closed;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                for (int header; (header = in.read()) >= 0; ) {
                    byte[] body = new byte[remainingLength(in)];
                    in.readFully(body);
                    int type = header >> 4;
                    if (registration == null && (type != 1 || !connect(body))) {
                        break;
                    } else if (type == 4) {
                        unacknowledged.remove(((body[0] & 0xff) << 8) | (body[1] & 0xff));
                    } else if (type == 12) {
                        write(0xd0, new byte[0]);
                    } else if (type == 14) {
                        break;
                    }
                }
            } catch (IOException e) {
                // connection lost, or no packet within one and a half keep-alive periods
            } finally {
                close();
            }
        }

        /** CONNECT: checks protocol, client and login, answers CONNACK; true when accepted */
        private boolean connect(byte[] body) throws IOException {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
            String protocol = in.readUTF();
            int level = in.readUnsignedByte();
            int flags = in.readUnsignedByte();
            int keepAlive = in.readUnsignedShort();
            String clientId = in.readUTF();
            if ((flags & 0x04) != 0) {
                in.readUTF();
                in.skipBytes(in.readUnsignedShort());
            }
            String username = (flags & 0x80) != 0 ? in.readUTF() : null;
            String password = null;
            if ((flags & 0x40) != 0) {
                byte[] bytes = new byte[in.readUnsignedShort()];
                in.readFully(bytes);
                password = new String(bytes, StandardCharsets.UTF_8);
            }
            PushApi.Registration r = api.byXyId(clientId);
            int code;
            if (!("MQTT".equals(protocol) && level == 4) && !("MQIsdp".equals(protocol) && level == 3)) {
                code = 1;
            } else if (r == null) {
                code = 2;
            } else if (!r.appKey.equals(username) || r.token == null || !r.token.equals(password)) {
                code = 4;
            } else {
                code = 0;
            }
            write(0x20, new byte[]{0, (byte) code});
            if (code != 0) {
                return false;
            }
            socket.setSoTimeout(keepAlive * 1500);
            registration = r;
            Session old = sessions.put(clientId, this);
            if (old != null) {
                old.close();
            }
            logins.merge(clientId, 1, Integer::sum);
            return true;
        }

        /** PUBLISH QoS 1 on the topic push/<xyId>; false if the connection is gone */
        synchronized boolean publish(String json) {
            if (closed) {
                return false;
            }
            packetId = packetId % 0xffff + 1;
            byte[] topic = ("push/" + registration.xyId).getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(topic.length >> 8);
            packet.write(topic.length);
            packet.write(topic, 0, topic.length);
            packet.write(packetId >> 8);
            packet.write(packetId);
            byte[] payload = json.getBytes(StandardCharsets.UTF_8);
            packet.write(payload, 0, payload.length);
            unacknowledged.put(packetId, json);
            try {
                write(0x32, packet.toByteArray());
                return true;
            } catch (IOException e) {
                unacknowledged.remove(packetId);
                return false;
            }
        }

        private synchronized void write(int header, byte[] body) throws IOException {
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(header);
            int length = body.length;
            do {
                int digit = length % 128;
                length /= 128;
                packet.write(length > 0 ? digit | 0x80 : digit);
            } while (length > 0);
            packet.write(body, 0, body.length);
            socket.getOutputStream().write(packet.toByteArray());
            socket.getOutputStream().flush();
        }

        /** ends the connection; what the client didn't acknowledge is kept for it */
        synchronized void close() {
            if (closed) {
                return;
            }
            closed = true;
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed already
            }
            if (registration != null) {
                sessions.remove(registration.xyId, this);
                for (String json : unacknowledged.values()) {
                    keep(registration, json);
                }
            }
        }
    }

    private static int remainingLength(DataInputStream in) throws IOException {
        int length = 0;
        int multiplier = 1;
        int digit;
        do {
            digit = in.readUnsignedByte();
            length += (digit & 0x7f) * multiplier;
            multiplier *= 128;
        } while ((digit & 0x80) != 0);
        return length;
    }
}

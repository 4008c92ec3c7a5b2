/*
 * Stand-in for the company's server, which can't be had. It speaks the app's protocol on 127.0.0.1:
 * HTTP POST /api (form or multipart: PostData_, Index_, FunctionCode_) on port P and the websocket
 * ws://127.0.0.1:(P+1)/ws, with the access key it makes at start and shares through system properties.
 * Each function code is answered by a Handler in `codes`, computed from the state in `store`.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class StandInServer {
    /** Answers one function code from the decrypted request (nested maps of strings; file parts as byte[]). */
    public interface Handler {
        Reply handle(Map<String, Object> request) throws Exception;
    }

    /** The reply envelope: status SUCCESS or an error code, a message, and the result object or array. */
    public static final class Reply {
        public final String status;
        public final String message;
        public final Object result;

        public Reply(String status, String message, Object result) {
            this.status = status;
            this.message = message;
            this.result = result;
        }

        public static Reply ok(Object result) {
            return new Reply("SUCCESS", "", result);
        }

        public static Reply error(String status, String message) {
            return new Reply(status, message, new LinkedHashMap<>());
        }
    }

    public static final String CHECK_CODE = "::CHECK::";
    static final SecureRandom RANDOM = new SecureRandom();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Store store = new Store();
    /** Function code as sent in FunctionCode_ (e.g. "MEM10") to its handler. */
    public final Map<String, Handler> codes = new ConcurrentHashMap<>();
    /** Chat sessions: FMI RegID (uid of the login frame) to its socket. */
    private final Map<String, WebSocket> chatSockets = new ConcurrentHashMap<>();

    private String accessIndex;
    private String accessKey;
    private String accessIv;
    private int port;
    private HttpServer http;
    private WebSocketServer ws;

    public StandInServer() {
        MemberCodes.register(this);
        TransferCodes.register(this);
        AccountCodes.register(this);
        TradeActionCodes.register(this);
        RegisterCodes.register(this);
        MemberCentreCodes.register(this);
        HomeCodes.register(this);
        O2OCodes.register(this);
        ConsumerCodes.register(this);
        PaymentCodes.register(this);
        LoginCodes.register(this);
        TaxCodes.register(this);
        ChatCodes.register(this);
        MyCardCodes.register(this);
        OnlineCodes.register(this);
        OnlineToMerchantCodes.register(this);
        TalkCodes.register(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        // The settings another JVM needs to talk to this one, as -D options.
        for (String key : new String[] {"cytaro.server", "cytaro.access.index", "cytaro.access.key",
                "cytaro.access.iv", "cytaro.otp.secret"}) {
            System.out.println("-D" + key + "=" + System.getProperty(key));
        }
    }

    /** Binds HTTP on a free port P and the websocket on P+1, makes fresh keys and publishes the settings. */
    public synchronized void start() throws IOException {
        accessIndex = randomString(1, "123456789") + randomString(9, "0123456789");
        accessKey = randomString(32, Store.ALNUM);
        accessIv = randomString(16, Store.ALNUM);
        for (int attempt = 0; http == null; attempt++) {
            int candidate;
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                candidate = probe.getLocalPort();
            }
            try (ServerSocket probe = new ServerSocket(candidate + 1, 1, InetAddress.getLoopbackAddress())) {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), candidate), 0);
                port = candidate;
            } catch (IOException busy) {
                if (attempt > 50) throw busy;
            }
        }
        http.createContext("/api", this::serveHttp);
        LegacyPaths.register(this, http, accessIndex, accessKey, accessIv);
        PaymentCodes.pages(this, http, accessIndex, accessKey, accessIv);
        MyCardCodes.pages(this, http);
        MemberCentreCodes.pages(this, http);
        http.start();
        ChatSocketServer socketServer = new ChatSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port + 1));
        socketServer.setReuseAddr(true);
        // Java-WebSocket can leave a reply queued until the client's next frame (its selector may drop the
        // write demand of a send made while it finishes the previous write); its ping every 2 s writes it out.
        socketServer.setConnectionLostTimeout(2);
        socketServer.start();
        ws = socketServer;
        try {
            socketServer.started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty("cytaro.server", "http://127.0.0.1:" + port);
        System.setProperty("cytaro.access.index", accessIndex);
        System.setProperty("cytaro.access.key", accessKey);
        System.setProperty("cytaro.access.iv", accessIv);
        System.setProperty("cytaro.otp.secret", randomString(20, Store.ALNUM));
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
        try {
            if (ws != null) ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ws = null;
        chatSockets.clear();
    }

    /** The HTTP port P; the websocket listens on P+1. */
    public int port() {
        return port;
    }

    /** Sets the version MEM10 reports and whether updating to it is forced (Update 1). */
    public void setVersion(int version, int update) {
        store.version = version;
        store.update = update;
    }

    /** Whether a socket is logged in to chat as this FMI RegID. */
    public boolean inChat(String fmiRegId) {
        return chatSockets.containsKey(fmiRegId);
    }

    /** Pushes a chat message (JSON text) to the socket logged in as this FMI RegID, encrypted with its member's second key. */
    public boolean push(String fmiRegId, String json) {
        WebSocket socket = chatSockets.get(fmiRegId);
        Member member = store.byFmiRegId(fmiRegId);
        if (socket == null || member == null || !socket.isOpen()) return false;
        socket.send(encrypt(json, member.fmiKey, member.fmiIv));
        return true;
    }

    // ---- one request ----

    /** Runs a function code: checks the index, decrypts PostData_, calls the handler, returns the encrypted envelope (null = refused). */
    String call(String index, String code, String postData, Map<String, Object> files) {
        if (!accessIndex.equals(index)) return null;
        Map<String, Object> request;
        try {
            request = parseQuery(decrypt(postData, accessKey, accessIv));
        } catch (Exception e) {
            return null;
        }
        request.putAll(files);
        Handler handler = codes.get(code);
        Reply reply;
        synchronized (store) {
            try {
                reply = handler == null ? Reply.error("APP10001", "查無此功能代碼 " + code) : handler.handle(request);
            } catch (Exception e) {
                reply = Reply.error("APP10001", "資料錯誤: " + e);
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", reply.status);
        envelope.put("message", reply.message);
        envelope.put("result", reply.result);
        return encrypt(GSON.toJson(envelope), accessKey, accessIv);
    }

    private void serveHttp(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, Object> files = new LinkedHashMap<>();
            if (type.startsWith("multipart/form-data")) {
                readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), fields, files);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) fields.put(urlDecode(pair.substring(0, eq)), urlDecode(pair.substring(eq + 1)));
                }
            }
            String reply = "POST".equals(exchange.getRequestMethod())
                    ? call(fields.get("Index_"), fields.get("FunctionCode_"), fields.get("PostData_"), files) : null;
            byte[] out = (reply == null ? "ERROR" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(reply == null ? 400 : 200, out.length);
            exchange.getResponseBody().write(out);
        }
    }

    /** Splits a multipart body: parts with a filename go to files (byte[]), the others to fields. */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Object> files) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headerParam(head, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headerParam(head, "filename") != null) files.put(name, bytes);
            else fields.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- websocket ----

    private final class ChatSocketServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        ChatSocketServer(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            chatSockets.values().remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            if (text.startsWith("{")) {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                if (!"callAPI".equals(frame.get("type").getAsString())) return;
                JsonObject data = frame.getAsJsonObject("sendData_");
                String reply = call(data.get("Index_").getAsString(), data.get("FunctionCode_").getAsString(),
                        data.get("PostData_").getAsString(), Map.of());
                conn.send(data.get("HashCode_").getAsString() + CHECK_CODE + (reply == null ? "ERROR" : reply));
                return;
            }
            // A chat session frame, encrypted with one member's second key: find whose key opens it.
            synchronized (store) {
                for (Member member : store.members.values()) {
                    Map<String, Object> session;
                    try {
                        session = parseQuery(decrypt(text, member.fmiKey, member.fmiIv));
                    } catch (Exception wrongKey) {
                        continue;
                    }
                    if (!member.fmiRegId.equals(session.get("uid"))) continue;
                    if ("login".equals(session.get("type"))) {
                        chatSockets.put(member.fmiRegId, conn);
                        conn.send("LOGIN SUCCESS");
                    } else if ("logout".equals(session.get("type"))) {
                        chatSockets.remove(member.fmiRegId, conn);
                        conn.send("LOGOUT SUCCESS");
                    }
                    return;
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    // ---- crypto and the PHP-style query string ----

    /** Hex (lowercase) of AES/CBC/PKCS7 over the UTF-8 text, key and IV taken as UTF-8 bytes. */
    public static String encrypt(String text, String key, String iv) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : out) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String hex, String key, String iv) throws Exception {
        byte[] in = new byte[hex.length() / 2];
        for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /** Parses k=v&a[b]=v&l[0]=v into nested maps (list indexes become keys "0", "1", ...). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> parseQuery(String query) {
        Map<String, Object> root = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq);
            String value = urlDecode(pair.substring(eq + 1));
            int bracket = key.indexOf('[');
            String head = urlDecode(bracket < 0 ? key : key.substring(0, bracket));
            Map<String, Object> node = root;
            String name = head;
            if (bracket >= 0) {
                for (String sub : key.substring(bracket + 1, key.length() - 1).split("\\]\\[", -1)) {
                    node = (Map<String, Object>) node.computeIfAbsent(name, k -> new LinkedHashMap<String, Object>());
                    name = sub;
                }
            }
            node.put(name, value);
        }
        return root;
    }

    /** A request field as text ("" if absent). */
    public static String str(Map<String, Object> request, String key) {
        Object value = request.get(key);
        return value == null ? "" : value.toString();
    }

    private static String urlDecode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static String randomString(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }
}

// Stand-in for the app's backend server (not reachable): a small working HTTP server on 127.0.0.1
// that keeps state seeded from stubs/server/seed.json and answers the endpoints of
// app.navigation.ApiUrls in the wire format of app.api.ApiClient.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wire format (what ApiClient sends and reads):
 * <ul>
 * <li>every call is a POST to the endpoint path; the body is the request object as JSON
 * ({@code application/json}), or {@code multipart/form-data} with the JSON in part "json" and one
 * file part per uploaded file (part name = request field name);</li>
 * <li>the logged-in account's token comes in the header "token";</li>
 * <li>the reply is JSON: {@code action}, {@code code} ("Success" or "Fail"), {@code msg}, and the
 * endpoint's own fields ({@code item}, and {@code page.toall} for lists).</li>
 * </ul>
 * Uploaded files are served back at GET /files/{id}.
 * <p>
 * Start: {@code java -cp <gson.jar>:<classes> stubserver.StubServer --port 8080 [--seed path]}.
 * In-process: {@code new StubServer().start(0)} returns the bound port; {@link #stop()}.
 */
public class StubServer {

    public static final String SUCCESS = "Success";
    public static final String FAIL = "Fail";
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * One endpoint: computes the reply from the store and the request.
     */
    public interface Endpoint {
        JsonObject handle(ApiRequest request) throws Exception;
    }

    public final Store store;
    public final Map<String, Endpoint> endpoints = new HashMap<>();
    public HttpServer server;

    /**
     * Seeded from the system property "stubserver.seed", else stubs/server/seed.json.
     */
    public StubServer() throws IOException {
        this(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
    }

    public StubServer(String seedPath) throws IOException {
        store = Store.load(seedPath);
        AccountEndpoints.register(this);
        VideoEndpoints.register(this);
        VipEndpoints.register(this);
        HomeEndpoints.register(this);
        OrderEndpoints.register(this);
        MyEndpoints.register(this);
        MallEndpoints.register(this);
    }

    /**
     * @param path endpoint path as in ApiUrls, e.g. "/api/user/login/"
     */
    public void route(String path, Endpoint endpoint) {
        endpoints.put(normalize(path), endpoint);
    }

    /**
     * Listens on 127.0.0.1; port 0 picks a free port. Returns the bound port.
     */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The value for LocalSetting.httpBase, e.g. "http://127.0.0.1:8080".
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /**
     * The code last sent to this phone and not yet used, or null.
     */
    public String getSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith(VideoEndpoints.UPLOAD)) {
                VideoEndpoints.upload(this, exchange);
                return;
            }
            Endpoint endpoint = endpoints.get(normalize(path));
            JsonObject reply;
            if (endpoint == null) {
                reply = fail("接口不存在：" + path);
            } else {
                ApiRequest request = ApiRequest.read(exchange, readAll(exchange.getRequestBody()));
                synchronized (store) {
                    reply = endpoint.handle(request);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("action", action(path));
            for (Map.Entry<String, JsonElement> e : reply.entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
            send(exchange, endpoint == null ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            JsonObject out = fail("服务器错误：" + e);
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    public void serveFile(HttpExchange exchange, String id) throws IOException {
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(id);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.contentType, file.bytes);
        }
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static String normalize(String path) {
        return path.endsWith("/") ? path : path + "/";
    }

    /**
     * "/api/user/login/" gives "user/login".
     */
    public static String action(String path) {
        String a = normalize(path);
        a = a.startsWith("/api/") ? a.substring(5) : a.substring(1);
        return a.isEmpty() ? a : a.substring(0, a.length() - 1);
    }

    // ---- reply helpers for endpoints ----

    public static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", SUCCESS);
        reply.addProperty("msg", msg);
        return reply;
    }

    public static JsonObject ok(String msg, JsonElement item) {
        JsonObject reply = ok(msg);
        reply.add("item", item);
        return reply;
    }

    public static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", FAIL);
        reply.addProperty("msg", msg);
        return reply;
    }

    /**
     * The list-paging contract: "page" (from 1) and "page_size" in; the page's rows in "item"
     * and the total row count in "page.toall" out.
     */
    public static JsonObject page(List<? extends JsonElement> rows, ApiRequest request) {
        int page = Math.max(1, request.getInt("page", 1));
        int size = request.getInt("page_size", 10);
        if (size <= 0) {
            size = 10;
        }
        JsonArray item = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < rows.size() && i < from + size; i++) {
            item.add(rows.get((int) i).deepCopy());
        }
        JsonObject reply = ok("成功", item);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("toall", rows.size());
        reply.add("page", pageInfo);
        return reply;
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        String seed = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[++i]);
            } else if ("--seed".equals(args[i])) {
                seed = args[++i];
            }
        }
        StubServer server = seed != null ? new StubServer(seed) : new StubServer();
        server.start(port);
        System.out.println("Stub server listening on " + server.getBaseUrl());
    }
}

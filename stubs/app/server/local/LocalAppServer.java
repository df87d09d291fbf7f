// Stand-in for the app's own back-end server (its real address is hidden text in the first commit and no
// fixed host may be contacted here): a tiny HTTP server on 127.0.0.1 that the tests start. It answers the
// requests the app makes: time sync (any path, with a Date header), file downloads (partial content) and
// JSON endpoints registered per path prefix. start() writes its address into the setting the app reads
// (system property app.server.base, see app.net.client.ServerConfig).
package app.server.local;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalAppServer {
    public static final String PROPERTY = "app.server.base";

    /** One request as the server saw it. */
    public static final class Hit {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Hit(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private static final class Route {
        final int status;
        final String contentType;
        final byte[] body;

        Route(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final Map<String, Route> routes = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Hit> hits = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** Starts on a free loopback port and points the app's server setting at it; returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String base = baseUrl();
        System.setProperty(PROPERTY, base);
        return base;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty(PROPERTY);
    }

    /** Answers every path starting with {@code prefix} with this JSON text. */
    public void json(String prefix, String json) {
        routes.put(prefix, new Route(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)));
    }

    /** Answers every path starting with {@code prefix} with these file bytes, as partial content (206). */
    public void file(String prefix, byte[] bytes) {
        routes.put(prefix, new Route(206, "application/octet-stream", bytes));
    }

    public List<Hit> hits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        hits.add(new Hit(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), readAll(ex.getRequestBody())));
        Route route = null;
        synchronized (routes) {
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                if (path.startsWith(e.getKey())) route = e.getValue();
            }
        }
        if (route == null) route = new Route(200, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().add("Content-Type", route.contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(route.status, head ? -1 : route.body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(route.body);
            }
        }
        ex.close();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}

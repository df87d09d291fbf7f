// Local replacement for the Kuaishou ad SDK's servers (no registry serves the SDK, and no run may reach the real
// hosts): a small HTTP server on this machine. Its host comes from the setting ksad_ad_server_host (127.0.0.1);
// the port is picked at start. It answers every ad request with "no ad" (NO_AD_RESULT, an empty ad list) and the
// config request with the config it was given (empty by default).
package com.kwad.sdk.core.network;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalAdServer {
    /** The SDK's "no ad" result code. */
    public static final int NO_AD_RESULT = 40003;
    public static final String PATH_CONFIG = "/config";
    public static final String PATH_AD = "/ad";
    public static final String PATH_REPORT = "/report";

    private static ServerSocket server;
    private static volatile String configJson = "{}";
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private LocalAdServer() {
    }

    /** The host from the setting (loopback when the SDK has no context yet). */
    public static String getHostName() {
        Context context = ServiceProvider.getContext();
        if (context != null) {
            int id = context.getResources().getIdentifier("ksad_ad_server_host", "string", context.getPackageName());
            if (id != 0) return context.getString(id);
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    public static synchronized int start() throws IOException {
        if (server == null || server.isClosed()) {
            server = new ServerSocket(0, 50, InetAddress.getByName(getHostName()));
            final ServerSocket s = server;
            Thread t = new Thread(() -> {
                while (!s.isClosed()) {
                    try (Socket socket = s.accept()) {
                        answer(socket);
                    } catch (IOException ignored) {
                    }
                }
            }, "ksad-local-server");
            t.setDaemon(true);
            t.start();
        }
        return server.getLocalPort();
    }

    public static synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        server = null;
    }

    public static synchronized int getPort() {
        return server == null ? -1 : server.getLocalPort();
    }

    public static String getBaseUrl() {
        return "http://" + getHostName() + ":" + getPort();
    }

    public static void setConfigJson(String json) {
        configJson = json == null ? "{}" : json;
    }

    public static int getRequestCount() {
        return REQUESTS.get();
    }

    private static void answer(Socket socket) throws IOException {
        socket.setSoTimeout(5000);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        if (requestLine == null) return;
        int length = 0;
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        for (int i = 0; i < length && in.read() != -1; i++) {
            // the request body is read and not used
        }
        REQUESTS.incrementAndGet();
        String[] parts = requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "/";
        String body;
        if (path.startsWith(PATH_CONFIG)) {
            body = configJson;
        } else {
            try {
                body = new JSONObject().put("result", NO_AD_RESULT).put("errorMsg", "no ad")
                        .put("impAdInfo", new JSONArray()).toString();
            } catch (Exception e) {
                body = "{}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}

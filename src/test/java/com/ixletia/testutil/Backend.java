package com.ixletia.testutil;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendServer;

/**
 * The backend stand-in (stubs/backend) for tests: start() runs it once per JVM on a free loopback
 * port and points http.proxyHost/http.proxyPort at it, so every host the app names reaches it.
 * reset() loads the seed state again (stubs/backend/seed.txt); seed(lines) adds seed-format lines,
 * e.g. "version|2|http://node.api.jubilo.example/files/jubilo2.apk|2.0|new" offers an update;
 * rows(table) copies what the stand-in holds in a table (seed-format fields, e.g. "stat", "click").
 * answerAll(body) points the hosts at a server that answers every request with body, until start().
 */
public final class Backend {
    public static final String MOBILE = "13800138000", PASSWORD = "123456", USER_ID = "1001";
    public static final String WRONG_PASSWORD = BackendServer.WRONG_PASSWORD;
    private static int port;

    private Backend() {}

    public static synchronized void start() {
        if (port == 0) {
            try {
                port = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void reset() {
        BackendServer.reset();
    }

    public static void seed(String lines) {
        BackendServer.load(lines);
    }

    public static List<String[]> rows(String table) {
        synchronized (BackendServer.class) {
            return new ArrayList<>(BackendServer.rows(table));
        }
    }

    public static void answerAll(String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", x -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, bytes.length);
            x.getResponseBody().write(bytes);
            x.close();
        });
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public static int port() {
        start();
        return port;
    }
}

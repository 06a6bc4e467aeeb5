// Stand-in for the app's data servers (which can't be had): a small HTTP server on this machine that serves
// the files under stubs/server-data. A request for /a/b?x=1 gets the file a/b@x=1 when there is one, else
// a/b. Point AppConfig.DATA_URL at url() to use it. In .json files, {DATA_URL} becomes the server's address, so
// the data can name pictures and videos on the same server.
package com.torvato.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DataServer {
    private final HttpServer server;

    private DataServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving dataDir on a free port of this machine. */
    public static DataServer start(File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            File file = new File(dataDir, path);
            if (query != null && new File(dataDir, path + "@" + query).isFile()) {
                file = new File(dataDir, path + "@" + query);
            }
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            if (file.getName().endsWith(".json")) {
                String address = "http://127.0.0.1:" + server.getAddress().getPort();
                body = new String(body, StandardCharsets.UTF_8).replace("{DATA_URL}", address).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type",
                    file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new DataServer(server);
    }

    /** Starts serving stubs/server-data of the working directory (the project root). */
    public static DataServer start() throws IOException {
        return start(new File("stubs/server-data"));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}

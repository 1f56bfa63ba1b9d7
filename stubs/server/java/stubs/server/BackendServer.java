// Stand-in for the app's REST backend (networks/Api.kt): a loopback HTTP server answering every call of Api.kt.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Backend backend;

    private BackendServer(int port) throws IOException {
        String path = System.getProperty("stub.server.data", "stubs/server/data.json");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        backend = new Backend(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public void stop() { http.stop(0); }

    public String lastOtp(String mobile) { return backend.lastOtp(mobile); }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject in = new JsonObject();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) form(in, body);
            else if (!body.trim().isEmpty()) {
                JsonElement e = new JsonParser().parse(body);
                if (!e.isJsonObject()) throw new Backend.Fail(400, "Expected a JSON object");
                in = e.getAsJsonObject();
            }
            if (ex.getRequestURI().getRawQuery() != null) form(in, ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            out = backend.handle(ex.getRequestMethod(), path.startsWith("/api/") ? path.substring(5) : null,
                    ex.getRequestHeaders().getFirst("token"), in);
        } catch (Backend.Fail f) {
            code = f.code;
            out = Backend.o("success", false, "message", f.getMessage());
        } catch (JsonParseException e) {
            code = 400;
            out = Backend.o("success", false, "message", "Malformed request body");
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = Backend.o("success", false, "message", "Server error: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void form(JsonObject in, String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            in.addProperty(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}

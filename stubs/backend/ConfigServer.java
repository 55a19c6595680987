/*
 * Stand-in for the app's own backend, which can't be had: a small config server on 127.0.0.1
 * answering POST api/queryConfigByKey (form field key) and api/getPolicyInfo (umengid,
 * channelId) under any base path, from a data file (stubs/backend/config.json), and the policy
 * pages that the data file names (pageUrl), from HTML files kept beside it (stubs/backend/policy/).
 * Run: java -cp target/classes:<gson jar> backend.ConfigServer [port] [data file]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class ConfigServer {
    public static final int DEFAULT_PORT = 18931;
    private final JsonObject data;
    private final Path folder;
    private final HttpServer server;

    public ConfigServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        folder = Paths.get(dataFile).toAbsolutePath().getParent();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        Path page;
        if (path.endsWith("/api/queryConfigByKey")) {
            answer = config(form.get("key"));
        } else if (path.endsWith("/api/getPolicyInfo")) {
            answer = policy(form.get("umengid"), form.get("channelId"));
        } else if ((page = page(path)) != null) {
            reply(exchange, "text/html; charset=utf-8", Files.readAllBytes(page));
            return;
        } else {
            answer = failure(404, "no such api: " + path);
        }
        reply(exchange, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject config(String key) {
        JsonObject configs = data.getAsJsonObject("configs");
        if (key == null || !configs.has(key)) {
            return failure(500, "no config for key " + key);
        }
        JsonObject answer = configs.getAsJsonObject(key).deepCopy();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        return answer;
    }

    private JsonObject policy(String umengid, String channelId) {
        for (JsonElement element : data.getAsJsonArray("policies")) {
            JsonObject policy = element.getAsJsonObject();
            if (policy.get("umengid").getAsString().equals(umengid)
                    && policy.get("channelId").getAsString().equals(channelId)) {
                JsonObject answer = failure(200, "ok");
                answer.add("obj", policy);
                return answer;
            }
        }
        return failure(500, "no policy for " + umengid + " on channel " + channelId);
    }

    /** The file of the policy page whose pageUrl the path ends with, or null. */
    private Path page(String path) {
        if (!data.has("policies")) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray("policies")) {
            String pageUrl = element.getAsJsonObject().get("pageUrl").getAsString();
            Path file = folder.resolve(pageUrl);
            if (path.endsWith("/" + pageUrl) && Files.isRegularFile(file)) {
                return file;
            }
        }
        return null;
    }

    private static JsonObject failure(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String file = args.length > 1 ? args[1] : "stubs/backend/config.json";
        new ConfigServer(port, file).start();
        System.out.println("config server on http://127.0.0.1:" + port + "/m/ from " + file);
    }
}

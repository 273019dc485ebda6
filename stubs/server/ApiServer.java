// Stands in for the app's backend (update check, feedback, speed-test download), JDK only.
// Run: java stubs/server/ApiServer.java [port] [dataDir]   (defaults 18080, stubs/server)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

public class ApiServer {
    static final int DOWNLOAD_SIZE = 2 * 1024 * 1024;
    static final String[] HEADERS = {"brand", "reqtime", "reqAppSource", "appver", "reqimei", "channel"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path dir = Path.of(args.length > 1 ? args[1] : "stubs/server");
        start(port, dir);
        System.out.println("ApiServer on http://127.0.0.1:" + port + "/ data " + dir.toAbsolutePath());
    }

    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/api/config/update", ex -> update(ex, dataDir));
        server.createContext("/api/feedback", ex -> feedback(ex, dataDir));
        server.createContext("/speedtest/download", ex -> {
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, DOWNLOAD_SIZE);
            try (var out = ex.getResponseBody()) {
                out.write(new byte[DOWNLOAD_SIZE]);
            }
        });
        server.start();
        return server;
    }

    static void update(HttpExchange ex, Path dir) throws IOException {
        Map<?, ?> req = (Map<?, ?>) Json.parse(body(ex));
        Path file = dir.resolve("update.json");
        List<?> beans = Files.exists(file) ? (List<?>) Json.parse(Files.readString(file)) : List.of();
        for (Object o : beans) {
            Map<?, ?> bean = (Map<?, ?>) o;
            if (Objects.equals(bean.get("appSource"), req.get("appSource"))
                    && Objects.equals(bean.get("channelName"), req.get("channelName"))
                    && Objects.equals(bean.get("configKey"), req.get("configKey"))) {
                reply(ex, 200, "success", bean);
                return;
            }
        }
        reply(ex, 404, "no config", null);
    }

    static synchronized void feedback(HttpExchange ex, Path dir) throws IOException {
        Map<String, Object> line = new LinkedHashMap<>();
        ((Map<?, ?>) Json.parse(body(ex))).forEach((k, v) -> line.put((String) k, v));
        Object content = line.get("content");
        if (content == null || content.toString().isEmpty()) {
            reply(ex, 400, "empty content", null);
            return;
        }
        Map<String, Object> headers = new LinkedHashMap<>();
        for (String h : HEADERS) headers.put(h, ex.getRequestHeaders().getFirst(h));
        line.put("headers", headers);
        Files.writeString(dir.resolve("feedback.jsonl"), Json.write(line) + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        reply(ex, 200, "success", "ok");
    }

    static String body(HttpExchange ex) throws IOException {
        try (var in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void reply(HttpExchange ex, int code, String message, Object data) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        result.put("data", data);
        byte[] bytes = Json.write(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (var out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Minimal JSON: objects → Map, arrays → List, strings, numbers (Long/Double), true/false/null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != text.length()) throw p.error();
            return v;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return map; }
                do {
                    ws();
                    String key = string();
                    ws();
                    expect(':');
                    map.put(key, value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw error();
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return list; }
                do {
                    list.add(value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw error();
                return list;
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return true; }
            if (s.startsWith("false", i)) { i += 5; return false; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw error();
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                c = s.charAt(i++);
                switch (c) {
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(c);
                }
            }
            return b.toString();
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw error();
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("bad JSON at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    b.append(sep);
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<?>) v) {
                    b.append(sep);
                    write(o, b);
                    sep = ",";
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v); // Number, Boolean or null
            }
        }
    }
}

// Stand-in for the app's vendor server (not served here): the app's REST API on loopback. It reads
// each request (query, url-encoded form, JSON, AES-wrapped JSON, multipart), prints it on its console,
// finds its path in the table of Api, checks the login cookie and writes the reply in the envelope the
// app parses.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Server {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Name of the login cookie. */
    static final String COOKIE = "session";

    /** running servers by port, for stop */
    private static final Map<Integer, HttpServer> RUNNING = new java.util.concurrent.ConcurrentHashMap<>();

    private final Store store;
    private final Api api;

    private Server(Store store) {
        this.store = store;
        this.api = new Api(store);
    }

    /**
     * Starts the server on 127.0.0.1 with the state read from dataFile.
     *
     * @param port 0 for any free port
     * @return the bound port
     */
    public static int start(File dataFile, int port) throws IOException {
        Server server = new Server(new Store(dataFile));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        int bound = http.getAddress().getPort();
        RUNNING.put(bound, http);
        System.out.println("[server] serving " + dataFile + " on http://127.0.0.1:" + bound + "/");
        return bound;
    }

    /** Stops the server started on that port (its HTTP thread would otherwise keep the JVM running). */
    public static void stop(int port) {
        HttpServer http = RUNNING.remove(port);
        if (http != null) {
            http.stop(0);
        }
    }

    /** args: [dataFile] [port]; defaults: stubs/server/data.json (run from the repository root) and port 8889. */
    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8889;
        start(data, port);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = read(ex);
            System.out.println("[server] " + req.method + " " + req.host + " " + req.path);
            synchronized (store) {
                reply = api.dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(HttpURLConnection.HTTP_INTERNAL_ERROR, Api.care5Error(500, "server error: " + e));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        byte[] body = reply.body;
        ex.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String p = part.trim();
                if (p.startsWith(COOKIE + "=")) {
                    r.token = p.substring(COOKIE.length() + 1);
                } else if (r.token == null && !p.isEmpty() && !p.contains("=")) {
                    r.token = p; // the bare value
                }
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
            } else if (type.contains("json") || (body[0] == '{')) {
                parseJson(new String(body, StandardCharsets.UTF_8), r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            }
        }
        return r;
    }

    private static void parseJson(String text, Req r) {
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (Exception bad) {
            return;
        }
        if (!e.isJsonObject()) {
            return;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 1 && o.has("encrypted_data")) {
            r.encrypted = true;
            String plain = Aes.decrypt(Store.str(o, "encrypted_data"));
            if (plain == null) {
                return;
            }
            try {
                o = JsonParser.parseString(plain).getAsJsonObject();
            } catch (Exception bad) {
                return;
            }
        }
        r.json = o;
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (f.getValue().isJsonPrimitive()) {
                r.params.put(f.getKey(), f.getValue().getAsString());
            }
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next boundary
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            if (name != null) {
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                if (filename != null) {
                    r.files.put(name, new Upload(filename, data));
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: every parameter (query, form, JSON top level, multipart text) by name. */
    static final class Req {
        String method;
        String path;
        /** Host header, to give shipped files an address the caller can load */
        String host;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        JsonObject json;
        boolean encrypted;
        String token;
        /** a login made by this request: sent back as the session cookie */
        String newToken;
        JsonObject user;

        /** The parameter, or "" when absent. */
        String p(String name) {
            String v = params.get(name);
            if (v == null) {
                v = vars.get(name);
            }
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return !p(name).isEmpty();
        }

        int n(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String userId() {
            return user == null ? "" : Store.str(user, "id");
        }
    }

    static final class Upload {
        final String filename;
        final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    static final class Reply {
        int code = HttpURLConnection.HTTP_OK;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(int code, JsonElement e) {
            Reply r = new Reply();
            r.code = code;
            r.body = GSON.toJson(e == null ? JsonNull.INSTANCE : e).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(byte[] data, String type) {
            Reply r = new Reply();
            r.type = type;
            r.body = data;
            return r;
        }
    }
}

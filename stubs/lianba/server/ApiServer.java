// Stands in for the app's API server (net/APIService): HTTP front, envelope, token check, uploads; run with main(port).
package lianba.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ApiServer {

    /** Path of APIService.url ("http://app.backend-host.example/api/"). */
    public static final String PREFIX = "/api/";

    public final Store store;
    private final HttpServer http;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    /** Routes answered without a token (file/upload: RegActivity uploads the avatar before it registers). */
    private final Set<String> open = new HashSet<>(Arrays.asList(
            "sms/sndSmsCode", "sms/validSmsCode", "user/IsRegister", "user/onlyKeyLogin", "user/iosOnlyKeyLogin", "file/upload"));
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private ApiServer(int port) throws IOException {
        store = Store.load();
        Users.register(this);
        Orders.register(this);
        Guilds.register(this);
        Jobs.register(this);
        // Listens only on the loopback address, so only clients on the same machine can reach it,
        // unlike the real backend host named in PREFIX, which the app reaches over the network.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for the system property lianba.api.url. */
    public String url() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Api.Handler h) {
        routes.put(path, h);
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("lianba API stand-in at " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String route = path.substring(PREFIX.length());
            if (route.startsWith("files/")) {
                byte[] b = store.files.get(route.substring(6));
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, store.contentTypes.get(route.substring(6)), b);
                return;
            }
            Object reply;
            synchronized (store) {
                reply = dispatch(ex, route);
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> dispatch(HttpExchange ex, String route) throws IOException {
        Api.Handler h = routes.get(route);
        if (h == null) return Api.obj("code", "1004", "msg", "接口不存在: " + route, "data", null);
        Api.Req r = new Api.Req();
        r.st = store;
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + PREFIX;
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        r.body = readAll(ex.getRequestBody());
        r.p = query(ex.getRequestURI().getRawQuery());
        if (r.contentType.startsWith("application/json") && r.body.length > 0) {
            Map<String, Object> b = gson.fromJson(new String(r.body, StandardCharsets.UTF_8), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
            if (b != null) r.p.putAll(b);
        }
        String userId = store.tokens.get(ex.getRequestHeaders().getFirst("token"));
        r.u = userId == null ? null : store.users.get(userId);
        if (r.u == null && !open.contains(route)) return Api.obj("code", "1007", "msg", "用户登录已失效，请重新登陆", "data", null);
        try {
            return Api.obj("code", "OK", "msg", "success", "data", h.handle(r));
        } catch (Api.Fail f) {
            return Api.obj("code", f.code, "msg", f.getMessage(), "data", null);
        }
    }

    private static Map<String, Object> query(String raw) throws UnsupportedEncodingException {
        Map<String, Object> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** The part named `name` of a multipart body: {filename, contentType, bytes}, or null. */
    static Object[] part(byte[] body, String contentType, String name) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return null;
        byte[] delim = ("--" + contentType.substring(bi + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int headStart = at + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) {
                String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ct = head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]*).*", "$1");
                return new Object[]{fn.equals(head) ? "file" : fn, ct.equals(head) ? "application/octet-stream" : ct,
                        Arrays.copyOfRange(body, headEnd + 4, next - 2)};
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

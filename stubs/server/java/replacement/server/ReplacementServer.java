/*
 * Replacement server: a small stand-in for the trust's backend that the app calls through
 * config.SERVER_ADDRESS. It keeps its state (users, devices, OTPs, donations, bookings) in memory
 * while it runs and serves the trust's content from the JSON files in stubs/server/data.
 * Start it with the README's command, or in-process from a test with new ReplacementServer(0).
 */
package replacement.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class ReplacementServer {

    /** One answered request. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** What a request brought: its path, its JSON body (empty for other kinds) and its raw bytes. */
    public static final class Call {
        public final String path;
        public final String contentType;
        public final byte[] raw;
        public final JSONObject body;

        Call(String path, String contentType, byte[] raw, JSONObject body) {
            this.path = path;
            this.contentType = contentType;
            this.raw = raw;
            this.body = body;
        }
    }

    /** An answer: a status, a content type and the bytes. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        public static Reply json(Object json) {
            return new Reply(200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8), null);
        }

        public static Reply error(int status, String message) {
            String json = "{\"error\":true,\"message\":" + JSONObject.quote(message) + "}";
            return new Reply(status, "application/json", json.getBytes(StandardCharsets.UTF_8), null);
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        public static Reply bytes(String type, byte[] body) {
            return new Reply(200, type, body, null);
        }

        public static Reply redirect(String location) {
            return new Reply(302, "text/plain", new byte[0], location);
        }
    }

    public final Store store;
    public final Data data;
    public final SmsGateway sms = new SmsGateway();
    public final String authKey;
    private final HttpServer http;
    private final Map<String, Handler> api = new LinkedHashMap<>();
    private final Map<String, Handler> pages = new LinkedHashMap<>();

    public ReplacementServer(int port) throws IOException, JSONException {
        Properties settings = settings();
        authKey = settings.getProperty("auth_key");
        data = new Data(new File(dir(), "data"));
        store = new Store(data);
        LoginApi.register(this);
        ServicesApi.register(this);
        UserApi.register(this);
        SchemeApi.register(this);
        MemberRecordsApi.register(this);
        BooksTemplesApi.register(this);
        PagesApi.register(this);
        GalleryApi.register(this);
        files("/uploads/images/", new File(dir(), "files/images"));
        files("/vi/", new File(dir(), "files/vi")); // video thumbnails, as the app asks its thumbnail address
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The folder stubs/server (the working directory is the project's root). */
    public static File dir() {
        return new File(System.getProperty("replacement.server.dir", "stubs/server"));
    }

    public static Properties settings() throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(dir(), "server.properties"))) {
            p.load(in);
        }
        return p;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A POST /api/... endpoint whose JSON body must carry the auth_key. */
    public void api(String path, Handler handler) {
        api.put(path, handler);
    }

    /** The handler of an /api/... endpoint, for a test to wrap. */
    public Handler handler(String path) {
        return api.get(path);
    }

    /** Any other request whose path starts with the prefix (pages, files, uploads). */
    public void page(String prefix, Handler handler) {
        pages.put(prefix, handler);
    }

    /** Serves the files of a folder under the path prefix (images the app loads by address). */
    public void files(String prefix, File folder) {
        page(prefix, call -> {
            File file = new File(folder, call.path.substring(prefix.length()));
            if (!file.isFile() || !file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                return Reply.error(404, "No such file");
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return Reply.bytes(type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Handler handler = api.get(path);
            if (handler != null) {
                JSONObject body = new JSONObject(raw.length == 0 ? "{}" : new String(raw, StandardCharsets.UTF_8));
                reply = authKey.equals(body.optString("auth_key")) ? handler.handle(new Call(path, type, raw, body))
                        : Reply.error(401, "Unauthorized");
            } else {
                reply = Reply.error(404, "Not found: " + path);
                for (Map.Entry<String, Handler> e : pages.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        reply = e.getValue().handle(new Call(path, type, raw, new JSONObject()));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e.getMessage()));
        }
        System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("port", settings().getProperty("port")));
        ReplacementServer server = new ReplacementServer(port);
        System.out.println("Replacement server on " + server.url());
    }
}

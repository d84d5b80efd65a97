// Stand-in for the app's backend (RequestApi.HOST), which can't be had: a small in-memory HTTP server
// answering the routes of com.study.base.net.MainRequest/MyRequest, content from stubs/server/data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves the app over local HTTP. Each app/ or sns/ request is routed by the last segment of its
 * path to the same-named static method taking Req on the route classes. The result goes out in a
 * status/msg/data envelope, with {HOST} and {FILES} replaced by the running addresses. Other paths
 * get generated pages, media and packages, while a second plain socket serves apk downloads with
 * exact header names. Route calls and the public helper methods share state through the class
 * lock.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Class<?>[] ROUTES = {AccountRoutes.class, StudyRoutes.class, CourseRoutes.class, ForumRoutes.class, ShopRoutes.class};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    /** The partner H5 pages (Peerless/*.html): buttons calling the app's androidObj bridge, results shown below. */
    private static final String PARTNER_PAGE = "<script>function loginResult(s){r.textContent=s}function scanCodeResult(s){r.textContent=s}</script>"
            + "<button onclick=\"androidObj.nvBack()\">back</button><button onclick=\"androidObj.toDetail()\">detail</button>"
            + "<button onclick=\"androidObj.audition()\">trial</button><button onclick=\"androidObj.login()\">login</button>"
            + "<button onclick=\"androidObj.scanCode()\">scan</button><button onclick=\"androidObj.fullScreen(true)\">full screen</button>"
            + "<p id=\"r\"></p>";
    private static HttpServer http;
    private static String base;
    private static ServerSocket files;
    private static String filesBase;

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1 and a free port (once); returns its base URL, ending with '/'. */
    public static synchronized String start() {
        return start(0);
    }

    static synchronized String start(int port) {
        if (http != null) {
            return base;
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", StubServer::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            files = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        filesBase = "http://127.0.0.1:" + files.getLocalPort() + "/";
        Thread downloads = new Thread(StubServer::serveFiles, "stub-files");
        downloads.setDaemon(true);
        downloads.start();
        Store.reset();
        http.start();
        return base;
    }

    /** Back to the data file's state: content reloaded, users, orders, posts ... as the file gives them. */
    public static synchronized void reset() {
        Store.reset();
    }

    /** The base URL while running, else null. */
    public static synchronized String baseUrl() {
        return http == null ? null : base;
    }

    /** The last captcha sent to this phone (there is no SMS gateway), or null. */
    public static synchronized String lastCaptcha(String phone) {
        return Store.lastCaptcha.get(phone);
    }

    /** A copy of everything the server keeps for this user (profile, addresses, cart, orders, logs ...), or null. */
    public static synchronized JsonObject user(String phone) {
        User u = Store.users.get(phone);
        return u == null ? null : GSON.fromJson(host(GSON.toJson(u)), JsonObject.class);
    }

    /** Signs the phone in (registering it with a nickname and avatar if new) and returns a fresh token. */
    public static synchronized String login(String phone) {
        User u = Store.users.get(phone);
        if (u == null) {
            u = Store.addUser(phone, "123456");
            u.nick_name = "Kid" + phone.substring(Math.max(0, phone.length() - 4));
            u.head = "{HOST}media/head.png";
        }
        return Store.newToken(u);
    }

    /** The forum posts (Children Talk) as stored. */
    public static synchronized JsonElement posts() {
        return GSON.fromJson(host(GSON.toJson(Store.posts)), JsonElement.class);
    }

    /** The content read from data.json; a test may change it until the next reset(). */
    public static synchronized JsonObject data() {
        return Store.data;
    }

    /** Marks an order paid as the payment provider would (only tests call it; the app's payments stay unpaid). */
    public static synchronized boolean payOrder(String orderId) {
        return ShopRoutes.pay(orderId);
    }

    /** The shop ships a paid goods order (orderId|orderNo), or (received) the user gets it; the app itself never does either. */
    public static synchronized boolean deliverOrder(String orderId, boolean received) {
        return ShopRoutes.deliver(orderId, received);
    }

    /** Marks the Alphabet Storybook bought for this user (InitData.xg_unlock_status 1), as its H5 purchase would. */
    public static synchronized boolean unlockStorybook(String phone) {
        User u = Store.users.get(phone);
        if (u != null) {
            u.xg_unlock_status = 1;
        }
        return u != null;
    }

    public static void main(String[] args) {
        System.out.println("Stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Req r = new Req(ex.getRequestHeaders().getFirst("token"));
            r.form(ex.getRequestURI().getRawQuery());
            r.body(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            if (path.toLowerCase().startsWith("app/") || path.startsWith("sns/")) {
                send(ex, 200, "application/json; charset=utf-8", answer(path.substring(path.lastIndexOf('/') + 1), r));
            } else {
                sendFile(ex, path, r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] answer(String name, Req r) {
        JsonObject env = new JsonObject();
        synchronized (StubServer.class) {
            try {
                Object data = route(name).invoke(null, r);
                if (r.whole) {
                    env = (JsonObject) data;
                } else {
                    env.addProperty("status", 1);
                    env.addProperty("msg", r.msg);
                    env.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
                }
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof Fail)) {
                    throw new IllegalStateException(e.getCause());
                }
                env.addProperty("status", ((Fail) e.getCause()).status);
                env.addProperty("msg", e.getCause().getMessage());
                env.add("data", null);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                env.addProperty("status", 404);
                env.addProperty("msg", "no such route: " + name);
            }
        }
        return host(GSON.toJson(env)).getBytes(StandardCharsets.UTF_8);
    }

    private static Method route(String name) throws NoSuchMethodException {
        for (Class<?> c : ROUTES) {
            try {
                return c.getDeclaredMethod(name, Req.class);
            } catch (NoSuchMethodException ignored) {
                // next class
            }
        }
        throw new NoSuchMethodException(name);
    }

    static String host(String s) {
        return base == null ? s : s.replace("{HOST}", base).replace("{FILES}", filesBase);
    }

    private static void sendFile(HttpExchange ex, String path, Req r) throws IOException {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        byte[] upload;
        synchronized (StubServer.class) {
            upload = Store.uploads.get(path);
        }
        if (upload != null) {
            send(ex, 200, "application/octet-stream", upload);
        } else if (path.equals("privacy.html") || path.equals("about.html")) {
            String key = path.startsWith("privacy") ? "privacy" : "about";
            send(ex, 200, "text/html; charset=utf-8", page(Store.data.get(key).getAsString()));
        } else if (path.startsWith("Peerless/") && ext.equals("html")) {
            send(ex, 200, "text/html; charset=utf-8", page(PARTNER_PAGE));
        } else if (path.equals("report.html")) {
            send(ex, 200, "text/html; charset=utf-8", page(StudyRoutes.reportHtml(r)));
        } else if (path.startsWith("media/") && ext.equals("png")) {
            send(ex, 200, "image/png", PNG);
        } else if (path.startsWith("media/") && ext.equals("mp3")) {
            send(ex, 200, "audio/wav", wav(path.length()));
        } else if (path.startsWith("media/") && ext.equals("mp4")) {
            // Every video is answered by this 16-byte header with no media data, so a player has
            // nothing to show.
            send(ex, 200, "video/mp4", new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0, 0});
        } else if (path.startsWith("download/") && ext.equals("apk")) {
            // An apk request answers a zip holding only version.txt, which contains the newversion
            // string from the init data, not an installable package.
            send(ex, 200, "application/vnd.android.package-archive", zip());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Downloads ({FILES}download/*.apk) as a web server sends them: Aria (the app's downloader) reads "Content-Length" and
     * "Content-Range" by those exact names, which com.sun's server writes as "Content-length"; a Range request gets 206.
     */
    private static void serveFiles() {
        while (!files.isClosed()) {
            try (Socket socket = files.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                String request = String.valueOf(in.readLine());
                boolean range = false;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // Only whether a Range header exists is noted. Its bounds are ignored, so a
                    // range request always gets the whole body as 206 bytes 0-(length-1), where a
                    // web server would send the part asked for.
                    range |= line.toLowerCase().startsWith("range:");
                }
                byte[] body = request.matches("(GET|HEAD) /download/[^ ]+\\.apk .*") ? zip() : null;
                String head = body == null ? "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n"
                        : (range ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes 0-" + (body.length - 1) + "/" + body.length + "\r\n"
                        : "HTTP/1.1 200 OK\r\n") + "Content-Type: application/vnd.android.package-archive\r\nContent-Length: " + body.length + "\r\n";
                OutputStream out = socket.getOutputStream();
                out.write((head + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                if (body != null && request.startsWith("GET")) {
                    out.write(body);
                }
            } catch (IOException e) {
                // the client went away, or the server stopped
            }
        }
    }

    private static byte[] page(String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** A short silent 8 kHz 8-bit mono WAV; its length varies with the name so files differ. */
    private static byte[] wav(int seed) {
        int n = 4000 + seed * 10;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) {
            b.put((byte) 128);
        }
        return b.array();
    }

    private static byte[] zip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(Store.data.getAsJsonObject("init").getAsJsonObject("version_data").get("newversion").getAsString().getBytes());
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }
}

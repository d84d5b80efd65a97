// Stand-in for the app's backend: its in-memory state and the content of data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;

/**
 * Keeps all backend state in static maps and lists held in memory. reset() empties them and
 * rebuilds users and posts from data.json, so accounts, tokens, uploads and posts made while
 * running are lost on each reset or restart.
 */
final class Store {
    static JsonObject data;
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static final Map<String, String> captchas = new HashMap<>();
    static final Map<String, String> lastCaptcha = new HashMap<>();
    static final List<Post> posts = new ArrayList<>();
    static final Map<String, byte[]> uploads = new HashMap<>();
    static final Random random = new Random();
    private static int seq;

    static final class Post {
        String id;
        String question_id;
        String uid;
        String content;
        List<String> images = new ArrayList<>();
        String voice_url = "";
        String voice_length = "";
        String addtime;
        final Set<String> likes = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    private Store() {
    }

    static void reset() {
        users.clear();
        tokens.clear();
        captchas.clear();
        lastCaptcha.clear();
        posts.clear();
        uploads.clear();
        // Ids restart at 10001 after each reset and rise by one for each user or post, so the same
        // data file yields the same ids on every run.
        seq = 10000;
        data = load();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("phone").getAsString(), o.get("password").getAsString());
            u.nick_name = o.get("nick_name").getAsString();
            u.head = o.get("head").getAsString();
            u.sex = o.get("sex").getAsInt();
            u.birthday = o.get("birthday").getAsString();
            u.city = o.get("city").getAsString();
            for (Entry<String, JsonElement> s : o.getAsJsonObject("study").entrySet()) {
                // Study minutes from the file become seconds (5 gives 300), and every log gets the
                // current time instead of a recorded one.
                u.study_logs.add(obj("id", s.getKey(), "seconds", s.getValue().getAsInt() * 60, "time", now()));
            }
        }
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.id = id();
            p.question_id = o.get("question_id").getAsString();
            p.uid = users.get(o.get("phone").getAsString()).id;
            p.content = o.get("content").getAsString();
            p.addtime = o.get("addtime").getAsString();
            p.voice_url = str(o, "voice_url");
            p.voice_length = str(o, "voice_length");
            p.images.addAll(strings(o.getAsJsonArray("images")));
            posts.add(p);
        }
    }

    private static JsonObject load() {
        try (InputStream cp = Store.class.getResourceAsStream("data.json");
             Reader in = cp != null ? new InputStreamReader(cp, StandardCharsets.UTF_8)
                     : Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
            return StubServer.GSON.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("data.json of the server stand-in not found", e);
        }
    }

    static String id() {
        return String.valueOf(++seq);
    }

    static User addUser(String phone, String password) {
        User u = new User();
        u.id = id();
        u.phone = phone;
        u.password = password;
        users.put(phone, u);
        return u;
    }

    static String newToken(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, u.phone);
        return token;
    }

    /** The signed-in user, or null. */
    static User maybe(Req r) {
        String phone = r.token == null ? null : tokens.get(r.token);
        return phone == null ? null : users.get(phone);
    }

    /** The signed-in user; a missing or unknown token answers 617. */
    static User me(Req r) {
        User u = maybe(r);
        if (u == null) {
            throw new Fail(617, "请先登录");
        }
        return u;
    }

    static User byId(String id) {
        for (User u : users.values()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** data.<table>.<id>, e.g. find("books", "11"); unknown ids answer an error. */
    static JsonObject find(String table, String id) {
        JsonObject o = data.getAsJsonObject(table).getAsJsonObject(id);
        if (o == null) {
            throw fail("内容不存在");
        }
        return o;
    }

    /** The element of the array data.<list> whose <key> is id, or null. */
    static JsonObject inList(String list, String key, String id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The key of the entry of data.<table> whose array <list> holds id, e.g. holder("books", "items", "1101"), or null. */
    static String holder(String table, String list, String id) {
        for (Entry<String, JsonElement> e : data.getAsJsonObject(table).entrySet()) {
            if (strings(e.getValue().getAsJsonObject().getAsJsonArray(list)).contains(id)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Adds the key, or removes it when present; true when it was added. */
    static boolean toggle(Set<String> set, String key) {
        if (set.add(key)) {
            return true;
        }
        set.remove(key);
        return false;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** Page (from 1) of the list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}

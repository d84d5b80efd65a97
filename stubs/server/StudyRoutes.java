// Stand-in for the app's backend: series, books and their items, video zone, collections, recent study,
// unlocks, study logs, reports and the leaderboard.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Store.fail;
import static server.Store.find;
import static server.Store.me;
import static server.Store.obj;
import static server.Store.str;

final class StudyRoutes {
    static final int PAGE = 10;

    private StudyRoutes() {
    }

    static JsonObject series(String id) {
        JsonObject s = Store.inList("series", "id", id);
        if (s == null) {
            throw fail("内容不存在");
        }
        return s;
    }

    /** The book holding this item, or null. */
    static String bookOf(String itemId) {
        return Store.holder("books", "items", itemId);
    }

    static boolean bought(User u, JsonObject book) {
        return u != null && u.unlocked.contains(str(book, "series_id"));
    }

    /** A book that is not free needs its series unlocked. */
    private static void mustOpen(User u, JsonObject book) {
        if (book.get("is_free").getAsInt() == 0 && !bought(u, book)) {
            throw fail("请先购买");
        }
    }

    /** Item content; items of a book that is not free need its series unlocked. */
    static JsonObject item(Req r, String id) {
        JsonObject item = find("items", id);
        String bookId = bookOf(id);
        JsonObject book = bookId == null ? null : find("books", bookId);
        if (book != null) {
            mustOpen(Store.maybe(r), book);
        }
        return item.deepCopy();
    }

    private static JsonObject brief(JsonObject o) {
        return obj("pic", str(o, "pic"), "title", str(o, "title"), "description", o.has("description") ? str(o, "description") : str(o, "intro"));
    }

    private static void recent(User u, int module, String seriesId, String questionId, String bookId) {
        if (u == null) {
            return;
        }
        u.recent.removeIf(o -> o.get("module").getAsInt() == module && str(o, "series_id").equals(seriesId) && str(o, "question_id").equals(questionId));
        u.recent.add(0, obj("module", module, "series_id", seriesId, "question_id", questionId, "book_id", bookId, "time", Store.now()));
    }

    private static boolean studied(User u, String id) {
        if (u == null) {
            return false;
        }
        for (JsonObject log : u.study_logs) {
            if (str(log, "id").equals(id)) {
                return true;
            }
        }
        return u.answered.contains(id);
    }

    static Object getSeriesList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.data.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            out.add(obj("id", str(s, "id"), "pic", str(s, "pic"), "title", str(s, "title"), "description", str(s, "description"), "intro", str(s, "intro")));
        }
        return Store.page(out, r.i("page", 1), r.i("limit", 20));
    }

    static Object getSlideBanner(Req r) {
        JsonElement list = Store.data.getAsJsonObject("banners").get(String.valueOf(r.i("type", 1)));
        return list == null ? new JsonArray() : list;
    }

    static Object getBookList(Req r) {
        JsonArray list = new JsonArray();
        for (String id : Store.strings(series(r.s("series_id")).getAsJsonArray("books"))) {
            JsonObject b = find("books", id);
            list.add(obj("id", id, "pic", str(b, "pic"), "title", str(b, "title"), "is_select", 0));
        }
        return obj("list", list);
    }

    private static JsonObject info(String bookId, JsonObject book) {
        return obj("id", bookId, "pic", str(book, "pic"), "is_free", book.get("is_free").getAsInt(), "intro", str(book, "intro"),
                "title", str(book, "title"), "series", obj("intro", str(series(str(book, "series_id")), "intro")));
    }

    /** type "1": the audio track (audio zone), "3": the course items (38, 41, 42, 44), else every item. */
    static Object getBookDetails(Req r) {
        String id = r.s("id");
        JsonObject book = find("books", id);
        User u = Store.maybe(r);
        List<Integer> types = r.s("type").equals("1") ? Collections.singletonList(1)
                : r.s("type").equals("3") ? Arrays.asList(38, 41, 42, 44) : null;
        JsonArray question = new JsonArray();
        for (String q : Store.strings(book.getAsJsonArray("items"))) {
            JsonObject item = find("items", q);
            int type = item.get("type").getAsInt();
            if (types == null || types.contains(type)) {
                question.add(obj("id", q, "type", type, "is_collect", u != null && u.collects.contains("1:" + q) ? 1 : 0, "audio", item.get("audio")));
            }
        }
        recent(u, r.s("type").equals("1") ? 1 : 3, str(book, "series_id"), "0", id);
        return obj("question", question, "info", info(id, book), "is_buy", bought(u, book) ? 1 : 0);
    }

    /** Scan-read book: e-book (39), dubbing (40), animation (44), choose (11), true or false (20). */
    static Object getScanShowDetails(Req r) {
        String id = r.s("id");
        JsonObject book = find("books", id);
        User u = Store.maybe(r);
        JsonArray question = new JsonArray();
        for (String q : Store.strings(book.getAsJsonArray("items"))) {
            int type = find("items", q).get("type").getAsInt();
            if (Arrays.asList(39, 40, 44, 11, 20).contains(type)) {
                question.add(obj("id", q, "type", type, "is_study", studied(u, q) ? 1 : 0));
            }
        }
        recent(u, 2, str(book, "series_id"), "0", id);
        return obj("info", info(id, book), "isExistQualityCourse", series(str(book, "series_id")).get("quality_course").getAsInt(),
                "isOpenMagicBox", u != null && u.boxes.contains(id) ? 0 : 1, "is_buy", bought(u, book) ? 1 : 0, "question", question);
    }

    static Object getKeyPointBookDetails(Req r) {
        return item(r, r.s("id"));
    }

    static Object getTeacherTalkBookDetails(Req r) {
        return item(r, r.s("id"));
    }

    static Object getDubLearningBookDetails(Req r) {
        return item(r, r.s("id"));
    }

    static Object getEBookBookDetails(Req r) {
        JsonObject ebook = item(r, r.s("id"));
        User u = Store.maybe(r);
        ebook.addProperty("is_collect", u != null && u.collects.contains("3:" + r.s("id")) ? 1 : 0);
        return ebook;
    }

    /** type 1: an audio track, 2: a series, 3: an e-book; toggles. */
    static Object collect(Req r) {
        User u = me(r);
        int type = r.i("type", 0);
        String id = r.s("id");
        if (type == 2) {
            series(id);
        } else if (type == 1 || type == 3) {
            find("items", id);
        } else {
            throw fail("收藏类型错误");
        }
        boolean on = Store.toggle(u.collects, type + ":" + id);
        r.msg = on ? "收藏成功" : "已取消收藏";
        return obj("is_collect", on ? 1 : 0);
    }

    static Object getCollectList(Req r) {
        User u = me(r);
        int type = r.i("type", 1);
        List<JsonObject> out = new ArrayList<>();
        for (String key : u.collects) {
            String id = key.substring(key.indexOf(':') + 1);
            if (key.startsWith(type + ":")) {
                JsonObject book = type == 2 ? null : find("books", bookOf(id));
                String seriesId = type == 2 ? id : str(book, "series_id");
                out.add(0, obj("series_id", seriesId, "collectid", type == 2 ? "0" : id, "book", brief(type == 2 ? series(id) : book),
                        "type", obj("value", type)));
            }
        }
        return Store.page(out, r.i("page", 1), PAGE);
    }

    static Object getRecentlyList(Req r) {
        User u = me(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : u.recent) {
            out.add(obj("module", o.get("module"), "series_id", o.get("series_id"), "question_id", o.get("question_id"),
                    "book", brief(find("books", str(o, "book_id")))));
        }
        return Store.page(out, r.i("page", 1), PAGE);
    }

    static Object getUnlockList(Req r) {
        User u = me(r);
        List<JsonObject> out = new ArrayList<>();
        for (String id : u.unlocked) {
            JsonObject s = series(id);
            if (s.get("module").getAsInt() == r.i("module", 0)) {
                out.add(obj("series_id", id, "module", s.get("module"), "series", brief(s)));
            }
        }
        return Store.page(out, r.i("page", 1), PAGE);
    }

    /** Unlocks the series a printed book's code belongs to (codes only from data.json). */
    static Object qrcode(Req r) {
        User u = me(r);
        JsonElement seriesId = Store.data.getAsJsonObject("qrcodes").get(r.s("qrcode_id"));
        if (seriesId == null) {
            throw fail("无效的二维码");
        }
        u.unlocked.add(seriesId.getAsString());
        r.msg = "解锁成功";
        return obj("series_id", seriesId.getAsString());
    }

    static Object openBox(Req r) {
        User u = me(r);
        JsonObject book = find("books", r.s("id"));
        mustOpen(u, book);
        if (!u.boxes.add(r.s("id"))) {
            throw fail("宝箱已经打开过了");
        }
        int points = Store.data.getAsJsonObject("points").get("box").getAsInt();
        u.points(points, "开启宝箱");
        r.msg = "恭喜获得" + points + "积分";
        return null;
    }

    /** Starts a study session of an item or module. */
    static Object joinGame(Req r) {
        User u = me(r);
        String id = r.s("id");
        u.joins.put(id, System.currentTimeMillis());
        JsonObject item = Store.data.getAsJsonObject("items").getAsJsonObject(id);
        if (item != null && item.get("type").getAsInt() == 39) {
            String book = bookOf(id);
            recent(u, 2, str(find("books", book), "series_id"), id, book);
        }
        return null;
    }

    /** Ends the session: its length goes into the study log. */
    static Object exitGame(Req r) {
        User u = me(r);
        Long start = u.joins.remove(r.s("id"));
        if (start == null) {
            throw fail("没有进行中的学习");
        }
        u.study_logs.add(obj("id", r.s("id"), "seconds", Math.max(1, (System.currentTimeMillis() - start) / 1000), "time", Store.now()));
        return null;
    }

    private static int minutes(int seconds) {
        return (seconds + 59) / 60;
    }

    private static int words(JsonElement e) {
        int n = 0;
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                n += Arrays.asList("text", "title", "timu", "juzi", "juzi_title").contains(c.getKey()) && c.getValue().isJsonPrimitive()
                        ? count(c.getValue().getAsString()) : words(c.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                n += words(c);
            }
        }
        return n;
    }

    private static int count(String text) {
        Matcher m = Pattern.compile("[A-Za-z']+").matcher(text);
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    /** Minutes on this book, English words in the items studied, minutes in all. */
    static Object getStudyReport(Req r) {
        User u = me(r);
        List<String> items = Store.strings(find("books", r.s("id")).getAsJsonArray("items"));
        int words = 0;
        for (String id : items) {
            words += studied(u, id) ? words(find("items", id)) : 0;
        }
        return obj("minute", String.valueOf(minutes(u.seconds(items))), "word_num", String.valueOf(words),
                "total_minute", String.valueOf(minutes(u.seconds(null))));
    }

    static Object getStudyReportList(Req r) {
        User u = me(r);
        JsonArray out = new JsonArray();
        for (Entry<String, JsonElement> b : Store.data.getAsJsonObject("books").entrySet()) {
            if (u.seconds(Store.strings(b.getValue().getAsJsonObject().getAsJsonArray("items"))) > 0) {
                out.add(obj("title", str(b.getValue().getAsJsonObject(), "title") + " 阅读报告",
                        "url", "{HOST}report.html?book_id=" + b.getKey() + "&uid=" + u.id));
            }
        }
        return out;
    }

    /** The page behind a report url. */
    static String reportHtml(Req r) {
        synchronized (StubServer.class) {
            User u = Store.byId(r.s("uid"));
            boolean lesson = !r.s("lesson_id").isEmpty();
            JsonObject o = Store.data.getAsJsonObject(lesson ? "lessons" : "books").getAsJsonObject(lesson ? r.s("lesson_id") : r.s("book_id"));
            if (u == null || o == null) {
                return "<p>No report.</p>";
            }
            List<String> ids = Store.strings(o.getAsJsonArray(lesson ? "modules" : "items"));
            int done = 0;
            for (String id : ids) {
                done += studied(u, id) ? 1 : 0;
            }
            return "<h3>" + str(o, "title") + "</h3><p>" + u.nick_name + "</p><p>Steps done: " + done + "/" + ids.size()
                    + "</p><p>Minutes: " + minutes(u.seconds(ids)) + "</p>";
        }
    }

    static Object getStudyCenter(Req r) {
        User u = me(r);
        JsonArray achievement = new JsonArray();
        List<String> studied = new ArrayList<>();
        for (Entry<String, JsonElement> l : Store.data.getAsJsonObject("lessons").entrySet()) {
            if (!Collections.disjoint(u.answered, Store.strings(l.getValue().getAsJsonObject().getAsJsonArray("modules")))) {
                studied.add(l.getKey());
                achievement.add(obj("book_id", l.getKey(), "title", str(l.getValue().getAsJsonObject(), "title"), "pic", str(l.getValue().getAsJsonObject(), "pic")));
            }
        }
        JsonArray course = new JsonArray();
        for (JsonElement e : Store.data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!Collections.disjoint(studied, Store.strings(c.getAsJsonArray("lessons")))) {
                course.add(obj("course_id", str(c, "id"), "title", str(c, "title"), "pic", str(c, "pic")));
            }
        }
        return obj("diamonds", String.valueOf(u.answered.size()), "gold", String.valueOf(u.score), "course", course, "achievement", achievement);
    }

    /** One diploma per lesson whose every step is done. */
    static Object getDiploma(Req r) {
        User u = me(r);
        JsonArray out = new JsonArray();
        for (Entry<String, JsonElement> l : Store.data.getAsJsonObject("lessons").entrySet()) {
            if (u.answered.containsAll(Store.strings(l.getValue().getAsJsonObject().getAsJsonArray("modules")))) {
                out.add(obj("lesson_id", l.getKey(), "title", str(l.getValue().getAsJsonObject(), "title"), "pic", str(l.getValue().getAsJsonObject(), "pic")));
            }
        }
        return out;
    }

    /** Users by study minutes; with a city, only that city's (the caller's city is remembered). */
    static Object getLeaderBoard(Req r) {
        String city = r.s("city");
        User me = Store.maybe(r);
        if (me != null && !city.isEmpty()) {
            me.city = city;
        }
        List<User> list = new ArrayList<>();
        for (User u : Store.users.values()) {
            if (u.seconds(null) > 0 && (city.isEmpty() || city.equals(u.city))) {
                list.add(u);
            }
        }
        list.sort((a, b) -> b.seconds(null) - a.seconds(null));
        JsonArray out = new JsonArray();
        for (User u : list) {
            out.add(obj("head", u.head, "nick_name", u.nick_name, "minute", String.valueOf(minutes(u.seconds(null))), "city", u.city));
        }
        return out;
    }

    static boolean videoBought(User u, String videoId) {
        if (u != null) {
            for (JsonObject o : u.orders) {
                if (str(o, "video_id").equals(videoId) && o.get("pay_status").getAsInt() == 20) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A series by its id or by one of its episodes' book_id (locked episodes open their series' details). */
    static JsonObject video(String id) {
        JsonObject v = Store.inList("videos", "id", id);
        if (v != null) {
            return v;
        }
        for (JsonElement e : Store.data.getAsJsonArray("videos")) {
            for (JsonElement ep : e.getAsJsonObject().getAsJsonArray("episodes")) {
                if (str(ep.getAsJsonObject(), "book_id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw fail("视频不存在");
    }

    static Object getPointZoneList(Req r) {
        User u = Store.maybe(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            list.add(obj("id", str(v, "id"), "pic", str(v, "pic"), "title", str(v, "title"), "subtitle", str(v, "subtitle"),
                    "num", String.valueOf(v.getAsJsonArray("episodes").size()), "is_buy", videoBought(u, str(v, "id"))));
        }
        return obj("slide", Store.data.get("video_slide"), "list", list);
    }

    /** A locked episode (not free, series not bought) comes without its path. */
    static Object getPointZoneDetails(Req r) {
        JsonObject v = video(r.s("id"));
        boolean buy = videoBought(Store.maybe(r), str(v, "id"));
        JsonArray book = v.getAsJsonArray("episodes").deepCopy();
        for (JsonElement e : book) {
            if (!buy && e.getAsJsonObject().get("is_free").getAsInt() == 0) {
                e.getAsJsonObject().addProperty("path", "");
            }
        }
        return obj("id", str(v, "id"), "title", str(v, "title"), "pic", str(v, "pic"), "is_buy", buy, "price", str(v, "price"),
                "intro", str(v, "intro"), "book", book);
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty() && !out.contains(s.trim())) {
                out.add(s.trim());
            }
        }
        return out;
    }
}

// Stand-in for the app's backend: courses, lessons, exercise modules, answer logs, speech scoring,
// redeem codes and the feedback sounds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.fail;
import static server.Store.find;
import static server.Store.me;
import static server.Store.obj;
import static server.Store.str;

final class CourseRoutes {
    /** Bytes per second of the app's recordings (AudioRecorder: AAC at 48000 * 8 bit/s). */
    static final int BYTES_PER_SECOND = 48000;

    private CourseRoutes() {
    }

    static JsonObject course(String id) {
        JsonObject c = Store.inList("courses", "id", id);
        if (c == null) {
            throw fail("课程不存在");
        }
        return c;
    }

    static String lessonOf(String moduleId) {
        return Store.holder("lessons", "modules", moduleId);
    }

    /** A lesson that is not free opens only to its course's buyers (no redeem code is ever accepted). */
    private static JsonObject lesson(Req r, String id) {
        JsonObject lesson = find("lessons", id);
        User u = Store.maybe(r);
        if (lesson.get("is_free").getAsInt() == 0 && (u == null || !buyers(course(str(lesson, "course_id"))).contains(u.phone))) {
            throw fail("请先兑换课程");
        }
        return lesson;
    }

    /** The phones of the course's buyers: the seed users the data file names. */
    private static List<String> buyers(JsonObject course) {
        return course.has("buyers") ? Store.strings(course.getAsJsonArray("buyers")) : new ArrayList<>();
    }

    /** A course module, or a book item (the scan-read choose / true-or-false games). */
    private static JsonObject module(Req r, String id) {
        JsonObject m = Store.data.getAsJsonObject("modules").getAsJsonObject(id);
        if (m == null) {
            return StudyRoutes.item(r, id);
        }
        String lesson = lessonOf(id);
        if (lesson != null) {
            lesson(r, lesson);
        }
        return m.deepCopy();
    }

    static Object getCourseList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            list.add(obj("id", str(c, "id"), "title", str(c, "title"), "pic", str(c, "pic"), "price", str(c, "price")));
        }
        return obj("slide", Store.data.get("course_slide"), "list", list);
    }

    /** type 1 / 2: the lessons of that term, 3: all. Buyers: the seed users the data file names (no code is ever issued). */
    static Object getCourseInfo(Req r) {
        JsonObject c = course(r.s("id"));
        User u = Store.maybe(r);
        int type = r.i("type", 3);
        JsonArray mulu = new JsonArray();
        for (String id : Store.strings(c.getAsJsonArray("lessons"))) {
            JsonObject l = find("lessons", id);
            if (type == 3 || l.get("term").getAsInt() == type) {
                JsonArray modules = l.getAsJsonArray("modules");
                int done = 0;
                for (String m : Store.strings(modules)) {
                    done += u != null && u.answered.contains(m) ? 1 : 0;
                }
                mulu.add(obj("id", id, "pic", str(l, "pic"), "title", str(l, "title"), "intro", str(l, "intro"), "study_num", done,
                        "total_num", modules.size(), "is_exchange", 0, "is_free", l.get("is_free").getAsInt()));
            }
        }
        JsonArray buyers = new JsonArray();
        List<String> phones = buyers(c);
        for (String phone : phones) {
            buyers.add(obj("head", Store.users.get(phone).head));
        }
        return obj("info", obj("id", str(c, "id"), "info", str(c, "info"), "pic", str(c, "pic"), "price", str(c, "price"),
                "title", str(c, "title"), "notes", str(c, "notes")), "mulu", mulu,
                "is_exchange", u != null && phones.contains(u.phone) ? 1 : 0, "count", String.valueOf(phones.size()), "user", buyers);
    }

    /** The steps of a lesson; is_alert once every step is done. */
    static Object getBookInfo(Req r) {
        String id = r.s("id");
        JsonObject lesson = lesson(r, id);
        User u = Store.maybe(r);
        JsonArray modular = new JsonArray();
        boolean all = true;
        for (String m : Store.strings(lesson.getAsJsonArray("modules"))) {
            JsonObject mod = find("modules", m);
            boolean done = u != null && u.answered.contains(m);
            all &= done;
            modular.add(obj("id", m, "type", mod.get("type").getAsInt(), "type_name", str(mod, "type_name"), "img", str(mod, "img"), "is_study", done ? 1 : 0));
        }
        return obj("modular", modular, "is_alert", all && u != null ? 1 : 0,
                "report_url", u == null ? "" : "{HOST}report.html?lesson_id=" + id + "&uid=" + u.id);
    }

    static Object getModularInfo(Req r) {
        return module(r, r.s("id"));
    }

    /** Test mode of the choose / true-or-false games: the same questions. */
    static Object getTestInfo(Req r) {
        me(r);
        return module(r, r.s("id"));
    }

    /** A finished step: marked studied, points the first time. */
    static Object answerLog(Req r) {
        User u = me(r);
        String id = r.s("id");
        module(r, id);
        if (u.answered.add(id)) {
            int points = Store.data.getAsJsonObject("points").get("module").getAsInt();
            u.points(points, "完成学习");
        }
        return obj("score", u.score);
    }

    static Object syllables(Req r) {
        User u = me(r);
        u.syllables.add(obj("question_id", r.s("question_id"), "voice_id", r.s("voice_id"), "is_right", r.i("is_right", 0),
                "words", r.s("words"), "standard", r.s("standard"), "self", r.s("self"), "time", Store.now()));
        return null;
    }

    /**
     * Multipart "text" (the sentence) and "file" (the recording). Score 0-10 from how close the
     * recording's length is to the sentence's: 0.5 s plus 0.4 s a word at the app's bit rate.
     */
    static Object checkAudio(Req r) {
        byte[] file = r.files.get("file");
        List<String> words = new ArrayList<>();
        for (String w : r.s("text").split("[^A-Za-z']+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        int n = words.size();
        if (file == null || file.length == 0) {
            throw fail("请先上传录音");
        } else if (n == 0) {
            throw fail("没有可评分的文本");
        }
        double ratio = file.length / ((0.5 + 0.4 * n) * BYTES_PER_SECOND);
        double score = Math.round(100 * Math.min(ratio, 1 / ratio)) / 10.0;
        int right = (int) Math.round(n * score / 10);
        List<String> good = new ArrayList<>();
        List<String> bad = new ArrayList<>();
        for (String w : words) {
            (good.size() < right ? good : bad).add(w);
        }
        r.whole = true;
        return obj("status", 1, "msg", "评分完成", "data", obj("score", score, "is_right", score >= 6 ? 1 : 0,
                "right_syllables", String.join(" ", good), "wrong_syllables", String.join(" ", bad)));
    }

    /** No redeem code is ever issued, so every code is refused. */
    static Object exchangeCode(Req r) {
        me(r);
        if (r.s("phone").isEmpty() || r.s("code").isEmpty()) {
            throw fail("请输入手机号和兑换码");
        }
        course(r.s("course_id"));
        throw fail("兑换码无效");
    }

    static Object getAudio(Req r) {
        return Store.data.get("audio");
    }

    static Object getVideo(Req r) {
        return Store.data.get("video");
    }
}

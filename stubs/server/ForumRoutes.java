// Stand-in for the app's backend: Children Talk posts, likes and comments.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.fail;
import static server.Store.me;
import static server.Store.obj;
import static server.Store.str;

final class ForumRoutes {
    private ForumRoutes() {
    }

    private static String topic(String id) {
        JsonObject item = Store.data.getAsJsonObject("items").getAsJsonObject(id);
        if (item == null || item.get("type").getAsInt() != 41) {
            throw fail("话题不存在");
        }
        return id;
    }

    private static Store.Post post(String id) {
        for (Store.Post p : Store.posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw fail("帖子不存在");
    }

    private static String nick(String uid) {
        User u = Store.byId(uid);
        return u == null ? "" : u.nick_name;
    }

    private static JsonObject row(Store.Post p, User me) {
        User author = Store.byId(p.uid);
        JsonArray comments = new JsonArray();
        for (JsonObject c : p.comments) {
            String parent = str(c, "parent_uid");
            comments.add(obj("id", str(c, "id"), "nick_name", nick(str(c, "uid")), "content", str(c, "content"),
                    "parent", parent.isEmpty() ? null : obj("nick_name", nick(parent))));
        }
        int type = !p.images.isEmpty() ? 1 : !p.voice_url.isEmpty() ? 3 : 4;
        return obj("id", p.id, "uid", p.uid, "addtime", p.addtime, "comments", String.valueOf(p.comments.size()), "shares", "0",
                "content", p.content, "likes", p.likes.size(), "is_like", me != null && p.likes.contains(me.id) ? 1 : 0,
                "images", p.images, "voice_url", p.voice_url, "voice_length", p.voice_length,
                "user", obj("head", author == null ? "" : author.head, "nick_name", author == null ? "" : author.nick_name),
                "type", obj("value", type), "comment_data", comments);
    }

    /** Posts of a Children Talk topic, newest first. */
    static Object getChildrenTalkList(Req r) {
        String id = topic(r.s("id"));
        User me = Store.maybe(r);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Post p : Store.posts) {
            if (p.question_id.equals(id)) {
                rows.add(0, row(p, me));
            }
        }
        return obj("question", obj("id", id), "list", Store.page(rows, r.i("page", 1), StudyRoutes.PAGE));
    }

    static Object releaseForum(Req r) {
        User u = me(r);
        Store.Post p = new Store.Post();
        p.question_id = topic(r.s("question_id"));
        p.content = r.s("content");
        if (p.content.isEmpty()) {
            throw fail("请输入你的体会和感受");
        }
        p.id = Store.id();
        p.uid = u.id;
        p.addtime = Store.now();
        p.images.addAll(StudyRoutes.ids(r.s("images")));
        p.voice_url = r.s("voice_url");
        p.voice_length = p.voice_url.isEmpty() ? "" : r.s("voice_length");
        Store.posts.add(p);
        r.msg = "发布成功";
        return obj("id", p.id);
    }

    /** Toggles the user's like. */
    static Object forumLike(Req r) {
        User u = me(r);
        Store.Post p = post(r.s("id"));
        boolean on = Store.toggle(p.likes, u.id);
        r.msg = on ? "点赞成功" : "已取消点赞";
        return obj("likes", p.likes.size(), "is_like", on ? 1 : 0);
    }

    /** Only the author deletes a post. */
    static Object forumDel(Req r) {
        User u = me(r);
        Store.Post p = post(r.s("id"));
        if (!p.uid.equals(u.id)) {
            throw fail("只能删除自己的帖子");
        }
        Store.posts.remove(p);
        r.msg = "删除成功";
        return null;
    }

    /** comment_id "0": a comment on the post, else a reply to that comment. */
    static Object forumComment(Req r) {
        User u = me(r);
        Store.Post p = post(r.s("pid"));
        if (r.s("content").isEmpty()) {
            throw fail("请输入评论内容");
        }
        String parent = "";
        if (!r.s("comment_id").isEmpty() && !r.s("comment_id").equals("0")) {
            for (JsonObject c : p.comments) {
                parent = str(c, "id").equals(r.s("comment_id")) ? str(c, "uid") : parent;
            }
            if (parent.isEmpty()) {
                throw fail("评论不存在");
            }
        }
        String id = Store.id();
        p.comments.add(obj("id", id, "uid", u.id, "content", r.s("content"), "parent_uid", parent, "time", Store.now()));
        r.msg = "评论成功";
        return obj("id", id);
    }
}

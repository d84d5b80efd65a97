// Stand-in for the app's backend: captcha, sign-in, profile, account and app info routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Store.fail;
import static server.Store.me;
import static server.Store.obj;

final class AccountRoutes {
    static final int REGISTER = 4;
    static final int FORGET = 7;
    static final int CODE_LOGIN = 8;

    private AccountRoutes() {
    }

    private static String phone(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private static void checkCaptcha(String phone, int type, String code) {
        if (code.isEmpty() || !code.equals(Store.captchas.get(phone + ":" + type))) {
            throw fail("验证码错误");
        }
        Store.captchas.remove(phone + ":" + type);
    }

    private static String password(Req r) {
        String pwd = r.s("password");
        if (pwd.length() < 6) {
            throw fail("密码至少6位");
        }
        return pwd;
    }

    static Object getCaptcha(Req r) {
        String phone = phone(r);
        int type = r.i("type", 0);
        boolean known = Store.users.containsKey(phone);
        if (type == REGISTER && known) {
            throw fail("该手机号已注册");
        } else if (type == FORGET && !known) {
            throw fail("该手机号未注册");
        } else if (type != REGISTER && type != FORGET && type != CODE_LOGIN) {
            throw fail("验证码类型错误");
        }
        String code = String.valueOf(1000 + Store.random.nextInt(9000));
        Store.captchas.put(phone + ":" + type, code);
        Store.lastCaptcha.put(phone, code);
        r.msg = "验证码已发送";
        return null;
    }

    static Object codeLogin(Req r) {
        String phone = phone(r);
        checkCaptcha(phone, CODE_LOGIN, r.s("code"));
        User u = Store.users.get(phone);
        if (u == null) {
            u = Store.addUser(phone, null);
        }
        r.msg = "登录成功";
        return u.info(Store.newToken(u));
    }

    static Object accountLogin(Req r) {
        User u = Store.users.get(phone(r));
        if (u == null) {
            throw fail("该手机号未注册");
        } else if (u.password == null || !u.password.equals(r.s("password"))) {
            throw fail("密码错误");
        }
        r.msg = "登录成功";
        return u.info(Store.newToken(u));
    }

    static Object register(Req r) {
        String phone = phone(r);
        String pwd = password(r);
        if (Store.users.containsKey(phone)) {
            throw fail("该手机号已注册");
        }
        checkCaptcha(phone, REGISTER, r.s("code"));
        User u = Store.addUser(phone, pwd);
        r.msg = "注册成功";
        return u.info(Store.newToken(u));
    }

    static Object forgetPwd(Req r) {
        String phone = phone(r);
        String pwd = password(r);
        User u = Store.users.get(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        checkCaptcha(phone, FORGET, r.s("code"));
        u.password = pwd;
        r.msg = "密码已重置";
        return null;
    }

    static Object oneKeyLogin(Req r) {
        throw new Fail(617, "一键登录不可用，请使用验证码登录");
    }

    static Object wxAuth(Req r) {
        throw new Fail(617, "微信登录不可用");
    }

    static Object getWxUserInfo(Req r) {
        return wxAuth(r);
    }

    /** GET sns/oauth2/access_token when the WeChat URL is pointed at this server. */
    static Object access_token(Req r) {
        return wxAuth(r);
    }

    /** GET sns/userinfo, likewise. */
    static Object userinfo(Req r) {
        return wxAuth(r);
    }

    static Object getUserInfo(Req r) {
        User u = me(r);
        return u.info(r.token);
    }

    static Object perfectInfo(Req r) {
        User u = me(r);
        if (r.s("nick_name").isEmpty()) {
            throw fail("请输入宝贝名字");
        } else if (r.s("birthday").isEmpty()) {
            throw fail("请选择宝贝出生年月");
        }
        u.nick_name = r.s("nick_name");
        u.birthday = r.s("birthday");
        u.age = "";
        u.sex = r.i("sex", u.sex);
        if (!r.s("head").isEmpty()) {
            u.head = r.s("head");
        }
        r.msg = "保存成功";
        return null;
    }

    static Object updateUserInfo(Req r) {
        User u = me(r);
        if (r.s("nick_name").isEmpty()) {
            throw fail("请输入昵称");
        } else if (r.s("age").isEmpty()) {
            throw fail("请输入年龄");
        }
        u.nick_name = r.s("nick_name");
        u.age = r.s("age");
        u.sex = r.i("sex", u.sex);
        u.grade = r.i("grade", u.grade);
        u.progress = r.s("progress");
        if (!r.s("head").isEmpty()) {
            u.head = r.s("head");
        }
        r.msg = "保存成功";
        return null;
    }

    static Object updateNickName(Req r) {
        User u = me(r);
        if (r.s("nick_name").isEmpty()) {
            throw fail("请输入或选择昵称");
        }
        u.nick_name = r.s("nick_name");
        r.msg = "修改成功";
        return null;
    }

    static Object getNickNameList(Req r) {
        JsonArray out = new JsonArray();
        JsonArray names = Store.data.getAsJsonObject("nicknames").getAsJsonArray(String.valueOf(r.i("type", 1)));
        for (JsonElement n : names == null ? new JsonArray() : names) {
            out.add(obj("name", n.getAsString()));
        }
        return out;
    }

    static Object getUserIntro(Req r) {
        User u = me(r);
        r.whole = true;
        return obj("status", 1, "msg", "success", "data", obj("head", u.head, "nick_name", u.nick_name, "age", u.age(), "sex", u.sex,
                "grade", u.grade, "progress", u.progress), "grade", Store.data.get("grades"));
    }

    static Object getVipCenter(Req r) {
        User u = me(r);
        JsonArray plans = Store.data.getAsJsonArray("vip").deepCopy();
        for (int i = 0; i < plans.size(); i++) {
            plans.get(i).getAsJsonObject().addProperty("select", i == 0 ? 1 : 0);
        }
        r.whole = true;
        return obj("status", 1, "msg", "success", "data", plans, "userInfo", obj("head", u.head, "nick_name", u.nick_name, "dj", u.dj()));
    }

    /** Deletes the account: the user, its sign-ins and its posts. */
    static Object logout(Req r) {
        User u = me(r);
        Store.users.remove(u.phone);
        Store.tokens.values().removeIf(u.phone::equals);
        Store.posts.removeIf(p -> p.uid.equals(u.id));
        r.msg = "账号已注销";
        return null;
    }

    /** Multipart "file" (+ "token"): stores the file, answers {status,msg,url}. */
    static Object uploadImg(Req r) {
        me(r);
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw fail("请选择文件");
        }
        String path = "uploads/" + Store.id() + "-" + r.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
        Store.uploads.put(path, file);
        r.whole = true;
        return obj("status", 1, "msg", "上传成功", "url", "{HOST}" + path);
    }

    static Object feedback(Req r) {
        User u = me(r);
        if (r.s("message").isEmpty()) {
            throw fail("请输入您的意见");
        } else if (r.s("phone").isEmpty()) {
            throw fail("请输入您的联系电话");
        }
        u.feedback.add(obj("message", r.s("message"), "phone", r.s("phone"), "time", Store.now()));
        r.msg = "感谢您的反馈";
        return null;
    }

    static Object getInitData(Req r) {
        User u = Store.maybe(r);
        JsonObject init = Store.data.getAsJsonObject("init").deepCopy();
        init.addProperty("xg_unlock_status", u == null ? 0 : u.xg_unlock_status);
        return init;
    }

    static Object getAboutInfo(Req r) {
        return Store.data.get("about").getAsString();
    }

    static Object getInteractionInfo(Req r) {
        return Store.data.get("interaction");
    }

    /** Notices of the user's orders. */
    static Object getMsgList(Req r) {
        User u = me(r);
        JsonArray out = new JsonArray();
        for (JsonObject o : u.orders) {
            out.add(obj("title", "订单 " + o.get("order_no").getAsString() + (o.get("pay_status").getAsInt() == 20 ? " 已支付" : " 待支付"),
                    "url", "", "create_time", o.get("create_time")));
        }
        return out;
    }
}

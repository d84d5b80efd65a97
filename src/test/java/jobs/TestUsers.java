package jobs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.study.base.model.UserInfo;
import com.study.base.store.TokenStore;

import server.StubServer;

/** A signed-in user, stored as the login screens store it. */
public final class TestUsers {
    private TestUsers() {
    }

    public static UserInfo signIn(String phone) {
        String token = StubServer.login(phone);
        JsonObject stored = new JsonObject();
        stored.addProperty("token", token);
        stored.addProperty("phone", phone);
        stored.add("nick_name", StubServer.user(phone).get("nick_name"));
        UserInfo info = new Gson().fromJson(stored, UserInfo.class);
        TokenStore.saveUserInfo(info);
        return info;
    }
}

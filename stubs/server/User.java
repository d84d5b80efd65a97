// Stand-in for the app's backend: what it keeps per user.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class User {
    String id;
    String phone;
    String password;
    String nick_name = "";
    String head = "";
    String birthday = "";
    String age = "";
    String progress = "";
    String city = "";
    int sex;
    int grade;
    int score;
    int xg_unlock_status;
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> cart = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> score_log = new ArrayList<>();
    final List<JsonObject> study_logs = new ArrayList<>();
    final List<JsonObject> recent = new ArrayList<>();
    final List<JsonObject> syllables = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Set<String> collects = new LinkedHashSet<>();
    final Set<String> unlocked = new LinkedHashSet<>();
    final Set<String> answered = new LinkedHashSet<>();
    final Set<String> boxes = new LinkedHashSet<>();
    final Map<String, Long> joins = new HashMap<>();

    String age() {
        if (!age.isEmpty() || birthday.length() < 4 || !birthday.substring(0, 4).matches("\\d{4}")) {
            return age;
        }
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
    }

    /** Study seconds, of the ids given (all when none). */
    int seconds(java.util.Collection<String> ids) {
        int s = 0;
        for (JsonObject log : study_logs) {
            if (ids == null || ids.contains(log.get("id").getAsString())) {
                s += log.get("seconds").getAsInt();
            }
        }
        return s;
    }

    String dj() {
        return String.valueOf(1 + seconds(null) / 3600);
    }

    JsonObject info(String token) {
        return Store.obj("id", id, "userid", id, "token", token, "nick_name", nick_name, "head", head, "phone", phone,
                "age", age(), "sex", sex, "birthday", birthday, "code", "IV" + id, "dj", dj(), "score", String.valueOf(score));
    }

    void points(int amount, String title) {
        score += amount;
        score_log.add(0, Store.obj("title", title, "score", (amount > 0 ? "+" : "") + amount, "type", amount > 0 ? "income" : "expend",
                "create_time", Store.now()));
    }
}

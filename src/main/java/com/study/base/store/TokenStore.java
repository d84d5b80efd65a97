/*
 * Static facade over one private SharedPreferences file, opened through AppContextHolder's context
 * on every call. The signed-in user is kept as Gson JSON and the token is always derived from it,
 * so saving or clearing the user changes the header HttpManager sends. Writes use apply(), which
 * updates memory at once and saves to disk in the background.
 */
package com.study.base.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.study.base.model.Audio;
import com.study.base.model.UserInfo;

import app.calendar.AppContextHolder;

/**
 * The app's one preferences store: the signed-in user (and so the token), the privacy flag, the
 * audio settings, the last course and the last played index per series.
 */
public class TokenStore {
    private static final String NAME = "token_store";
    private static final String KEY_USER = "user_info";
    private static final String KEY_PRIVACY = "privacy_agreed";
    private static final String KEY_AUDIO = "audio";
    private static final String KEY_COURSE_ID = "course_id";
    private static final String KEY_THEME_INDEX = "theme_index";
    private static final String KEY_INDEX = "index_";
    private static final Gson GSON = new Gson();

    /**
     * Not cached; relies on AppContextHolder returning a context whenever any method here runs.
     */
    private static SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // Null when no user is saved or the saved user has no token; HttpManager then sends no
        // token header.
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getToken() : null;
    }

    public static UserInfo getUserInfo() {
        String json = prefs().getString(KEY_USER, null);
        // Parses anew on every call, so each caller gets its own object and edits count only after
        // saveUserInfo.
        return json != null ? GSON.fromJson(json, UserInfo.class) : null;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        prefs().edit().putString(KEY_USER, GSON.toJson(userInfo)).apply();
    }

    /** Signs out: forgets the user and so the token. */
    public static void clear() {
        // Removes only the user; privacy, audio, course and index entries remain.
        prefs().edit().remove(KEY_USER).apply();
    }

    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean(KEY_PRIVACY, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean(KEY_PRIVACY, agreed).apply();
    }

    public static Audio getAudio() {
        String json = prefs().getString(KEY_AUDIO, null);
        return json != null ? GSON.fromJson(json, Audio.class) : null;
    }

    public static void saveAudio(Audio audio) {
        prefs().edit().putString(KEY_AUDIO, GSON.toJson(audio)).apply();
    }

    public static void saveCourseId(String courseId) {
        prefs().edit().putString(KEY_COURSE_ID, courseId).apply();
    }

    public static int getThemeIndex() {
        // 1 when nothing was stored.
        return prefs().getInt(KEY_THEME_INDEX, 1);
    }

    /** Index of the last item played in a set or series, 0 when none was saved. */
    public static int getIndex(String setId) {
        // Key is the prefix plus the id, e.g. setId "12" reads "index_12", the key save writes.
        return prefs().getInt(KEY_INDEX + setId, 0);
    }

    public static void save(String setId, int index) {
        prefs().edit().putInt(KEY_INDEX + setId, index).apply();
    }
}

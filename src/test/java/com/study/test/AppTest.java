package com.study.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.study.base.model.UserInfo;
import com.study.base.net.path.RequestApi;
import com.study.base.store.TokenStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the app's tests: the app (TestApp) and the server stand-in run; each test starts with
 * fresh server data and no recorded navigation.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetWorld() {
        StubServer.reset();
        NavigationRecorder.paths.clear();
    }

    /** Runs the main looper until the condition holds; requests answer on io threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs the phone in on the server stand-in and stores the user as the app does after login. */
    public static UserInfo signIn(String phone) {
        String token = StubServer.login(phone);
        JsonObject user = StubServer.user(phone), stored = new JsonObject();
        for (String key : new String[]{"id", "phone", "nick_name", "head"}) {
            stored.add(key, user.get(key));
        }
        stored.add("userid", user.get("id"));
        stored.addProperty("token", token);
        UserInfo info = new Gson().fromJson(stored, UserInfo.class);
        TokenStore.saveUserInfo(info);
        return info;
    }

    /** Builds the screen of type from the intent, as the app starts it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Runs steps with the server address pointed at a closed port, so every request fails on the network. */
    public static void withServerDown(Runnable steps) {
        String host = RequestApi.HOST;
        try (ServerSocket free = new ServerSocket(0)) {
            RequestApi.HOST = "http://127.0.0.1:" + free.getLocalPort() + "/";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        try {
            steps.run();
        } finally {
            RequestApi.HOST = host;
        }
    }

    /** The open picture picker returns one picture of these bytes, saved as name in the cache folder. */
    public static void pickPicture(String name, byte[] bytes) throws IOException {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(bytes);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** The row at position, once the list has no pending updates and has laid it out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Gives the shop tests their setup and navigation. Accounts are signed in through AppTest, and
 * server data is created by posting forms straight to StubServer with OkHttp. Screens the app
 * starts are rebuilt by Robolectric from the recorded intent, after a check that the intent names
 * the expected class. View helpers read a TextView by id, click the nearest clickable ancestor of
 * a shown text, and drag a view along the middle of its width.
 */
package com.study.mine.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.study.asset.activity.ViewFinder;
import com.study.test.AppTest;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;

/** Helpers of the shop tests: a signed-in user, the screen the app started, list rows, drags. */
final class Shop {
    /**
     * Returns the token of the LILY account, which post needs.
     */
    static String signIn() {
        return AppTest.signIn(Mine.LILY).getToken();
    }

    /** Test setup straight on the server stand-in: POST app/<method> with the user's token and the form pairs. */
    static JsonObject post(String token, String method, String... form) {
        // The token goes first, followed by form read as name and value pairs, so form must have
        // an even length: with an odd length the last name reads past the end of the array.
        FormBody.Builder body = new FormBody.Builder().add("token", token);
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The call runs synchronously on the test thread, and try-with-resources closes the
        // response once its body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(StubServer.baseUrl() + "app/" + method).post(body.build()).build()).execute()) {
            // The whole body must be a JSON object; any other reply makes getAsJsonObject throw.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            // A network failure becomes an AssertionError, so callers fail the test without
            // handling a checked exception.
            throw new AssertionError(e);
        }
    }

    /** A default address for the signed-in user; its id. */
    static String address(String token) {
        // Sent with is_default 1; the returned data.address_id is what order posts pass as
        // address_id.
        return post(token, "addAddress", "name", "Lily", "phone", "13800000001", "region", "广东省,深圳市,南山区", "detail", "1 Road", "is_default", "1")
                .getAsJsonObject("data").get("address_id").getAsString();
    }

    /** Builds the activity of the intent the app started last. */
    static <T extends Activity> T next(Class<T> type) {
        // Reads the application's shadow, where intents started from the application context land,
        // for example by a start method called with it.
        return build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), type);
    }

    /** Builds the activity the given activity started (for a result or not). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reads the given activity's shadow instead, for screens that this activity opened.
        return build(shadowOf(from).getNextStartedActivity(), type);
    }

    private static <T extends Activity> T build(Intent intent, Class<T> type) {
        // Fails with the expected name and the actual intent when nothing was started or a
        // different screen was; either way the intent has already been removed from the queue.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " (" + intent + ")");
        }
        // setup() takes the activity through create, start and resume, so its views are ready when
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View root, int id) {
        // The id must belong to a TextView under root, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the clickable view showing this text (or its nearest clickable parent). */
    static void click(View root, String text) {
        List<TextView> shown = ViewFinder.withText(root, text);
        if (shown.isEmpty()) {
            throw new AssertionError("no view shows " + text);
        }
        // When several views show the text, only the first match is used.
        View found = shown.get(0);
        // Climbs to the nearest clickable ancestor, so a label inside a clickable row clicks the
        // row; if no ancestor is clickable, the topmost view reached is clicked.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** A finger drag on the view from y1 to y2 (middle of its width). */
    static void drag(View view, float y1, float y2) {
        // x stays at half the width, so a view with a width of 0 is dragged at x 0.
        Mine.drag(view, view.getWidth() / 2f, y1, view.getWidth() / 2f, y2);
    }

    private Shop() {
    }
}

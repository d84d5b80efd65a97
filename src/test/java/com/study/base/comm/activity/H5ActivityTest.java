/*
 * Follows the privacy link from end to end. launch records an intent with the title and URL; the
 * page built from that intent shows the title in its top bar and loads the URL into its web view.
 * The test then fetches that URL with OkHttp and checks the page holds the privacy text from the
 * stub server's data. The loaded URL equals the stub server's base URL plus the path, so
 * RequestApi.HOST points at the stub server here.
 */
package com.study.base.comm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.study.base.net.path.RequestApi;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StubServer;

public class H5ActivityTest extends AppTest {

    /** The privacy agreement opens HOST + privacy.html in the web page, whose text the server serves. */
    @Test
    public void privacyAgreementLoadsTheServersPrivacyPage() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        H5Activity.launch(from, "用户隐私协议", RequestApi.HOST + "privacy.html");
        // launch only records the intent on the shadow of from, so the page is built from it
        // explicitly.
        Intent intent = shadowOf(from).getNextStartedActivity();
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();

        assertEquals("用户隐私协议", page.viewDelegate.topBar.getTitle().toString());
        WebView webView = page.viewDelegate.agentWeb.getWebCreator().getWebView();
        // Robolectric's web view loads nothing and only records the URL, so the content is fetched
        // separately below.
        assertEquals(StubServer.baseUrl() + "privacy.html", shadowOf(webView).getLastLoadedUrl());
        // A real blocking HTTP call on the test thread; body().string() reads the whole response.
        String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(webView).getLastLoadedUrl()).build())
                .execute().body().string();
        assertTrue(html.contains(StubServer.data().get("privacy").getAsString()));
    }
}

/*
 * Checks how server answers and network failures reach the user. A login StubServer rejects shows
 * the server's message as a toast. A success with no data still passes
 * ResponseTransformer.handleResult to the success callback. An unreachable server makes the about
 * screen show a network alert dialog. Results arrive on other threads, so each test waits with
 * waitUntil, which idles the main looper until the expected outcome appears.
 */
package com.study.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.mine.activity.AboutUsActivity;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RequestErrorsTest extends AppTest {

    @Test
    public void anotherStatus_itsMsgIsToasted() {
        Map<String, Object> params = new HashMap<>();
        // A wrong password for this phone makes the server answer with a non-success status and a
        // msg, which must reach ApiExceptionUtils.show through the error callback.
        params.put("phone", "13800000001");
        params.put("password", "wrong-password");
        HttpManager.getInstance().getMainRequest().accountLogin(params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(user -> { }, ApiExceptionUtils::show);
        // The answer comes on an io thread, so the toast exists only after the main looper has
        // been idled; waitUntil retries for up to 10 s.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A success that carries no data (a plain acknowledgement) reaches the success callback. */
    @Test
    public void successWithoutData_reachesTheSubscriber() {
        // Gson builds a raw BaseResponse from JSON with no data field, so data stays null; the
        // test observer requires exactly one value and no error.
        BaseResponse<Object> ack = new Gson().fromJson("{\"status\":1,\"msg\":\"ok\"}", BaseResponse.class);
        Observable.just(ack).compose(ResponseTransformer.handleResult()).test().assertNoErrors().assertValueCount(1);
    }

    @Test
    public void serverDown_networkDialog() throws Exception {
        // withServerDown points RequestApi.HOST at a port that was just freed and closed, so the
        // screen's request fails on connection; the old host is restored afterwards.
        withServerDown(() -> {
            AboutUsActivity.start(RuntimeEnvironment.getApplication());
            // start only records an intent on the application's shadow; building the activity from
            // that same intent runs the screen as the app would start it.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(AboutUsActivity.class, intent).setup();
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The alert's message view holds the network-check text used for connection failures.
            assertEquals("请检查您的网络", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        });
    }
}

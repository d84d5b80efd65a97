/*
 * Logs study answers for a signed-in user through the app's request and then opens
 * MyDiplomaActivity. It checks that the diploma list grows from one entry to two after more
 * answers and a pull-to-refresh drag. Each row's Glide model is compared with an image URL on
 * RequestApi.HOST.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;

import com.study.base.net.HttpManager;
import com.study.base.net.path.RequestApi;
import com.study.test.AppTest;

import org.junit.Test;

import app.resource.ViewIds;

public class MyDiplomaActivityTest extends AppTest {

    /** Each lesson finished step by step gives a diploma showing its picture; a pull reloads the list. */
    @Test
    public void finishedLessonsGiveDiplomas() {
        AppTest.signIn("13900000006");
        // The screen is opened only after all of these answers are logged, so its first load
        // returns a single diploma.
        answer("5002", "5005", "5006", "5009", "5010", "5011", "5012", "5013", "5014", "5016", "5018", "5019");
        MyDiplomaActivity activity = AppTest.open(MyDiplomaActivity.class);
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 1);
        assertEquals(RequestApi.HOST + "media/lesson101.png", Mine.picture(AppTest.row(activity.viewDelegate.mRecyclerView, 0).findViewById(ViewIds.ivPic)));

        answer("5020", "5021", "5023", "5024", "5025", "5033", "5034", "5035", "5036", "5037", "5038");
        // Dragging from y 20 down to y 400 on the refresh layout pulls it down; the reload then
        // picks up the answers logged just above.
        Mine.drag(activity.viewDelegate.mSmartRefreshLayout, 100, 20, 100, 400);
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 2);
        assertEquals(RequestApi.HOST + "media/lesson102.png", Mine.picture(AppTest.row(activity.viewDelegate.mRecyclerView, 1).findViewById(ViewIds.ivPic)));
    }

    private static void answer(String... modules) {
        for (String module : modules) {
            // blockingFirst finishes each answer before the next is sent, so they are logged in
            // order and all are done when the method returns.
            HttpManager.getInstance().getMainRequest().answerLog(module, 2).blockingFirst();
        }
    }
}

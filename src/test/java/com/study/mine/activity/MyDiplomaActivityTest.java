package com.study.mine.activity;

import static org.junit.Assert.assertEquals;

import com.study.base.net.HttpManager;
import com.study.test.AppTest;

import org.junit.Test;

public class MyDiplomaActivityTest extends AppTest {

    /** H94: a lesson finished step by step gives a diploma; a pull reloads the list. */
    @Test
    public void aFinishedLessonGivesADiploma() {
        Mine.signIn("13900000006");
        MyDiplomaActivity activity = Mine.open(MyDiplomaActivity.class);
        java.util.List<?> before = activity.viewDelegate.adapter.getData();
        waitUntil(() -> activity.viewDelegate.adapter.getData() != before);
        assertEquals(0, activity.viewDelegate.adapter.getData().size());

        for (String module : new String[]{"5002", "5005", "5006", "5009", "5010", "5011", "5012", "5013", "5014", "5016", "5018", "5019"}) {
            HttpManager.getInstance().getMainRequest().answerLog(module, 2).blockingFirst();
        }
        Mine.drag(activity.viewDelegate.mSmartRefreshLayout, 100, 20, 100, 400);
        waitUntil(() -> activity.viewDelegate.adapter.getData().size() == 1);
        Mine.item(activity.viewDelegate.mRecyclerView, 0);
    }
}

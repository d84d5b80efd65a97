/*
 * Opens the about page through its static start helper, then builds the activity from the intent
 * that helper recorded on the application. It checks that a loading dialog appears first, that the
 * text served by the stub server replaces it and closes the dialog, and that the top bar's button
 * finishes the page.
 */
package com.study.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.study.asset.activity.ViewFinder;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.resource.ViewIds;

public class AboutUsActivityTest extends AppTest {

    @Test
    public void loadingThenTheServersAboutText_backCloses() {
        AboutUsActivity.start(RuntimeEnvironment.getApplication());
        // getNextStartedActivity takes the intent start left on the application, so the activity
        // is built from exactly what start passes.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("加载中...", ViewFinder.find(loading.getWindow().getDecorView(), TextView.class).getText().toString());

        TextView content = about.findViewById(ViewIds.tvContent);
        waitUntil(() -> content.getText().toString().contains("An English learning app for children"));
        assertFalse(loading.isShowing());

        ViewFinder.find(about.findViewById(ViewIds.topBar), ImageButton.class).performClick();
        assertTrue(about.isFinishing());
    }
}

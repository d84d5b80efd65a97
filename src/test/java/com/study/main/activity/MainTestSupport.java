package com.study.main.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.study.test.AppTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.study.page.HomeFragment;

/** Shared steps of the main-screen tests. */
public abstract class MainTestSupport extends AppTest {

    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    public static MainActivity startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        return main.get();
    }

    /** Closes the main screens a test started, as leaving the app does, so no later download reaches them. */
    @After
    public void closeMain() {
        for (ActivityController<MainActivity> main : started) {
            main.pause().stop().destroy();
        }
        started.clear();
    }

    /** The intent the app starts next, once it has started one. */
    public static Intent waitForStarted() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The Home tab's view. */
    public static app.home.fragment.HomeFragment home(MainActivity main) {
        return ((HomeFragment) main.fragments.get(0)).viewDelegate;
    }

    /** Tab i of the navigation bar (the stand-in's tab row is its second child). */
    public static View tab(MainActivity main, int index) {
        return ((ViewGroup) main.viewDelegate.navigationBar.getChildAt(1)).getChildAt(index);
    }
}

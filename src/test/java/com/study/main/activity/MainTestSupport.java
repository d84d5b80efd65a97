package com.study.main.activity;

import android.view.View;
import android.view.ViewGroup;

import com.study.test.AppTest;

import org.robolectric.Robolectric;

/** Shared steps of the main-screen tests. */
public abstract class MainTestSupport extends AppTest {

    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Tab i of the navigation bar (the stand-in's tab row is its second child). */
    public static View tab(MainActivity main, int index) {
        return ((ViewGroup) main.viewDelegate.navigationBar.getChildAt(1)).getChildAt(index);
    }
}

/*
 * Landscape screen whose view delegate, GsjpkBookListDelegate, fills its book list as soon as data
 * fetching starts.
 */
package com.alratro.home.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.home.fragment.GsjpkBookListDelegate;

@Route(name = "\u76d6\u4e16\u7cbe\u54c1\u8bfe", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = GsjpkBookListDelegate.class)
public class GsJpkActivity extends ActivityPresenter<GsjpkBookListDelegate> {
    @Override
    public void fetchData() {
        viewDelegate.fillBooks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The landscape flag is set before super.onCreate, so it is in place before the base
        // presenter's creation runs.
        setLandscape(true);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Landscape screen whose view delegate, MfzqBookListDelegate, fills its book list as soon as data
 * fetching starts.
 */
package com.alratro.home.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.home.fragment.MfzqBookListDelegate;

@Route(name = "\u514d\u8d39\u4e13\u533a", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = MfzqBookListDelegate.class)
public class FreeLandScapeActivity extends ActivityPresenter<MfzqBookListDelegate> {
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

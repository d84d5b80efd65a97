/*
 * Web page screen that reads a title and URL from the launch intent, hands them to the delegate's
 * loader, and forwards pause, resume and destroy to the delegate's web lifecycle before the
 * activity's own handling.
 */
package com.study.base.comm.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.study.base.comm.delegate.H5Delegate;

/**
 * H5页面界面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = H5Delegate.class)
@Route(path = "", name = "")
public class H5Activity extends ActivityPresenter<H5Delegate> {

    public String title;
    public String url;

    @Override
    public void fetchData() {
        // Extras set by launch; if they are missing, null is passed on.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        viewDelegate.load(title, url);
    }

    @Override
    public void onDestroy() {
        //释放资源
        viewDelegate.agentWeb.getWebLifeCycle().onDestroy();
        // The web view is torn down before super.onDestroy.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        viewDelegate.agentWeb.getWebLifeCycle().onPause();
        // The web content is paused before the activity pauses.
        super.onPause();
    }

    @Override
    public void onResume() {
        viewDelegate.agentWeb.getWebLifeCycle().onResume();
        // The web content resumes before super.onResume.
        super.onResume();
    }

    // Use this so the extra keys match what fetchData reads.
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}

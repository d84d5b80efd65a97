package com.study.test;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.study.hhj.MyApplication;

import server.StubServer;

/**
 * The app under test: the server stand-in runs (app.host points at it) before the app starts, and
 * ARouter, whose statics outlive each test's Application, is reset first.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        System.setProperty("app.host", StubServer.start());
        ARouter.openDebug(); // destroy() works in debug mode only
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitYet) {
            // first test of the sandbox
        }
        super.onCreate();
    }
}

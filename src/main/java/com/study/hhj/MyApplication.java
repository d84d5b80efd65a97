/*
 * Application entry whose onCreate only defers to BaseApplication's startup.
 */
package com.study.hhj;

import com.study.base.app.BaseApplication;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

/*
 * Base activity that, on create, locks portrait unless isLandscape is set, registers itself with
 * BaseApplication's activity list, makes the status bar translucent, listens for locale changes
 * and builds the loading dialog config. On destroy it leaves the list and unregisters the
 * receiver. When the locale changes on API 24+, every listed activity is finished and the process
 * ends.
 */
package com.study.base.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.study.base.app.BaseApplication;
import com.study.base.swipback.SwipeBackActivity;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.study.base.R;

/**
 * @describe Activity基类
 */
public abstract class BaseActivity extends SwipeBackActivity {

    // 管理对话框
    public MDialogConfig mDialogConfig;
    /**
     * Read only once in onCreate, so it must be true before that check runs; calling setLandscape
     * after onCreate does not change the orientation.
     */
    public boolean isLandscape = false;// 记录当前是否是横屏


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置竖屏,子类有需要特殊横屏的，自己调整
        if (!isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 添加到管理器
        BaseApplication.getInstance().addActivity(this);
        // Registration with the application list above happens before any dialog setup, so
        // getTopActivity can return this activity from here on.
        QMUIStatusBarHelper.translucent(this);
        // 注册语言广播监听
        registerReceiver(localeChangedReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        // 初始化对话框配置
        initDialogConfig();
    }

    @Override
    public void onDestroy() {
        // Removed from the application list before super.onDestroy.
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // that case is caught and printed.
        try {
            if (localeChangedReceiver != null) {
                unregisterReceiver(localeChangedReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void fullscreen(boolean enable) {
        // Enabling sets both fullscreen and no-limits layout, and disabling clears both, so the
        // two calls are symmetric.
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Built once in onCreate, so showLoading before onCreate passes a null config.
     */
    private void initDialogConfig() {
        MDialogConfig.Builder bulider = new MDialogConfig.Builder();
        bulider.setCornerRadius(10.0f);
        bulider.setMinWidth(40);
        bulider.setBackgroundViewColor(Color.TRANSPARENT);
        bulider.setBackgroundWindowColor(Color.TRANSPARENT);
        bulider.setProgressRimWidth(3);
        bulider.setStrokeWidth(1.3f);
        bulider.setTextSize(13.0f);
        mDialogConfig = bulider.build();
    }

    /**
     * 显示加载
     */
    public void showLoading(String msg) {
        MProgressDialog.showProgress(this, msg, mDialogConfig);
    }

    public void showLoading() {
        // Uses the loading string resource as the default message.
        showLoading(this.getString(R.string.loading));
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoading() {
        // Static call with no activity argument; it closes whichever progress dialog the library
        // is showing.
        MProgressDialog.dismissProgress();
    }


    /**
     * 监听语言切换的广播
     */
    public BroadcastReceiver localeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each open activity registers its own receiver, so several may get this broadcast;
            // the first one to run ends the process. Below API 24, nothing happens.
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                // 关闭所有的页面并结束进程
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    BaseApplication.getInstance().finishAllActivities();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
        }
    };
}

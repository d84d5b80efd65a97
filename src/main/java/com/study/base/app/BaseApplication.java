/*
 * Holds the process-wide application object, set in onCreate, and starts the router, the download
 * library, the app context holder and the config initializer when the process starts. It also
 * keeps an ordered list of open activities: BaseActivity adds itself on create and removes itself
 * on destroy, and the finish methods here close activities by class name, from the top of the
 * list, or all at once. The static block sets default refresh headers and footers when the class
 * loads. initThirdPartySdks is static and reads instance, so it only works after onCreate has run.
 */
package com.study.base.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.Aria;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.study.base.base.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.study.base.config.ConfigInitializer;
import app.calendar.AppContextHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * @describe Application基类
 */

public class BaseApplication extends Application {
    /**
     * Null until onCreate assigns it, so getInstance returns null before then.
     */
    public static BaseApplication instance;
    /**
     * Oldest activity first, so the last element is the top. The list is created lazily, so it
     * stays null until the first addActivity call.
     */
    public ArrayList<AppCompatActivity> activityStack;// activity管理

    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the lines below, which read instance.
        instance = this;
        ARouter.init(this);
        Aria.init(this);// Aria初始化
        AppContextHolder.setAppContext(instance.getApplicationContext());
        ConfigInitializer.init(instance.getApplicationContext());
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(AppCompatActivity activity) {
        if (activityStack == null) {
            activityStack = new ArrayList<>();
        }
        // Registering the same activity twice keeps a single entry.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 获取所处位置的Activity
     */
    public BaseActivity getTopActivity() {
        try {
            // An empty list, a null list or a top activity that is not a BaseActivity all throw
            // here; the exception is caught and the method returns null.
            return (BaseActivity) activityStack.get(activityStack.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询一个activity是否已经被打开
     */
    public boolean isActivityOpen(String activityName) {
        if (activityStack != null && activityStack.size() > 0) {
            for (int i = 0; i < activityStack.size(); i++) {
                // Compares fully qualified names from getName(), so a simple class name like
                // "H5Activity" never matches.
                if (activityStack.get(i).getClass().getName().equals(activityName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 在方法finish时remove调用
     */
    public void removeActivity(AppCompatActivity activity) {
        if (activityStack != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }


    /**
     * 结束指定类的Activity
     */
    public void finishActivity(String activityName) {
        // Finishes every matching instance, not just the first. finish only schedules destruction,
        // so entries stay in the list until each activity's onDestroy calls removeActivity.
        if (activityStack != null && !TextUtils.isEmpty(activityName)) {
            for (AppCompatActivity activity : activityStack) {
                if (activity != null && activity.getClass().getName().equals(activityName)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束最顶部的几个Activity
     */
    public void finishRecentActivities(int count) {
        // Needs strictly more entries than count. For example, size 5 and count 2 gives start 3
        // and closes indexes 4 then 3; a count equal to the size does nothing.
        if (activityStack != null && activityStack.size() > count) {
            int start = activityStack.size() - count;
            // 从顶部往下移除，避免删除时跳过元素
            for (int i = activityStack.size() - 1; i >= start; i--) {
                activityStack.get(i).finish();
                // Removes by int index, so the later removeActivity from onDestroy finds nothing
                // to remove.
                activityStack.remove(i);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            for (AppCompatActivity activity : activityStack) {
                if (activity != null) {
                    activity.finish();
                }
            }
            // Emptied right away rather than waiting for each onDestroy.
            activityStack.clear();
        }
    }

    static {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs once at class load and applies to every SmartRefreshLayout that sets no header
            // of its own.
            return new MaterialHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // Allows load-more even when the content does not fill the screen, but only when the
            // user pulls, not automatically at the bottom.
            layout.setEnableLoadMoreWhenContentNotFull(true).setEnableAutoLoadMore(false);
            ClassicsFooter footer = new ClassicsFooter(context);
            // A zero duration hides the footer as soon as loading finishes.
            footer.setFinishDuration(0);
            return footer;
        });
    }

    public static void initThirdPartySdks() {
        // From API 24 on, this installs an empty VM policy, so no StrictMode VM checks are active.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        CrashReport.initCrashReport(instance.getApplicationContext(), "",
                false);
        // 极光登录
        try {
            // Looked up by reflection; if the method is missing or the call fails, the error is
            // printed and SDK init still runs.
            Method setControlWifiSwitch = JVerificationInterface.class.getDeclaredMethod("setControlWifiSwitch", boolean.class);
            setControlWifiSwitch.setAccessible(true);//如果该方法是私有方法无法去调用
            setControlWifiSwitch.invoke(JVerificationInterface.class, false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // The result callback is empty, so init failures are not reported.
        JVerificationInterface.init(instance, 15000, (code, message) -> {
        });
        // No push secret is passed.
        UMConfigure.init(instance, "", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        //采集模式设置为自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}

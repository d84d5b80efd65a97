/*
 * Home screen with a two-tab bottom navigation holding the home and mine fragments. fetchData
 * registers for EventBus events, sets the status bar dark mode, builds the navigation and requests
 * init data. When that data reports update 1, the activity registers with Aria for download
 * callbacks and shows an UpdateDialog. Download callbacks arrive through the listener proxy and
 * reach the dialog only when one exists. Back press sends the user to the launcher instead of
 * closing, and onDestroy unregisters from Aria and EventBus.
 */
package com.study.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.next.easynavigation.view.EasyNavigationBar;
import com.study.base.model.InitData;
import com.study.base.net.HttpManager;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.study.page.HomeFragment;
import app.study.base.event.MessageHintEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import app.update.UpdateDialog;
import app.main.MainDelegate;
import app.mine.MinePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MainDelegate.class)
@Route(path = "/main/activity_main", name = "主页")
public class MainActivity extends ActivityPresenter<MainDelegate> {

    // The order added here sets the tab order: index 0 is home and index 1 is mine, paired by
    // position with the view's titles and icons.
    public List<Fragment> fragments = new ArrayList<>();
    // Null until showUpdateDialog creates one; every download callback checks it first.
    public UpdateDialog updateDialog;

    public final void loadInitData() {

        // handleResult unwraps InitData. Loading is dismissed after the update decision has been
        // made.
        HttpManager.getInstance().getMainRequest().getInitData()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(initData -> {
                    showUpdateDialog(initData);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });

    }

    // 版本更新

    public void onTaskPre(DownloadTask task) {

        // The pre stage maps to the dialog's onTaskStart, while onTaskStart here does nothing.
        if (updateDialog != null) {
            updateDialog.onTaskStart(task);
        }

    }

    public void onTaskStart(DownloadTask task) {

    }

    public void onTaskRunning(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onTaskRunning(task);
        }
    }

    public void onTaskResume(DownloadTask task) {

    }

    // Stop and cancel both map to the dialog's onTaskStopped.
    public void onTaskStop(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onTaskStopped(task);
        }
    }

    public void onTaskCancel(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onTaskStopped(task);
        }
    }

    public void onTaskFail(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onTaskFailed(task);
        }
    }

    public void onTaskComplete(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onTaskComplete(task);
        }

    }


    @Override
    public void fetchData() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(viewDelegate.getActivity());
        initNavigation();
        loadInitData();
    }

    @Override
    public void onBackPressed() {
        // Launching the home category with NEW_TASK moves the app to the background. super is not
        // called, so this activity is not finished.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        // Called even when showUpdateDialog never registered this activity.
        Aria.download(this).unRegister();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvents(MessageHintEvent messageHintEvent) {
        messageHintEvent.getCount();
        throw null;
    }

    /**------------------------------------初始化工作-----------------------------------*/

    public final void initNavigation() {
        fragments.add(new HomeFragment());
        fragments.add(new MinePresenter());

        // Tabs neither swipe nor animate, and both tab listeners return false for every position.
        viewDelegate.navigationBar.titleItems(viewDelegate.titles)
                .normalIconItems(viewDelegate.uncheckedIcons)
                .selectIconItems(viewDelegate.checkedIcons)
                .normalTextColor(Color.parseColor("#BBBBBB"))
                .selectTextColor(Color.parseColor("#FFA000"))
                .tabTextTop(2)
                .tabTextSize(11)
                .smoothScroll(false)
                .canScroll(false)
                .fragmentList(fragments)
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View v, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View v, int position) {
                        return false;
                    }
                })
                .fragmentManager(getSupportFragmentManager())
                .build();
    }

    public final void showUpdateDialog(InitData initData) {
        // Returns without showing anything when the data or its version data is null, or when
        // update is not 1. For example, update 0 or 2 both skip the dialog.
        if (initData == null
                || initData.getVersion_data() == null
                || initData.getVersion_data().getUpdate() != 1) {
            return;
        }

        // 注册下载
        Aria.download(this).register();
        // Registration happens before the dialog exists. Any callback that arrives while
        // updateDialog is still null is dropped by the null checks.
        updateDialog = new UpdateDialog(viewDelegate.getActivity(), initData.getVersion_data());
        updateDialog.show();
    }

}

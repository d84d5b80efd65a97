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
import app.study.base.ui.StatusBarHelper;
import app.update.UpdateDialog;
import app.main.MainDelegate;
import app.mine.MinePresenter;

import java.util.ArrayList;
import java.util.List;

import n.a.a.c_2;
import n.a.a.l_2;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MainDelegate.class)
@Route(path = "/main/activity_main", name = "主页")
public class MainActivity extends ActivityPresenter<MainDelegate> {

    public List<Fragment> fragments = new ArrayList<>();
    public UpdateDialog updateDialog;

    public final void loadInitData() {

        HttpManager.getInstance().getMainRequest().getInitData()
                .a(ResponseTransformer.handleResult())
                .a(SchedulerProvider.getInstance().applySchedulers())
                .a(initData -> {
                    showUpdateDialog(initData);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });

    }

    // 版本更新

    public void onTaskPre(DownloadTask task) {

        // Download callbacks may arrive while no dialog exists, so each forwarder checks for null
        // first.
        if (updateDialog != null) {
            updateDialog.onDownloadPre(task);
        }

    }

    public void onTaskStart(DownloadTask task) {

    }

    public void onTaskRunning(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onDownloadRunning(task);
        }
    }

    public void onTaskResume(DownloadTask task) {

    }

    public void onTaskStop(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onDownloadStop(task);
        }
    }

    public void onTaskCancel(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onDownloadCancel(task);
        }
    }

    public void onTaskFail(DownloadTask task) {

    }

    public void onTaskComplete(DownloadTask task) {

        if (updateDialog != null) {
            updateDialog.onDownloadComplete(task);
        }

    }


    @Override
    public void fetchData() {
        // Paired with c_2.d().d(this) in onDestroy.
        c_2.d().c(this);
        StatusBarHelper.with(viewDelegate.getActivity()).setDarkFont(false);
        initNavigation();
        loadInitData();
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing, so the main page stays
        // alive.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        // Always unregistered, although registration happens only when an update dialog was shown.
        Aria.download(this).unRegister();
        c_2.d().d(this);
        super.onDestroy();
    }

    @l_2
    public void onEvents(MessageHintEvent messageHintEvent) {
        messageHintEvent.getCount();
        throw null;
    }

    /**------------------------------------初始化工作-----------------------------------*/

    public final void initNavigation() {
        // Tab order follows this list: home first, mine second, matching the titles and icons. add
        // appends, so a second call would duplicate the tabs.
        fragments.add(new HomeFragment());
        fragments.add(new MinePresenter());

        viewDelegate.navigationBar.a(viewDelegate.titles)
                .a(viewDelegate.uncheckedIcons)
                .b(viewDelegate.checkedIcons)
                .f(Color.parseColor("#BBBBBB"))
                .g(Color.parseColor("#FFA000"))
                .i(2)
                .h(11)
                .b(false)
                .a(false)
                .a(fragments)
                .a(new EasyNavigationBar.k_2() {
                    @Override
                    public boolean a(View v, int position) {
                        return false;
                    }

                    @Override
                    public boolean b(View v, int position) {
                        return false;
                    }
                })
                .a(getSupportFragmentManager())
                .a();
    }

    public final void showUpdateDialog(InitData initData) {
        if (initData == null
                || initData.getVersion_data() == null
                || initData.getVersion_data().getUpdate() != 1) {
            return;
        }

        // 注册下载
        Aria.download(this).register();
        // The download listener is registered before this assignment. Callbacks arriving earlier
        // are skipped by the null checks.
        updateDialog = new UpdateDialog(viewDelegate.getActivity(), initData.getVersion_data());
        updateDialog.show();
    }

}

/*
 * Shows a splash screen that gates entry to the main screen on a privacy agreement and a set of
 * runtime permissions. onCreate either asks for agreement through a dialog or goes straight to
 * fetchData, which requests four permissions. The permission callback initialises third-party SDKs
 * and then either records the agreement and navigates at once, or waits two seconds on a timer
 * before navigating. navigateToMain routes to the main activity and finishes this one, and
 * onDestroy disposes the timer if it is still pending.
 */
package com.study.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.v3.CustomDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.app.BaseApplication;

import com.study.base.store.TokenStore;
import app.calendar.ToastUtils;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import f.y.a.a_2;
import f.y.a.b;
import f.y.a.c_2;
import f.y.a.d_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(name = "启动页", path = "/main/activity_splash")
public class SplashActivity extends AppCompatActivity {

    /**
     * The callback's no-argument a() continues into the app; the other a() receives the denied set
     * and decides whether to continue.
     */
    public final void requestPermissions(String... args) {

        invokePermissionsRequest(new c_2() {
            @Override
            public void a() {
                // On first agreement the flag is saved and navigation happens without delay, while
                // an earlier agreement gets the two-second wait. Both paths initialise the SDKs
                // first.
                if (!TokenStore.isPrivacyAgreed()) {
                    BaseApplication.initThirdPartySdks();
                    TokenStore.setPrivacyAgreed(true);
                    navigateToMain();
                } else {
                    BaseApplication.initThirdPartySdks();
                    delayThenEnter();
                }
            }

            @Override
            public void a(a_2 deniedPermissions) {

                // A denied storage permission shows a toast and stops without navigating. Otherwise
                // the app goes on once, as when every permission is granted.
                if (deniedPermissions.a.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || deniedPermissions.a.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showToast("请打开存储权限");
                } else {
                    a();
                }
            }
        }, args);
    }


    /**
     * Passes the permission names, and then the callback together with 0, to the object returned
     * by b.a(this).
     */
    private void invokePermissionsRequest(c_2 callback, String... args) {
        d_2.b manager = b.a(this);

        manager.a(args);

        manager.a(0, callback);
    }

    public final void showPrivacyDialog() {
        // Agreeing starts the permission request; declining closes the splash without storing
        // anything.
        CustomDialog.show(this, ResourceIds.dialog_splash, (dialog, v) -> {

            TextView contentTv = v.findViewById(ViewIds.content);
            // Lets a long privacy text scroll inside its TextView.
            contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());

            QMUIRoundButton btnYes = v.findViewById(ViewIds.btnYes);
            QMUIRoundButton btnNo = v.findViewById(ViewIds.btnNo);

            btnYes.setChangeAlphaWhenPress(true);
            btnNo.setChangeAlphaWhenPress(true);

            // 同意
            btnYes.setOnClickListener(v1 -> {
                // fetchData runs before the dismiss. The agreement flag itself is saved later, in
                // the permission callback.
                fetchData();
                dialog.doDismiss();
            });
           //不同意
            btnNo.setOnClickListener(v12 -> {
                dialog.doDismiss();
                finish();
            });
        });
    }

    public Disposable timerDisposable;

    /**
     * 延时进入
     */
    @SuppressLint("CheckResult")
    public void delayThenEnter() {
        // Emits once after two seconds on an io scheduler and delivers on the main thread before
        // navigating. The disposable is kept so that onDestroy can cancel it.
        timerDisposable = Observable.timer(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            navigateToMain();
        });
    }

    public void fetchData() {
        requestPermissions(Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_splash);

        // 判断是否同意隐私协议
        if (TokenStore.isPrivacyAgreed()) {
            fetchData();
        } else {
            showPrivacyDialog();
        }

    }

    @Override
    public void onDestroy() {
        // Disposing here stops a pending navigation if the splash is destroyed within the two
        // seconds.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.onDestroy();
    }

    public void navigateToMain() {
        // Navigates by route path string rather than by class reference, then finishes the splash
        // so it leaves the back stack.
        ARouter.getInstance().build("/main/activity_main").navigation();
        finish();
    }
}

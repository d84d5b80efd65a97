/*
 * Edits the user's profile: fetchData sets the title, loads the current profile into the view and
 * wires the save button. Saving shows the loading indicator, then, if the view holds a picked
 * image path, uploads that image on a worker thread and puts the returned url in the view's
 * avatarUrl before submitting; without a path it submits at once. submitProfile checks the
 * nickname, age and progress choices, writes the joined progress codes into the view, and posts
 * the fields gathered by buildParams. A status of 1 posts UserInfoChangedEvent and closes the
 * screen.
 */
package com.study.mine.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.base.model.UploadFile;
import com.study.base.model.UserIntro;
import com.study.base.net.HttpManager;
import com.study.base.net.path.RequestApi;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.Exception.CustomException;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.net.utils.UploadUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.UserInfoView;

import app.study.base.event.UserInfoChangedEvent;
import app.calendar.ToastUtils;
import app.resource.ViewIds;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {}, viewDelegate = UserInfoView.class)
@Route(path = "", name = "用户信息界面")
public class UserInfoActivity extends ActivityPresenter<UserInfoView> {

    @Override
    public void fetchData() {
        viewDelegate.setTitle();
        loadUserIntro();
        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnSave) {
                uploadAvatarAndSubmit();
            }
        }, ViewIds.btnSave);
    }

    public final void loadUserIntro() {
        showLoading();
        HttpManager.getInstance().getMyRequest()
                .getUserIntro()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(userIntro -> {
                    showUserIntro(userIntro);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void showUserIntro(UserIntro userIntro) {
        // A null result or a status other than 1 leaves the form as the view built it.
        if (userIntro != null && userIntro.getStatus() == 1) {
            viewDelegate.showUserInfo(userIntro);
        }
    }

    public final void uploadAvatarAndSubmit() {
        // Opened here and closed by whichever path ends the save: a failed check, a failed upload
        // or the update's callbacks.
        showLoading();
        if (!TextUtils.isEmpty(viewDelegate.imagePath)) {
            // Upload the chosen avatar first, then submit the profile with its url
            new Thread(() -> {
                File file = new File(viewDelegate.imagePath);

                OkHttpClient httpClient = new OkHttpClient();
                MultipartBody build = UploadUtils.getPart1(file.getPath());

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(RequestApi.HOST + "App/User/uploadImg");
                requestBuilder.post(build);
                Request request = requestBuilder.build();

                try {
                    // execute() is a blocking call, which Android forbids on the main thread; this
                    // is why the upload runs on its own thread.
                    String string = httpClient.newCall(request).execute().body().string();
                    UploadFile uploadFile = new Gson().fromJson(string, UploadFile.class);
                    if (uploadFile.getStatus() == 1) {
                        // buildParams later sends this url as the head field.
                        viewDelegate.avatarUrl = uploadFile.getUrl();
                        submitProfile();
                    } else {
                        dismissLoading();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed upload ends the loading state and shows the network dialog on the
                    // main thread; the profile is not submitted.
                    runOnUiThread(() -> {
                        dismissLoading();
                        ApiExceptionUtils.show(CustomException.handleException(e));
                    });
                }
            }).start();
        } else {
            // No new image, so head carries whatever avatarUrl already holds.
            submitProfile();
        }
    }

    public final void submitProfile() {
        // Not trimmed, so a name of only spaces passes the empty check.
        String nickName = viewDelegate.etNickName.getText().toString();
        String age = viewDelegate.etAge.getText().toString();

        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast("请输入昵称");
            dismissLoading();
            return;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtils.showToast("请输入年龄");
            dismissLoading();
            return;
        }

        // Each checked box adds its code, 0, 1 or 2, and the first two add a comma after it.
        StringBuffer progressBuffer = new StringBuffer();

        if (viewDelegate.rb1.isChecked()) {
            progressBuffer.append("0");
            progressBuffer.append(",");
        }
        if (viewDelegate.rb2.isChecked()) {
            progressBuffer.append("1");
            progressBuffer.append(",");
        }
        if (viewDelegate.rb3.isChecked()) {
            progressBuffer.append("2");
        }

        if (TextUtils.isEmpty(progressBuffer.toString())) {
            ToastUtils.showToast("请选择希望得到的进步");
            dismissLoading();
            return;
        }

        // Drop a trailing comma
        viewDelegate.progress = progressBuffer.toString();
        // Example: rb1 and rb2 checked give "0,1,", stored as "0,1"; rb1 and rb3 give "0,2"
        // unchanged.
        if (progressBuffer.toString().substring(progressBuffer.toString().length() - 1).equals(",")) {
            viewDelegate.progress = progressBuffer.toString().substring(0, progressBuffer.toString().length() - 1);
        }

        // buildParams reads viewDelegate.progress, so the progress value must be set before this
        // call.
        HttpManager.getInstance().getMyRequest()
                .updateUserInfo(buildParams(nickName, age))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseResponse -> {
                    handleSubmitResult(baseResponse);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void handleSubmitResult(BaseResponse response) {
        ToastUtils.showToast(response.getMsg());
        // Only status 1 counts as saved; other statuses just show the server message.
        if (response != null && response.getStatus() == 1) {
            EventBus.getDefault().post(new UserInfoChangedEvent(true));
            finish();
        }
    }

    // Only nickName and age come from the arguments; sex, grade, progress and head are read from
    // the view delegate's fields, and age stays a string.
    public final Map<String, Object> buildParams(String nickName, String age) {
        Map<String, Object> params = new HashMap<>();

        params.put("sex", viewDelegate.sex);
        params.put("grade", viewDelegate.grade);
        params.put("age", age);
        params.put("progress", viewDelegate.progress);
        params.put("nick_name", nickName);
        params.put("head", viewDelegate.avatarUrl);

        return params;
    }

}

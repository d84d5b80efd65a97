/*
 * Collects a nickname, a birthday, a sex and an optional avatar for the stored user and submits
 * them as a profile. fetchData loads the stored UserInfo and wires the three clickable views.
 * submit validates the inputs, shows the loading state, and then either uploads the avatar first
 * or goes straight to the profile request. A successful upload stores the returned URL in headUrl,
 * which buildParams and handleResponse both read, so the upload has to finish before the profile
 * request is built. On a status of 1 the updated UserInfo is saved, two events are posted, and
 * both this screen and LoginOtherActivity are closed.
 */
package com.study.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.study.base.app.BaseApplication;
import com.study.base.model.UploadFile;
import com.study.base.model.UserInfo;
import com.study.base.net.HttpManager;
import com.study.base.net.path.RequestApi;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.Exception.CustomException;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.store.TokenStore;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.main.ui.PerfectInfoView;

import app.res2.event.LoginEvent;
import com.common.base.event.EventMessage;
import app.calendar.ToastUtils;
import app.resource.ViewIds;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(
        viewDelegate = PerfectInfoView.class,
        dataBinder = {}
)
@Route(name = "完善信息", path = "/main/activity_perfect_info")
public class PerfectInfoActivity extends ActivityPresenter<PerfectInfoView> {

    // Launches this screen with a plain intent that carries no extras.
    public static void start(Context context) {
        Intent intent = new Intent(context, PerfectInfoActivity.class);
        context.startActivity(intent);
    }
    // Stops at the first missing input with a toast and before any loading state is shown; it goes
    // on only once both the nickname and the birthday are present.
    public final void submit() {

        // validate
        String nickName = viewDelegate.etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast("请输入宝贝名字");
            return;
        }

        if (TextUtils.isEmpty(viewDelegate.birthday)) {
            ToastUtils.showToast("请选择宝贝出生年月");
            return;
        }

        // input is ok, submit

        showLoading();

        // With an avatar path, the profile request is sent from uploadAvatar only after the upload
        // reports success, so each branch sends the profile request at most once.
        if (!TextUtils.isEmpty(viewDelegate.avatarPath)) {

            uploadAvatar();

        } else {
            requestPerfectInfo();
        }

    }

    // Loaded in fetchData. The upload reads it for its token, and handleResponse updates and saves
    // it.
    public UserInfo userInfo;

    @Override
    public void fetchData() {

        userInfo = TokenStore.getUserInfo();

        // One listener serves all three views and dispatches on the id of the clicked view.
        viewDelegate.setOnClickListener(v -> {
            int id = v.getId();
            if (id == ViewIds.btnOk){
                submit();
            }
            else if (id == ViewIds.tvDateBirth){
                viewDelegate.showDatePicker();
            }
            else if(id == ViewIds.rlAvatar){
                viewDelegate.chooseAvatar();
            }
        }, ViewIds.btnOk, ViewIds.tvDateBirth, ViewIds.rlAvatar);

    }


    // Starts empty, so a profile submitted without an avatar sends an empty head value and saves
    // an empty head on the user.
    public String headUrl = "";

    // Runs the upload on a new thread because execute() blocks. On status 1 it calls
    // requestPerfectInfo from that same thread; otherwise it shows the server message and ends the
    // loading state.
    public final void uploadAvatar() {
        new Thread(() -> {
            File file = new File(viewDelegate.avatarPath);

            String fileType = "application/octet-stream";

            OkHttpClient mOkHttpClient = new OkHttpClient();

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The token of the stored user is sent as a form field beside the file part.
            builder.addFormDataPart("token", userInfo.getToken());

            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse(fileType), file));
            MultipartBody requestBody = builder.build();

            //构建请求
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(RequestApi.HOST + "App/User/uploadImg");
            Request request = requestBuilder.post(requestBody).build();
            try {
                Response response = mOkHttpClient.newCall(request).execute();
                String content = response.body().string();
                UploadFile uploadFile = new Gson().fromJson(content, UploadFile.class);
                // Only status 1 counts as success; any other value leaves headUrl unchanged.
                if (uploadFile.getStatus() == 1){
                    headUrl = uploadFile.getUrl();
                    requestPerfectInfo();
                }else{
                    ToastUtils.showToast(uploadFile.getMsg());
                    dismissLoading();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed upload ends the loading state and shows the network dialog on the main
                // thread; the profile is not submitted.
                runOnUiThread(() -> {
                    dismissLoading();
                    ApiExceptionUtils.show(CustomException.handleException(e));
                });
            }
        }).start();
    }

    public final void requestPerfectInfo() {
        // The parameters are built when this runs, so they carry the headUrl set by a preceding
        // upload. Both success and error end the loading state.
        HttpManager.getInstance().getMainRequest().perfectInfo(buildParams()).compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                            handleResponse(response);
                            dismissLoading();
                        },
                        e -> {
                            dismissLoading();
                            ApiExceptionUtils.show(e);
                        });

    }

    // Shows the server message whatever the status. Only status 1 copies the current inputs and
    // headUrl into the user, saves it, posts the events and closes the screen.
    public final void handleResponse(BaseResponse response) {
        ToastUtils.showToast(response.getMsg());
        if (response.getStatus() == 1) {

            String nickName = viewDelegate.etNickName.getText().toString().trim();

            userInfo.setHead(headUrl);

            userInfo.setBirthday(viewDelegate.birthday);
            userInfo.setSex(viewDelegate.sex);
            userInfo.setNick_name(nickName);

            TokenStore.saveUserInfo(userInfo);

            EventBus.getDefault().post(new EventMessage(true, true));
            EventBus.getDefault().post(new LoginEvent(true));

            finish();

            // Asks the application object to finish the LoginOtherActivity screen by its class
            // name.
            BaseApplication.getInstance().finishActivity(LoginOtherActivity.class.getName());
        }
    }

    // Reads the nickname again, trimmed, so it matches what submit validated; the birthday and sex
    // are taken from the view delegate as they stand.
    public final Map<String, Object> buildParams() {

        String nickName = viewDelegate.etNickName.getText().toString().trim();

        Map<String, Object> params = new HashMap<>();
        params.put("nick_name", nickName);
        params.put("birthday", viewDelegate.birthday);
        params.put("sex",viewDelegate.sex);
        params.put("head", headUrl);

        return params;
    }

}

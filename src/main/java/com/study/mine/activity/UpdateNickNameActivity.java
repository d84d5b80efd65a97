/*
 * Lets the user change their nickname: the current name arrives in the nickName intent extra, a
 * radio group picks which category of suggested names to fetch, and the save button submits the
 * edited text. Suggestions reload on open and on every category change, each time with
 * selectedType as the request's category. A save sends the update only when the trimmed text is
 * non-empty and differs from the current name; a status of 1 then announces the change on the
 * EventBus and closes the screen.
 */
package com.study.mine.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.model.NickNameList;
import com.study.base.net.HttpManager;
import com.study.base.net.response.BaseResponse;
import com.study.base.net.response.ResponseTransformer;
import com.study.base.net.schedulers.SchedulerProvider;
import com.study.base.net.utils.ApiExceptionUtils;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.UpdateNickNameView;

import app.study.base.event.UserInfoChangedEvent;
import app.calendar.ToastUtils;
import app.resource.ViewIds;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ViewBinderRouter(dataBinder = {}, viewDelegate = UpdateNickNameView.class)
@Route(path = "", name = "修改昵称界面")
public class UpdateNickNameActivity extends ActivityPresenter<UpdateNickNameView> {
    public String originalNickName;
    // 昵称类别：1热门昵称，2男昵称，3女昵称
    public int selectedType = 1;

    @Override
    public void fetchData() {
        // May be null when the extra is absent; TextUtils.equals in submitNickName accepts null.
        originalNickName = getIntent().getStringExtra("nickName");

        viewDelegate.setOnClickListener(v -> {
            if (v.getId() == ViewIds.btnSave) {
                submitNickName();
            }
        }, ViewIds.btnSave);

        // An id outside the three buttons leaves selectedType as it was but still reloads the
        // list.
        viewDelegate.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == ViewIds.rbHot) {
                selectedType = 1;
            } else if (checkedId == ViewIds.rbBoy) {
                selectedType = 2;
            } else if (checkedId == ViewIds.rbGirl) {
                selectedType = 3;
            }
            loadNickNames();
        });

        loadNickNames();
    }

    public final void submitNickName() {
        String nickName = viewDelegate.etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast("请输入或选择昵称");
            return;
        }
        // Example: with "Tom" as the current name, input " Tom " trims to "Tom" and the screen
        // closes without a request.
        if (TextUtils.equals(nickName, originalNickName)) {
            finish();
            return;
        }

        showLoading();
        // No handleResult transformer here, so the callback receives the raw BaseResponse and
        // handleUpdateResult checks its status.
        HttpManager.getInstance().getMyRequest()
                .updateNickName(nickName)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(baseResponse -> {
                    dismissLoading();
                    handleUpdateResult(baseResponse);
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void handleUpdateResult(BaseResponse baseResponse) {
        // The server's message is shown whatever the status; only status 1 counts as saved.
        ToastUtils.showToast(baseResponse.getMsg());
        if (baseResponse.getStatus() == 1) {
            EventBus.getDefault().post(new UserInfoChangedEvent(true));
            finish();
        }
    }

    public final void loadNickNames() {
        showLoading();
        HttpManager.getInstance().getMyRequest()
                .getNickNameList(selectedType)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(list -> {
                    showNickNames(list);
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ApiExceptionUtils.show(throwable);
                });
    }

    public final void showNickNames(List<NickNameList> list) {
        // A null or empty list is ignored, so the previous suggestions stay on screen.
        if (list != null && list.size() > 0) {
            viewDelegate.showNickNames(list);
        }
    }
}

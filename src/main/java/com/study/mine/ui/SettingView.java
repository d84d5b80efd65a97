/*
 * Settings screen that shows the user id, phone number and cache size and dispatches row taps.
 * initWidget builds the top bar, creates the cache manager and displays the current cache size.
 * initEvents registers one listener for five view ids; it opens the about, address list, login
 * password or privacy policy screens, or copies the user id. showUserInfo fills the id and phone
 * fields from a UserInfo.
 */
package com.study.mine.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.comm.activity.H5Activity;
import com.study.base.model.UserInfo;
import com.study.base.net.path.RequestApi;
import com.study.base.themvp.view.AppDelegate;
import com.study.mine.activity.AboutUsActivity;
import com.study.mine.activity.AddressListActivity;
import com.study.mine.activity.SettingLoginPwdActivity;

import app.calendar.CacheManager;
import app.calendar.ClipboardUtils;
import app.calendar.ToastUtils;
import common.module.mine.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class SettingView extends AppDelegate {
    @BindView(R.id.topBar)
    public QMUITopBar topBar;
    @BindView(R.id.tvId)
    public TextView tvId;
    @BindView(R.id.btnCopy)
    public QMUIRoundButton btnCopy;
    @BindView(R.id.tvMobile)
    public TextView tvMobile;
    @BindView(R.id.btnUpdateMobile)
    public LinearLayout btnUpdateMobile;
    @BindView(R.id.tvPwd)
    public TextView tvPwd;
    @BindView(R.id.btnLoginPwd)
    public LinearLayout btnLoginPwd;
    @BindView(R.id.tvWechat)
    public TextView tvWechat;
    @BindView(R.id.btnBindWechat)
    public LinearLayout btnBindWechat;
    @BindView(R.id.tvQQ)
    public TextView tvQQ;
    @BindView(R.id.btnBindQQ)
    public LinearLayout btnBindQQ;
    @BindView(R.id.btnPointUnBind)
    public LinearLayout btnPointUnBind;
    @BindView(R.id.btnProtocol)
    public LinearLayout btnProtocol;
    @BindView(R.id.btnAbout)
    public LinearLayout btnAbout;
    @BindView(R.id.tvCache)
    public TextView tvCache;
    @BindView(R.id.btnClearCache)
    public LinearLayout btnClearCache;
    /**
     * Created in initWidget; updateCacheSize throws a NullPointerException if called before that.
     */
    public CacheManager cacheManager;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        topBar.addLeftImageButton(R.drawable.icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(view->{
                    getActivity().finish();
                });
        topBar.setTitle("设置");
        cacheManager = new CacheManager();
        updateCacheSize();
    }

    /**
     * Shows the string returned by the cache manager unchanged; call it again after the cache
     * changes to refresh the label.
     */
    public void updateCacheSize() {
        String cacheSize = cacheManager.getTotalCacheSize(getActivity());
        tvCache.setText(cacheSize);
    }

    @Override
    public void initEvents() {
        // One listener handles all listed ids and branches on the clicked view's id; lyEditAddress
        // has no bound field and is identified only by its id.
        setOnClickListener(
                view -> {
                    if (view.getId() == R.id.btnAbout) {
                        AboutUsActivity.start(getActivity());
                    } else if (view.getId() == R.id.btnCopy) {
                        copyUserId();
                    }else if(view.getId()==R.id.lyEditAddress){
                        AddressListActivity.start(getActivity());
                    }else if(view.getId()==R.id.btnLoginPwd){
                        SettingLoginPwdActivity.start(getActivity());
                    }else if(view.getId()==R.id.btnProtocol){
                        // The page address is RequestApi.HOST followed directly by privacy.html,
                        // with no separator added.
                        H5Activity.launch(getActivity(), "用户隐私政策",  RequestApi.HOST+"privacy.html");
                    }

                }, R.id.btnAbout, R.id.btnCopy,R.id.lyEditAddress,
                R.id.btnLoginPwd,R.id.btnProtocol
        );
    }

    public final void copyUserId() {
        // Reads the id from the text view rather than from UserInfo, so it copies whatever
        // showUserInfo last displayed; empty or blank text skips both the copy and the toast.
        String userId = tvId.getText().toString().trim();
        if (!TextUtils.isEmpty(userId)) {
            ClipboardUtils.copyText(userId);
            ToastUtils.showToast(getActivity().getString(R.string.copy_successfully));
        }
    }

    public void showUserInfo(UserInfo info) {
        // info must be non-null; both text fields are overwritten on each call.
        tvId.setText(info.getUserid());
        tvMobile.setText(info.getPhone());
    }
}

/*
 * Drives a profile screen: initWidget fetches the title row, login prompt and name row by id and
 * shows the cache size, updateUserInfo fills the bound views from a UserInfo and switches between
 * login prompt and logged-in layout, and initEvents routes taps, sending the user to login when no
 * stored token or nick name exists. Confirming logout clears TokenStore, redraws with an empty
 * UserInfo and posts an EventMessage on the default EventBus. initWidget must run before
 * updateUserInfo or refreshCacheSize, because both use fields it assigns.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.study.base.comm.activity.H5Activity;
import com.common.base.event.EventMessage;
import com.study.base.model.UserInfo;
import com.study.base.net.path.RequestApi;
import com.study.base.store.TokenStore;
import com.study.base.themvp.view.AppDelegate;
import app.calendar.CacheManager;
import app.calendar.GlideImageLoader;
import app.calendar.LoginNavigator;
import com.study.base.widget.StatusBarHeightView;
import com.study.mine.R;
import com.study.mine.activity.AboutUsActivity;
import com.study.mine.activity.ServiceActivity;
import com.study.mine.activity.StudyReportActivity;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MyViewTemp extends AppDelegate{

    /**
     * Created in initWidget; refreshCacheSize fails on a null reference if called earlier.
     */
    public CacheManager cacheManager;

    public @BindView(R.id.ivAvatar)
    QMUIRadiusImageView ivAvatar;
    public @BindView(R.id.tvName)
    TextView tvName;
    public @BindView(R.id.tvAge)
    TextView tvAge;
    public @BindView(R.id.tvCacheNum)
    TextView tvCacheNum;
    public @BindView(R.id.tvUserId) TextView tvUserId;

    public @BindView(R.id.btnLogout)
    QMUIRoundButton btnLogout;

    public @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    public UserInfo userInfo = null;
    /**
     * Not set by the ViewBinding class; initWidget fetches these, topBar and loginText by id.
     */
    public LinearLayout titleLayout,userNameLayout;
    public QMUITopBar topBar;
    public TextView loginText;

    public void updateUserInfo(UserInfo user) {
        // A null user leaves the screen and userInfo unchanged.
        if(user == null){return;}
        userInfo = user;
        GlideImageLoader.loadImage(getActivity(),user.getHead(), R.mipmap.ic_logo,ivAvatar);
        tvName.setText(!TextUtils.isEmpty(user.getNick_name())?user.getNick_name():"-");
        tvUserId.setText(user.getUserid());
        // An empty age is replaced by 0, so "" shows as "0岁" and "12" as "12岁".
        tvAge.setText((TextUtils.isEmpty(user.getAge())?0:user.getAge())+"岁");

        // Both phone and nick name must be non-empty to count as logged in; otherwise the login
        // prompt replaces the name row and the logout button is hidden.
        if(TextUtils.isEmpty(user.getPhone()) || TextUtils.isEmpty(user.getNick_name())){
            loginText.setVisibility(View.VISIBLE);
            userNameLayout.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        }else{
            loginText.setVisibility(View.GONE);
            userNameLayout.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示退出登录提示框
     */
    public final void showLogoutDialog() {
        MessageDialog messageDialog = MessageDialog.show(getActivity(),
            getActivity().getString(R.string.prompt), getActivity().getString(R.string.confirm_logout),
            getActivity().getString(R.string.confirm),
            getActivity().getString(R.string.cancel));

        // Confirming runs logout; cancel adds nothing beyond the dialog's own handling.
        messageDialog.setOnOkButtonClickListener((dialog, v) -> {
            logout();
            return false;
        });
        messageDialog.setOnCancelButtonClickListener((dialog, v) -> false);
    }

    public void refreshCacheSize() {
        String cacheSize = cacheManager.getTotalCacheSize(getActivity());
        tvCacheNum.setText(cacheSize);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_my_temp;
    }

    @Override
    public void initEvents() {
        // One listener serves every id listed after it and branches on the tapped view; the stored
        // UserInfo is read afresh from TokenStore on each tap, so a login made elsewhere counts
        // without reloading this screen.
        setOnClickListener(v -> {
            UserInfo info = TokenStore.getUserInfo();
            if(v.getId() == R.id.tvName){
                if(userInfo == null){return;}
            }else if (v.getId() == R.id.btnLogout) {
                // Treated as logged out when there is no stored UserInfo or its token or nick name
                // is empty; the same test guards the about and study-report entries.
                if(info == null || TextUtils.isEmpty(info.getToken()) || TextUtils.isEmpty(info.getNick_name())){
                    LoginNavigator.getInstance().navigateToLogin(getActivity());
                }else{
                    showLogoutDialog();
                }
            } else if (v.getId() == R.id.btnService) {
                ServiceActivity.start(getActivity());
            } else if (v.getId() == R.id.btnAgreement) {
                // The privacy page address is built by appending privacy.html to RequestApi.HOST.
                H5Activity.launch(getActivity(),"用户隐私协议",RequestApi.HOST+"privacy.html");
            } else if (v.getId() == R.id.btnAbout) {
                if(info == null || TextUtils.isEmpty(info.getToken()) || TextUtils.isEmpty(info.getNick_name())){
                    LoginNavigator.getInstance().navigateToLogin(getActivity());
                }else{
                    AboutUsActivity.start(getActivity());
                }
            } else if (v.getId() == R.id.btnStudyReport) {
                if(info == null || TextUtils.isEmpty(info.getToken()) || TextUtils.isEmpty(info.getNick_name())){
                    LoginNavigator.getInstance().navigateToLogin(getActivity());
                }else{
                    StudyReportActivity.start(getActivity());
                }
            }else if (v.getId() == R.id.ivAvatar) {
                if(info != null && !TextUtils.isEmpty(info.getToken()) && !TextUtils.isEmpty(info.getNick_name())){
                }else{
                    LoginNavigator.getInstance().navigateToLogin(getActivity());
                }
            } else if (v.getId() == R.id.loginTv) {
                LoginNavigator.getInstance().navigateToLogin(getActivity());
            }
        },R.id.tvName,R.id.loginTv, R.id.btnLogout, R.id.btnService, R.id.btnAgreement, R.id.btnAbout
            , R.id.btnStudyReport,R.id.ivAvatar);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        // These lookups must precede any updateUserInfo call, which changes the visibility of
        // userNameLayout and loginText.
        titleLayout = get(R.id.titleView);
        userNameLayout = get(R.id.userNameLl);
        loginText = get(R.id.loginTv);
        // #00000000 has zero alpha, so the title row and top bar draw no background of their own.
        titleLayout.setBackgroundColor(Color.parseColor("#00000000"));
        StatusBarHeightView statusBarView = get(R.id.statusBarView);

        topBar  = get(R.id.topBar);
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        topBar.setTitle("");

        btnLogout.setChangeAlphaWhenPress(true);

        // Must exist before refreshCacheSize, which reads the total cache size from it and shows
        // it in tvCacheNum.
        cacheManager = new CacheManager();
        refreshCacheSize();

    }

    public void logout(){
        // TokenStore is cleared first, then a fresh UserInfo is passed to updateUserInfo, so the
        // screen is redrawn from it rather than left showing the old user.
        TokenStore.clear();
        UserInfo info = new UserInfo();
        updateUserInfo(info);
        // Posted after the screen is reset, so subscribers to EventMessage on the default bus hear
        // of the logout.
        EventBus.getDefault().post(new EventMessage(true,true));

    }
}

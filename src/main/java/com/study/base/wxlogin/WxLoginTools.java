/*
 * Runs WeChat OAuth login in two phases. initWXAPI registers the app with the WeChat SDK and, if
 * the WeChat app is installed, sends an authorization request. The authorization code that comes
 * back is later handed to setAuthInfo, which stores the listener and chains two HTTP calls: the
 * first exchanges the code for an access token and openid, and the second uses those to fetch the
 * user profile. The profile or the error message reaches the stored listener on the scheduler
 * chosen by SchedulerProvider.
 */
package com.study.base.wxlogin;

import android.content.Context;

import com.study.base.model.WxInfo;
import com.study.base.model.WxOauth;
import com.study.base.net.HttpManager;
import com.study.base.net.schedulers.SchedulerProvider;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.study.base.R;
import app.calendar.ToastUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class WxLoginTools {

    public Context context;
    public WxListener wxListener;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String SECRET = "YOUR_WECHAT_APP_SECRET";

    public WxLoginTools(Context context) {
        this.context = context;
    }

    /**
     * This only starts the request. The authorization code arrives asynchronously outside this
     * class, so the caller must later pass it to setAuthInfo.
     */
    public void initWXAPI() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context.getString(R.string.please_install_wechat_first));
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login";
            api.sendReq(req);
        }
    }

    /**
     * The listener is assigned before getAccessToken runs because both subscribe callbacks read
     * the field. A second call replaces the listener for any request still in flight.
     */
    public void setAuthInfo(String authCode, WxListener wxListener) {
        this.wxListener = wxListener;
        getAccessToken(authCode);
    }

    private void getAccessToken(String code) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=")
                .append(APP_ID)
                .append("&secret=")
                .append(SECRET)
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        // The token request runs on the io scheduler. flatMap starts the userinfo request only
        // after a WxOauth arrives, so a failure in either call goes to onFails and no success is
        // reported.
        HttpManager.getInstance().getMainRequest()
                .wxAuth(stringBuffer.toString())
                .subscribeOn(Schedulers.io())
                .flatMap((Function<WxOauth, ObservableSource<WxInfo>>) wxOauth -> getWxUserInfoObservable(wxOauth))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(wxInfo -> wxListener.onSuccess(wxInfo), throwable -> {
                    wxListener.onFails(throwable.getMessage());
                });
    }

    /**
     * Builds the userinfo URL from the token response's access_token and openid. The values are
     * appended without any encoding.
     */
    private ObservableSource<WxInfo> getWxUserInfoObservable(WxOauth wxOauth) {
        StringBuffer infoStr = new StringBuffer();
        infoStr.append("https://api.weixin.qq.com/sns/userinfo")
                .append("?access_token=")
                .append(wxOauth.getAccess_token())
                .append("&openid=")
                .append(wxOauth.getOpenid());
        return HttpManager.getInstance()
                .getMainRequest()
                .getWxUserInfo(infoStr.toString());
    }
}

/*
 * Receives WeChat's callback intent in a full-screen activity, hands it to the SDK and reacts in
 * onResp. An approved authorization posts its code as a WxLoginEvent on the default EventBus, for
 * whichever subscriber continues the login. Every outcome closes the activity.
 */
package com.study.hhj.wxapi;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.TipDialog;
import com.study.base.wxlogin.WxLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI iwxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The SDK parses the launching intent and calls back onReq or onResp on this instance.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_ENTRY_APP_ID", false);
        iwxapi.handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK carries a code. Cancel and denial just dismiss the tip dialog and close. Any
        // other errCode is handled the same way as cancel.
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK://用户同意
                String code=((SendAuth.Resp)resp).code;
                // The code is posted before finish, so subscribers still receive it while this
                // screen closes. This branch, unlike the others, does not dismiss TipDialog.
                EventBus.getDefault().post(new WxLoginEvent(code));
                WXEntryActivity.this.finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                TipDialog.dismiss();
                WXEntryActivity.this.finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝
                TipDialog.dismiss();
                WXEntryActivity.this.finish();
                break;
            default:
                TipDialog.dismiss();
                WXEntryActivity.this.finish();
                break;
        }
    }
}

/*
 * Starts a WeChat Pay request: it registers the app id with the SDK, and if WeChat is not
 * installed it shows a toast and posts a failed ThirdPayEvents instead of paying. Otherwise it
 * copies the order's fields from the JSON string into a PayReq and sends it.
 */
package com.study.base.wxpay;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.study.base.R;
import com.study.base.wxlogin.WxLoginTools;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.calendar.ToastUtils;

/**
 * Hands the server-signed order (JSON: appid, partnerid, prepayid, package, noncestr, timestamp, sign)
 * to WeChat Pay. Without the WeChat app nothing is paid: it says so and posts a failed ThirdPayEvents.
 */
public class WxPayHelper {

    public static void pay(Context context, String wxPay) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxLoginTools.APP_ID, true);
        api.registerApp(WxLoginTools.APP_ID);
        // Returns before any request is built; listeners still hear a result through the posted
        // event.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context.getString(R.string.please_install_wechat_first));
            EventBus.getDefault().post(new ThirdPayEvents(BaseResp.ErrCode.ERR_COMM));
            return;
        }
        JsonObject order = JsonParser.parseString(wxPay).getAsJsonObject();
        PayReq req = new PayReq();
        // Uses the same id that was registered above.
        req.appId = WxLoginTools.APP_ID;
        req.partnerId = value(order, "partnerid");
        req.prepayId = value(order, "prepayid");
        req.packageValue = value(order, "package");
        req.nonceStr = value(order, "noncestr");
        req.timeStamp = value(order, "timestamp");
        req.sign = value(order, "sign");
        api.sendReq(req);
    }

    private static String value(JsonObject order, String key) {
        // A missing key becomes an empty string rather than an exception.
        return order.has(key) ? order.get(key).getAsString() : "";
    }
}

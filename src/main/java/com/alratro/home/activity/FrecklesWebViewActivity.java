/*
 * Hosts an H5 page in an AgentWeb WebView and links it to native features through a JavaScript
 * object. Page calls arrive on JsInterface. Most of them post a numbered message to the handler,
 * so that navigation, screen changes and script calls back into the page run on the thread that
 * created the handler. Login state is read from TokenStore at start and again after each
 * successful LoginEvent on EventBus, and is passed to the page's loginResult function as JSON. A
 * scan request goes through a camera permission check to a ZXing capture screen, and its result
 * comes back through onActivityResult to scanCodeResult.
 */
package com.alratro.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.common.base.event.EventMessage;
import com.study.base.model.UserInfo;
import com.study.base.store.TokenStore;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import app.home.fragment.FrecklesWebDelegate;
import app.res2.event.LoginEvent;
import app.resource.ResourceIds;
import app.calendar.LoginNavigator;
import app.calendar.ToastUtils;
import f.y.a.d_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(name = "\u5c0f\u96c0\u6591\u4e00\u5bb6h5\u9875", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = FrecklesWebDelegate.class)
public class FrecklesWebViewActivity extends ActivityPresenter<FrecklesWebDelegate> {

    public AgentWeb agentWeb;
    // Request code used for the capture screen; onActivityResult passes on only results that carry
    // this code.
    public int requestCode = 1000;
    // Null until fetchData reads TokenStore, then replaced after each successful login event; this
    // is the object serialized for loginResult.
    public UserInfo userInfo;

    // The page address travels as the "url" extra, which is the key fetchData reads back.
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, FrecklesWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void fetchData() {
        // Pairs with the unregister in onDestroy, so that onEvents receives login results only
        // while this screen exists.
        EventBus.getDefault().register(this);
        // A child already signed in is reported to the page's login call without a new login.
        userInfo = TokenStore.getUserInfo();
        String url = getIntent().getStringExtra("url");
        initAgentWeb(url);
    }

    public final void initAgentWeb(String url) {
        // The bridge name makes the JsInterface methods callable from the page as
        // window.androidObj.scanCode(), window.androidObj.login() and so on.
        agentWeb = AgentWeb.with(viewDelegate.getActivity())
                .setAgentWebParent(viewDelegate.container, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.WHITE, 3)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(ResourceIds.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .addJavascriptInterface("androidObj", new JsInterface(this))
                .interceptUnkownUrl()//拦截找不到相关页面的Scheme。
                .createAgentWeb()
                .ready()
                .go(url);

        WebView webView = agentWeb.getWebCreator().getWebView();
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        //LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        ws.setUseWideViewPort(true);
        //设置布局方式
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadsImagesAutomatically(true);
        ws.setNeedInitialFocus(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        // File access stays on, but the next two settings stop file URLs from reading other files
        // or other origins.
        ws.setAllowFileAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setMediaPlaybackRequiresUserGesture(false);

        // Only a back key press is handled, and only on its ACTION_DOWN; up events and other keys
        // return false and reach the normal handling.
        agentWeb.getWebCreator().getWebView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理向下事件
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // When AgentWeb reports no page to go back to, the event is not consumed, so
                    // the activity's own back handling can close the screen.
                    if (agentWeb.back()) {
                        agentWeb.getWebCreator().getWebView().goBack();// 返回前一个页面
                        return true;
                    }
                }
            }
            return false;
        });
    }

    // Created without a Looper, so it binds to the thread that constructs the activity. Codes: 1
    // sends the login result to the page, 2 goes back, 3 opens the detail screen and closes this
    // one, 4 opens it and keeps this one, 5 toggles full screen.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String s = new Gson().toJson(userInfo);
                // The JSON is wrapped in single quotes, so the page receives one string argument
                // that it must parse itself.
                agentWeb.getWebCreator().getWebView().loadUrl("javascript:loginResult('" + s + "')");
            } else if (msg.what == 2) {
                goBack2();
            } else if (msg.what == 3) {
                EventBus.getDefault().post(new EventMessage(true, false));
                // The true flag here is for the detail route; code 4 launches the same screen with
                // false and does not finish this activity.
                AlphabetActivity.launch(viewDelegate.getActivity(), true);
                viewDelegate.getActivity().finish();
            } else if (msg.what == 4) {
                AlphabetActivity.launch(viewDelegate.getActivity(), false);
            } else if (msg.what == 5) {
                // The boolean was boxed when fullScreen stored it in obj; this cast unboxes it.
                boolean o = (boolean) msg.obj;
                fullscreen(o);
            }
        }
    };

    // The constructor ignores its Context. The methods reach the activity's fields through the
    // outer instance and run on a WebView thread, which is why most of them only post to the
    // handler.
    public class JsInterface {
        public JsInterface(Context context) {
        }


        @JavascriptInterface
        public void scanCode() {//扫码
            // Unlike the other bridge methods, this one calls the permission flow directly and
            // does not go through the handler.
            startScan(FrecklesWebViewActivity.this);
        }

        @JavascriptInterface
        public void login() {//登录
            // The stored user counts as logged in only when both the token and the nick name are
            // non-empty. Otherwise the login screen opens, and its outcome comes back later
            // through onEvents.
            if (null != userInfo && !TextUtils.isEmpty(userInfo.getToken()) && !TextUtils.isEmpty(userInfo.getNick_name())) {
                //h5已经登录过
                handler.sendEmptyMessage(1);
            } else {
                //h5 没登录 跳转登录页
                LoginNavigator.getInstance().navigateToLogin(viewDelegate.getActivity());
            }
        }

        @JavascriptInterface
        public void nvBack() {//返回上一页面
            handler.sendEmptyMessage(2);
        }

        @JavascriptInterface
        public void toDetail() {//去详情
            handler.sendEmptyMessage(3);
        }

        @JavascriptInterface
        public void fullScreen(boolean fullScreen) {//去全屏
            Message message = new Message();
            message.what = 5;
            message.obj = fullScreen;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void audition() {//去试听
            handler.sendEmptyMessage(4);
        }
    }


    @Subscribe
    public void onEvents(LoginEvent event) {
        if (event == null) {
            return;
        }
        // Failed logins are ignored, so the page hears nothing until a later success.
        if (event.isSuccess()) {
            userInfo = TokenStore.getUserInfo();
            String s = new Gson().toJson(userInfo);
            agentWeb.getWebCreator().getWebView().loadUrl("javascript:loginResult('" + s + "')");
        }
    }

    // Steps back in the page history when AgentWeb allows it; with no earlier page, it closes the
    // activity instead.
    public void goBack2() {
        if (agentWeb.back()) {
            agentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        // agentWeb is null until fetchData has built it, so each lifecycle call is forwarded only
        // once it exists.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode1, int resultCode, Intent data) {
        super.onActivityResult(requestCode1, resultCode, data);
        // A cancelled scan or a result with another request code is dropped. A missing
        // codedContent extra reaches the page as scanCodeResult(null), because Gson writes null as
        // that literal.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode1 == requestCode) {
                if (null != data) {
                    //解析扫描结果
                    String codeContent = data.getStringExtra("codedContent");
                    //扫码内容转义为JS字符串字面量
                    agentWeb.getWebCreator().getWebView().loadUrl("javascript:scanCodeResult(" + new Gson().toJson(codeContent) + ")");
                }
            }
        }
    }


    //去扫码
    public static void startScan(FrecklesWebViewActivity scanActivity) {
        scanActivity.requestCameraPermission();
    }

    //请求相机权限
    public final void requestCameraPermission() {
        // When this check returns false, the builder gets the CAMERA permission and a callback.
        // Its no-argument a() starts the capture screen, and the overload taking an a_2 shows a
        // toast asking the user to enable the camera.
        if (!f.y.a.b.a(viewDelegate.getActivity(), Manifest.permission.CAMERA)) {
            d_2.b builder = f.y.a.b.a(viewDelegate.getActivity());
            builder.a(Manifest.permission.CAMERA);
            builder.a(0, new f.y.a.c_2() {
                @Override
                public void a() {
                    startCaptureActivity();//用户同意授权
                }

                @Override
                public void a(f.y.a.a_2 reason) {
                    ToastUtils.showToast("请打开相机权限");
                }
            });
        } else {
            startCaptureActivity();
        }
    }


    public final void startCaptureActivity() {
        Intent intent = new Intent(viewDelegate.getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        // Started with requestCode so that onActivityResult can tell the scan result apart from
        // other results.
        startActivityForResult(intent, requestCode);
    }
}

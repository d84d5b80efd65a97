/* Stand-in for AgentWeb (com.just.agentweb): go(url) adds a real android.webkit.WebView to the given parent,
   with the registered JavaScript interfaces, and loads the url in it. Indicator, security type, error page and
   other-page options are accepted and not used. getWebCreator() and getWebLifeCycle() answer this object. */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    public enum SecurityType { STRICT_CHECK }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public void onPause() {
        // The library's lifecycle also pauses the WebView's JavaScript timers here and resumes
        // them in onResume; this stub does neither.
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    /** True when the page has a history to go back to; the caller then calls goBack(). */
    public boolean back() {
        // Only reports whether there is history, unlike the library's back(), which also calls
        // goBack() itself when it can.
        return webView.canGoBack();
    }

    public static class AgentBuilder {

        private final Activity activity;
        private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams params;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int height) {
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            for (Map.Entry<String, Object> e : jsInterfaces.entrySet()) {
                webView.addJavascriptInterface(e.getValue(), e.getKey());
            }
            parent.addView(webView, index, params);
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}

/*
 * Full-screen web template over the blank dialog. initView finds the WebView in its own layout.
 * Each initUI stretches the window, configures the WebView through WebUtils, attaches a
 * JsInterface with this dialog as listener and loads getUrl. The JsListener callbacks are empty
 * here for subclasses to override. onDestroy clears the WebView's data and cache before the
 * fragment is torn down.
 */
package com.m3839.sdk.common.dialog;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.m3839.sdk.common.R;
import com.m3839.sdk.common.js.JsInterface;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.WebUtils;

/**
 * 对应Dialog的子Web弹窗模板，内部封装了对应WebView配置
 */

public abstract class AbstractWebDialog extends AbstractBlankDialog implements JsInterface.JsListener {
    public WebView webView;

    @Override
    public int getBackground() {
        // Zero makes the parent skip setBackgroundResource, leaving the web layout's own
        // background.
        return 0;
    }

    @Override
    public int getBlankLayoutId() {
        return R.layout.hykb_common_dialog_abstract_web;
    }

    /**
     * 获取加载的URL
     *
     * @return 页面地址
     */
    public abstract String getUrl();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        webView = (WebView) findViewById(R.id.common_dialog_web_webView);

    }

    @Override
    public void initUI() {
        super.initUI();

        if (getDialog() != null) {
            // Replaces the width set by super.initUI, so this dialog fills the screen whatever
            // getDialogWidth returns.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        WebUtils.setWebSettings(webView);
        // A zero color together with zero background alpha keeps the page area see-through
        // wherever the page draws nothing.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i(TAG, "onPageFinished url:" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load errors are only logged; the dialog is neither closed nor reloaded here.
                LogUtils.i(TAG,"onReceivedError："+(error != null ? error.toString() : "网页加载失败"));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });

        //注册供页面调用的JS接口
        JsInterface jsHykb = new JsInterface(getActivity(), this);
        // Because initUI runs on every onStart, the interface is added again and the URL reloaded
        // each time the dialog starts.
        webView.addJavascriptInterface(jsHykb, "HykbJsInterface");
        String url = getUrl();
        LogUtils.i(TAG, "url:" + url);
        webView.loadUrl(url);
    }

    //JsListener回调，默认空实现
    @Override
    public void onRealNameCallback(int code, String state) {

    }

    @Override
    public void onLoginCallback(String action, int code, String msg) {

    }

    @Override
    public void onLoginClose() {

    }

    @Override
    public void onRealNameClose(int code,String msg) {

    }

    @Override
    public void onDestroy() {
        // Clears the WebView before super.onDestroy, while the field still refers to the inflated
        // view.
        WebUtils.clearDataAndCache(webView);
        super.onDestroy();
    }
}

/*
 * Bridges calls from a web page's JavaScript into Java. Each method annotated @JavascriptInterface
 * is exposed to the page. Each one forwards its arguments to the JsListener on the activity's UI
 * thread, because WebView invokes bridge methods on a thread of its own. The class keeps no state
 * besides the two references given at construction.
 */
package com.m3839.sdk.common.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 供网页调用的 JS 接口，页面传来的值在 UI 线程交给 JsListener
 */
public class JsInterface {

    private final Activity activity;
    private final JsListener listener;

    public JsInterface(Activity activity, JsListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Parameters are final because the anonymous Runnable captures them; the three methods below
     * repeat the same pattern.
     */
    @JavascriptInterface
    public void onRealNameCallback(final int code, final String state) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onRealNameCallback(code, state);
            }
        });
    }

    @JavascriptInterface
    public void onLoginCallback(final String action, final int code, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onLoginCallback(action, code, msg);
            }
        });
    }

    @JavascriptInterface
    public void onLoginClose() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onLoginClose();
            }
        });
    }

    @JavascriptInterface
    public void onRealNameClose(final int code, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onRealNameClose(code, msg);
            }
        });
    }

    /**
     * Implemented by the page's host to receive the four page events. JsInterface calls it only
     * from inside runOnUiThread.
     */
    public interface JsListener {

        void onRealNameCallback(int code, String state);

        void onLoginCallback(String action, int code, String msg);

        void onLoginClose();

        void onRealNameClose(int code, String msg);
    }
}

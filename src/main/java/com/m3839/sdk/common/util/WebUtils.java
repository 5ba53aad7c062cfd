/*
 * Configures a WebView for the SDK's pages and clears its stored data. setWebSettings enables
 * JavaScript, DOM storage, the database and an app cache under filesDir/webcache, and turns off
 * file access, zoom and scrollbars. It fixes text zoom at 100 percent, gates each API-specific
 * call on the running SDK level, and returns the same settings object it changed.
 */
package com.m3839.sdk.common.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Xml;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebUtils {
    public static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * 清除缓存、表单数据以及历史记录
     */
    public static void clearDataAndCache(WebView webview) {
        if (webview == null) {
            return;
        }
        // Passing true also deletes the disk cache files, not only the in-memory cache.
        webview.clearCache(true);
        webview.clearFormData();
        webview.clearHistory();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static WebSettings setWebSettings(WebView webview) {
        int sdk = Build.VERSION.SDK_INT;
        // Removes these three named JavaScript interfaces only on API levels 11 through 16, that
        // is, above 10 and below 17.
        if ((sdk > Build.VERSION_CODES.GINGERBREAD_MR1) && (sdk < Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            webview.removeJavascriptInterface("searchBoxJavaBridge_");
            webview.removeJavascriptInterface("accessibility");
            webview.removeJavascriptInterface("accessibilityTraversal");
        }
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setScrollbarFadingEnabled(false);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        // The later setSupportMultipleWindows(false) overrides this, so the final value is false
        // only while that call stays after this one.
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheMaxSize(26188800L);
        // Fixed at 100 so the system font scale does not resize page text.
        settings.setTextZoom(100);
        if (sdk < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 禁止 JS 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // 禁用多窗口
        settings.setSupportMultipleWindows(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 禁用WebView中的所有文件访问
        settings.setAllowFileAccess(false);
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 设置缓存目录和html5数据存储
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        String appCacheDir = webview.getContext().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        settings.setAppCachePath(appCacheDir);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setNeedInitialFocus(false);
        settings.setDefaultTextEncodingName(String.valueOf(Xml.Encoding.UTF_8));
        return settings;
    }


}

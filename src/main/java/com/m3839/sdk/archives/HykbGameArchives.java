/*
 * Static entry points that save one archive, read one archive or load all archives for the game
 * described by a GameArchivesDataBean. Each call records the game id and context in
 * CommonMananger, stores the caller's listener on the shared ArchivesController, checks
 * connectivity, then throttles with a per-operation timestamp kept on the shared presenter. An
 * accepted call encrypts a parameter map with a fresh 16-character key, RSA-encrypts that key, and
 * posts both with headers built from the bean. The request listener wraps the presenter's
 * ArchivesApi model and a callback bound to the presenter; early failures report codes 101, 102 or
 * 103.
 */
package com.m3839.sdk.archives;

import android.content.Context;

import com.m3839.sdk.archives.bean.GameArchivesDataBean;
import com.m3839.sdk.archives.callback.ArchivesPresenterImpl;
import com.m3839.sdk.archives.callback.LoadArchivesCallback;
import com.m3839.sdk.archives.callback.ReadArchivesCallback;
import com.m3839.sdk.archives.callback.SaveArchivesCallback;
import com.m3839.sdk.archives.contract.ArchivesView;
import com.m3839.sdk.archives.listener.HykbLoadArchivesListener;
import com.m3839.sdk.archives.listener.HykbReadArchivesListener;
import com.m3839.sdk.archives.listener.HykbSaveArchivesListener;
import com.m3839.sdk.archives.request.ArchivesApi;
import com.m3839.sdk.archives.request.ArchivesApiHelper;
import com.m3839.sdk.archives.request.LoadArchivesRequestListener;
import com.m3839.sdk.archives.request.ReadArchivesRequestListener;
import com.m3839.sdk.archives.request.SaveArchivesRequestListener;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.EncryptHelper;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.IHttpManager;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.NetworkUtils;

import java.util.HashMap;

/**
 * 游戏存档服务
 */
public class HykbGameArchives {

    /**
     * 存档
     *
     * @param context  Context
     * @param dataBean GameArchivesDataBean
     * @param listener HykbSaveArchivesListener
     */
    public static void saveArchivesData(Context context, GameArchivesDataBean dataBean, HykbSaveArchivesListener listener) {
        // 设置gameId
        CommonMananger.getInstance().setGameId(dataBean.getGameId());
        // 全局Context
        CommonMananger.getInstance().setContext(context);
        // The listener must be stored before the throttle check, because that branch reads it back
        // from the controller rather than from the parameter; a later save call replaces it.
        ArchivesController instance = ArchivesController.InstanceHolder.INSTANCE;
        instance.saveListener = listener;

        // 校验
        String title = EncryptHelper.b64Decode(dataBean.getArchivesTitle());
        if (title.length() > 30) {
            listener.onFailed(101, "存档标题超出30字符");
            return;
        }

        // 校验网络
        if (!NetworkUtils.isConnected(CommonMananger.getInstance().getContext())) {
            listener.onFailed(102, "网络异常");
            return;
        }

        // 调接口
        ArchivesPresenterImpl presenter = (ArchivesPresenterImpl) instance.presenter;
        // The window is measured from the last accepted save, not the last attempt: accepted at
        // t=0, a call at t=2500 fails with 103 and leaves lastSaveTime unchanged, and a call at
        // t=3000 passes because 3000 is not below 3000.
        long currentTimeMillis = System.currentTimeMillis();
        // 3秒内重复请求视为操作过于频繁
        if (currentTimeMillis - presenter.lastSaveTime < 3000L) {
            ArchivesView view = presenter.view;
            if (view != null) {
                // The cast assumes presenter.view is the ArchivesController, and the listener
                // found there is the one stored above.
                HykbSaveArchivesListener saveListener = ((ArchivesController) view).saveListener;
                if (saveListener != null) {
                    saveListener.onFailed(103, "操作过于频繁");
                }
            }
            return;
        }
        // The timestamp is set before the request goes out, so a save whose request fails still
        // blocks another save for 3 seconds.
        presenter.lastSaveTime = currentTimeMillis;
        SaveArchivesCallback callback = new SaveArchivesCallback(presenter);
        ArchivesApi api = (ArchivesApi) presenter.model;
        IHttpManager httpManager = GlobalManager.getInstance().getHttpManager();
        String url = ArchivesApi.SAVE_URL;
        // 随机串经RSA公钥加密作为secret，参数用随机串加密作为content
        String key = ArchivesApiHelper.randomString(16);
        String secret = EncryptHelper.rsaEncode(key,
                ArchivesApi.RSA_PUBLIC_KEY);
        LogUtils.i("ArchivesApiHelper", "secret = " + secret);
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", dataBean.getArchivesId());
        params.put("title", dataBean.getArchivesTitle());
        params.put("data", dataBean.getArchivesContent());
        params.put("ext", dataBean.getArchivesExt());
        // This is a second clock read, separate from the throttle time, taken when the payload is
        // built.
        params.put("time", System.currentTimeMillis());
        String content = ArchivesApiHelper.encryptContent(key, params);
        LogUtils.i("ArchivesApiHelper", "content = " + content);
        HashMap<String, Object> body = new HashMap<>();
        body.put("secret", secret);
        body.put("content", content);
        // Headers come from the same bean as the game id, and the result reaches the caller
        // through SaveArchivesRequestListener and the callback bound to the presenter.
        httpManager.requestPost(url, body, ArchivesApiHelper.buildHeaders(dataBean),
                new SaveArchivesRequestListener(api, callback));
    }

    /**
     * 读档
     *
     * @param context  Context
     * @param dataBean GameArchivesDataBean
     * @param listener HykbReadArchivesListener
     */
    public static void readArchivesData(Context context, GameArchivesDataBean dataBean, HykbReadArchivesListener listener) {
        // 设置gameId
        CommonMananger.getInstance().setGameId(dataBean.getGameId());
        // 全局Context
        CommonMananger.getInstance().setContext(context);
        // This overwrites any earlier read listener; the throttle branch below reads it back from
        // the controller.
        ArchivesController instance = ArchivesController.InstanceHolder.INSTANCE;
        instance.readListener = listener;

        // 校验网络
        if (!NetworkUtils.isConnected(CommonMananger.getInstance().getContext())) {
            listener.onFailed(102, "网络异常");
            return;
        }

        // 调接口
        ArchivesPresenterImpl presenter = (ArchivesPresenterImpl) instance.presenter;
        long currentTimeMillis = System.currentTimeMillis();
        // 3秒内重复请求视为操作过于频繁
        if (currentTimeMillis - presenter.lastReadTime < 3000L) {
            ArchivesView view = presenter.view;
            if (view != null) {
                HykbReadArchivesListener readListener = ((ArchivesController) view).readListener;
                if (readListener != null) {
                    readListener.onFailed(103, "操作过于频繁");
                }
            }
            return;
        }
        // This is recorded before sending, so a failed read still counts toward the 3-second
        // window.
        presenter.lastReadTime = currentTimeMillis;
        ReadArchivesCallback callback = new ReadArchivesCallback(presenter);
        ArchivesApi api = (ArchivesApi) presenter.model;
        IHttpManager httpManager = GlobalManager.getInstance().getHttpManager();
        String url = ArchivesApi.READ_URL;
        // 随机串经RSA公钥加密作为secret，参数用随机串加密作为content
        String key = ArchivesApiHelper.randomString(16);
        String secret = EncryptHelper.rsaEncode(key,
                ArchivesApi.RSA_PUBLIC_KEY);
        // A read sends only the archive index, with no title, data or timestamp.
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", dataBean.getArchivesId());
        String content = ArchivesApiHelper.encryptContent(key, params);
        HashMap<String, Object> body = new HashMap<>();
        body.put("secret", secret);
        body.put("content", content);
        // The flow matches save apart from READ_URL and the read-specific listener and callback.
        httpManager.requestPost(url, body, ArchivesApiHelper.buildHeaders(dataBean),
                new ReadArchivesRequestListener(api, callback));
    }

    /**
     * 拉取全部存档
     *
     * @param context  Context
     * @param dataBean GameArchivesDataBean
     * @param listener HykbLoadArchivesListener
     */
    public static void loadAllArchivesData(Context context, GameArchivesDataBean dataBean, HykbLoadArchivesListener listener) {
        // 设置gameId
        CommonMananger.getInstance().setGameId(dataBean.getGameId());
        // 全局Context
        CommonMananger.getInstance().setContext(context);
        ArchivesController instance = ArchivesController.InstanceHolder.INSTANCE;
        // This overwrites any earlier load listener; the throttle branch below reads it back from
        // the controller.
        instance.loadListener = listener;

        // 校验网络
        if (!NetworkUtils.isConnected(CommonMananger.getInstance().getContext())) {
            listener.onFailed(102, "网络异常");
            return;
        }

        // 调接口
        ArchivesPresenterImpl presenter = (ArchivesPresenterImpl) instance.presenter;
        long currentTimeMillis = System.currentTimeMillis();
        // 3秒内重复请求视为操作过于频繁
        if (currentTimeMillis - presenter.lastLoadTime < 3000L) {
            ArchivesView view = presenter.view;
            if (view != null) {
                HykbLoadArchivesListener loadListener = ((ArchivesController) view).loadListener;
                if (loadListener != null) {
                    loadListener.onFailed(103, "操作过于频繁");
                }
            }
            return;
        }
        presenter.lastLoadTime = currentTimeMillis;
        LoadArchivesCallback callback = new LoadArchivesCallback(presenter);
        ArchivesApi api = (ArchivesApi) presenter.model;
        IHttpManager httpManager = GlobalManager.getInstance().getHttpManager();
        String url = ArchivesApi.LOAD_URL;
        // 随机串经RSA公钥加密作为secret，参数用随机串加密作为content
        String key = ArchivesApiHelper.randomString(16);
        String secret = EncryptHelper.rsaEncode(key,
                ArchivesApi.RSA_PUBLIC_KEY);
        // The payload holds only a timestamp and no archive index, since this request covers every
        // archive.
        HashMap<String, Object> params = new HashMap<>();
        params.put("time", System.currentTimeMillis());
        String content = ArchivesApiHelper.encryptContent(key, params);
        HashMap<String, Object> body = new HashMap<>();
        body.put("secret", secret);
        body.put("content", content);
        // Headers still come from the bean here, so its other fields matter even though only its
        // game id was read above.
        httpManager.requestPost(url, body, ArchivesApiHelper.buildHeaders(dataBean),
                new LoadArchivesRequestListener(api, callback));
    }
}

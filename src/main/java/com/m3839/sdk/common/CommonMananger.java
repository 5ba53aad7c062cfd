/*
 * Holds process-wide SDK settings in one lazily created instance: the application context, game
 * id, name and icon, the anti-environment enum, an anti status, screen orientation, an
 * init-succeeded flag and the no-network dialog texts. Callers reach it through getInstance().
 * Setters store values and getters return them, except the two network text getters. Those fill an
 * empty value from string resources, and only once a context is set, so setContext must run first
 * for that fallback to work.
 */
package com.m3839.sdk.common;

import sdk.common.base.internal.anti.AntiEnvEnum;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理器，作一些初始化工作
 */
public class CommonMananger {

    /**
     * An AtomicBoolean, so an init result written on one thread is seen on another. It starts
     * false until setInitOk(true) is called.
     */
    private AtomicBoolean isInitSucceed = new AtomicBoolean(false);

    /**
     * PAY is the default until setAntiEnvEnum replaces it.
     */
    private AntiEnvEnum antiEnvEnum = AntiEnvEnum.PAY;
    /**
     * Static, unlike the other fields, yet read and written only through instance methods. The
     * constructor is private and only InstanceHolder calls it, so the effect is the same as an
     * instance field.
     */
    private static int antiStatus;
    /**
     * Also static, and 0 until setOrientation is called.
     */
    private static int orientation;

    /**
     * 应用上下文
     */
    private Context context;

    private String gameId;

    private String gameName;

    /**
     * ICON
     */
    private String gameIcon;

    /**
     * 无网络时提示文案
     */
    private String networkBadTips;

    /**
     * 无网络时提示内容
     */
    private String networkBadContent;

    public String getSDKVersion() {
        return "1.0.3.0";
    }

    public AntiEnvEnum getAntiEnvEnum() {
        return antiEnvEnum;
    }

    public void setAntiEnvEnum(AntiEnvEnum antiEnvEnum) {
        this.antiEnvEnum = antiEnvEnum;
    }

    public int getAntiStatus() {
        return antiStatus;
    }

    public void setAntiStatus(int antiStatus) {
        CommonMananger.antiStatus = antiStatus;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 初始化时，设置应用上下文，最终将关联到 Apllication 级别
     *
     * @param context 上下文
     */
    public void setContext(Context context) {
        // A null argument is ignored, so any earlier context stays. Only the application context
        // is kept, so this long-lived singleton never holds the Activity that was passed in.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getNetworkBadTips() {
        // A null or empty text is replaced by the bundled resource string and cached for later
        // calls. Without a context, the null or empty value is returned unchanged.
        if (TextUtils.isEmpty(networkBadTips) && context != null) { //兜底
            networkBadTips = context.getResources().getString(R.string.hykb_common_network_bad_tips);
        }
        return networkBadTips;
    }

    public void setNetworkBadTips(String networkBadTips) {
        this.networkBadTips = networkBadTips;
    }

    /**
     * 设置无网络时弹框内容
     *
     * @param networkBadContent 内容
     */
    public void setNetworkBadContent(String networkBadContent) {
        this.networkBadContent = networkBadContent;
    }

    /**
     * 无网络时弹框内容
     *
     * @return String
     */
    public String getNetworkBadContent() {
        // Same fallback and caching as getNetworkBadTips, using the content resource instead.
        if (TextUtils.isEmpty(networkBadContent) && context != null) { //兜底
            networkBadContent = context.getResources().getString(R.string.hykb_common_network_bad_content);
        }
        return networkBadContent;
    }

    public boolean isInitOk() {
        return isInitSucceed.get();
    }

    public void setInitOk(boolean isSucceed) {
        isInitSucceed.set(isSucceed);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        CommonMananger.orientation = orientation;
    }

    /**
     * Private, so the holder below is the only place an instance is created.
     */
    private CommonMananger() {

    }

    /**
     * The JVM builds the instance on first access, once and thread-safely, without explicit
     * locking.
     */
    public static class InstanceHolder {
        public static final CommonMananger instance = new CommonMananger();
    }

    public static CommonMananger getInstance() {
        return InstanceHolder.instance;
    }
}

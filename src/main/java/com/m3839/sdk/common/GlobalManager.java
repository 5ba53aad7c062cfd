/*
 * Singleton holding the API environment config and the HTTP manager. The constructor selects the
 * online production config, then binds the shared HttpManagerImpl instance. The three mode setters
 * replace the config with a new object at any later time, while the HTTP manager stays the same.
 */
package com.m3839.sdk.common;

import sdk.common.base.internal.env.ApiOnlineConfig;
import sdk.common.base.internal.env.ApiOnlineTestConfig;
import sdk.common.base.internal.env.ApiTestConfig;
import sdk.common.base.internal.http.HttpManagerImpl;

import com.m3839.sdk.common.env.IApiConfig;
import com.m3839.sdk.common.http.IHttpManager;

/**
 * 用于管控一些全局配置
 *
 */
public class GlobalManager {

    private IHttpManager httpManager;
    private IApiConfig config;

    private GlobalManager() {
        // Both steps run in the constructor, so both fields are non-null by the time getInstance
        // returns.
        setApiOnlineOfficial();//默认线上正式环境
        init();
    }

    public IHttpManager getHttpManager() {
        return httpManager;
    }

    public IApiConfig getApiConfig() {
        return config;
    }

    /**
     * 测试环境
     */
    public void setApiTestMode() {
        config = new ApiTestConfig();
    }

    /**
     * 线上测试环境
     */
    public void setApiOnlineTestMode() {
        config = new ApiOnlineTestConfig();
    }

    /**
     * 线上正式环境
     */
    public void  setApiOnlineOfficial() {
        config = new ApiOnlineConfig();
    }

    /**
     * 初始化HttpManager
     */
    public void init() {
        // Reuses the existing static instance rather than creating one, so calling init again
        // rebinds the same object.
        httpManager = HttpManagerImpl.instance;
    }

    public static class InstanceHolder {
        public static final GlobalManager instance = new GlobalManager();
    }

    public static GlobalManager getInstance() {
        return InstanceHolder.instance;
    }
}

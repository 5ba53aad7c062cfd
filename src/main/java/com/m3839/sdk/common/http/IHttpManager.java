package com.m3839.sdk.common.http;

import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;

import java.util.Map;

/**
 * 网络请求管理
 */
public interface IHttpManager {

    /**
     * POST 请求，参数以表单提交，结果在主线程回调
     *
     * @param url      请求地址
     * @param params   表单参数
     * @param headers  请求头
     * @param listener 结果回调
     */
    void requestPost(String url, Map<String, Object> params, Map<String, String> headers,
                     SimpleHttpRequestListener listener);
}

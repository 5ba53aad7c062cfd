/*
 * Response callback for IHttpManager. onResult may throw JSONException, which HttpManagerImpl
 * turns into an onError call.
 */
package com.m3839.sdk.common.http.listener;

import org.json.JSONException;

/**
 * 网络请求回调：onResult 收到响应内容，onError 收到错误码和信息
 */
public abstract class SimpleHttpRequestListener {

    public abstract void onResult(String result) throws JSONException;

    public abstract void onError(int code, String message);
}

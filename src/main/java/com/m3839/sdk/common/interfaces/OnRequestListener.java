/*
 * Two-way outcome callback: an untyped result object, or a code and message.
 */
package com.m3839.sdk.common.interfaces;

/**
 * 接口请求结果回调
 */
public interface OnRequestListener {

    void loadSuccess(Object result);

    void loadFailure(int code, String message);
}

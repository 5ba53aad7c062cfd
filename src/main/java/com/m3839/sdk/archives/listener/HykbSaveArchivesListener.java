/*
 * Save result callback: bare success, or a failure code and message.
 */
package com.m3839.sdk.archives.listener;

/**
 * 存档结果回调
 */
public interface HykbSaveArchivesListener {

    void onSuccess();

    void onFailed(int code, String message);
}

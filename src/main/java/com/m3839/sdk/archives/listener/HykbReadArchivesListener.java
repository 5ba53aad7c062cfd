/*
 * Result callback for reading one archive: the bean, or a failure code and message.
 */
package com.m3839.sdk.archives.listener;

import com.m3839.sdk.archives.bean.GameArchivesDataBean;

/**
 * 读档结果回调
 */
public interface HykbReadArchivesListener {

    void onSuccess(GameArchivesDataBean dataBean);

    void onFailed(int code, String message);
}

/*
 * Result callback for listing archives: the list of beans, or a failure code and message.
 */
package com.m3839.sdk.archives.listener;

import com.m3839.sdk.archives.bean.GameArchivesDataBean;

import java.util.List;

/**
 * 拉取全部存档结果回调
 */
public interface HykbLoadArchivesListener {

    void onSuccess(List<GameArchivesDataBean> list);

    void onFailed(int code, String message);
}

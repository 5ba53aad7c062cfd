package com.m3839.sdk.archives.contract;

import com.m3839.sdk.common.interfaces.IBasePresenter;

/**
 * 存档功能接口类
 */
public interface ArchivesPresenter extends IBasePresenter {

}

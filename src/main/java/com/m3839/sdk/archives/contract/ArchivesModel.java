package com.m3839.sdk.archives.contract;

import com.m3839.sdk.common.interfaces.IBaseModel;

/**
 * 存档功能接口类
 */

public interface ArchivesModel extends IBaseModel {

}

package com.m3839.sdk.archives.request;

import com.m3839.sdk.archives.contract.ArchivesModel;
import com.m3839.sdk.common.GlobalManager;

public class ArchivesApi implements ArchivesModel {
    public static final String apiHost = GlobalManager.getInstance().getApiConfig().apiSDKArchiveHost().url;

    /**
     * 读档
     */
    public static final String readUrl = apiHost + "/hykb/archive/read";

    /**
     * 存档
     */
    public static final String saveUrl = apiHost + "/hykb/archive/save";

    /**
     * 获取存档列表
     */
    public static final String listUrl = apiHost + "/hykb/archive/list";


}

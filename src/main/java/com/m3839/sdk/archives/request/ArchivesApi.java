/*
 * Derives the archive service endpoints and RSA public key from the global API config once, when
 * the class is first initialized. That config must therefore be ready before ArchivesPresenterImpl
 * constructs an ArchivesApi or any of these fields is read.
 */
package com.m3839.sdk.archives.request;

import com.m3839.sdk.archives.contract.ArchivesModel;
import com.m3839.sdk.common.GlobalManager;

public class ArchivesApi implements ArchivesModel {
    /**
     * Static fields initialize in declaration order, so apiHost must stay above the URL constants
     * that concatenate it.
     */
    public static final String apiHost = GlobalManager.getInstance().getApiConfig().apiSDKArchiveHost().url;

    /**
     * 存档服务的RSA公钥，与地址取自同一环境
     */
    public static final String RSA_PUBLIC_KEY = GlobalManager.getInstance().getApiConfig().apiSDKArchiveHost().publicKey;

    /**
     * 读档
     */
    public static final String READ_URL = apiHost + "/hykb/archive/read";

    /**
     * 存档
     */
    public static final String SAVE_URL = apiHost + "/hykb/archive/save";

    /**
     * 获取存档列表
     */
    public static final String LOAD_URL = apiHost + "/hykb/archive/list";


}

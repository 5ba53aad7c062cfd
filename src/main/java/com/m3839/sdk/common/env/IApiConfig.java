package com.m3839.sdk.common.env;

/**
 * 接口环境配置
 */
public interface IApiConfig {

    /**
     * 存档服务
     *
     * @return 存档服务的地址和 RSA 公钥
     */
    ApiHost apiSDKArchiveHost();

    /**
     * 一个服务的地址，以及该服务的 RSA 公钥（base64 编码）
     */
    class ApiHost {
        public final String url;
        public final String publicKey;

        public ApiHost(String url, String publicKey) {
            this.url = url;
            this.publicKey = publicKey;
        }
    }
}

/*
 * Production archive environment: returns a fixed host url and key text as one ApiHost.
 */
package sdk.common.base.internal.env;

import com.m3839.sdk.common.env.IApiConfig;

/**
 * 线上正式环境
 */
public class ApiOnlineConfig implements IApiConfig {

    /**
     * The key text contains \n breaks, which Base64.DEFAULT decoding in
     * CodecUtil.decodeBase64ToBytes skips. A fresh ApiHost is built on every call.
     */
    @Override
    public ApiHost apiSDKArchiveHost() {
        // 存档服务的地址未随代码提供，接入时替换为实际地址
        return new ApiHost("https://YOUR_ARCHIVE_HOST",
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1IGCnhyybcCpqXf2abj7\nMQ7Rckm+rhNI6fvQjVQWXQhN7phIlo3K8oAtpGHORmuZNThyCa///HbRY9peYlbF\nttWHxp9TXERJi9MGGcBqjHt/mjanRYMNwA/MCh7uT2vco7hQJkmX7iGDbsuGqzDQ\nJk0KVUtPIl8GP5BPiPEAfxrxLQWkM9c+pPvc2NSxZx0FkuEI2WrdoZz1gYEoFhVc\nKX/gZ/8067N+0XBoCscYWnN9lsIISFOcBdQ9gRXOIv21WKk5gQCY9J6s2K7Sb78u\nN6utCC13Ly6TjOuHbuEg/ioiiHB9xviQ8B25UdvHluZqBjideA3hjWtpClYh/zDM\nlwIDAQAB");
    }
}

/*
 * Builds the archive host from two JVM system properties.
 */
package sdk.common.base.internal.env;

import com.m3839.sdk.common.env.IApiConfig;

/**
 * 测试环境：存档服务的地址和公钥取自系统属性 hykb.archive.url 和 hykb.archive.key，
 * 用于指向本机的测试服务
 */
public class ApiTestConfig implements IApiConfig {

    @Override
    public ApiHost apiSDKArchiveHost() {
        // Both properties are read afresh on every call and nothing is cached. An unset property
        // passes null into ApiHost.
        return new ApiHost(System.getProperty("hykb.archive.url"), System.getProperty("hykb.archive.key"));
    }
}

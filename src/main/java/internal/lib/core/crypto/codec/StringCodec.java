/*
 * Thin wrapper over CodecUtil. encode and decode are UTF-8 base64 without line wrapping, and
 * digest is the MD5 hex of the UTF-8 bytes.
 */
package internal.lib.core.crypto.codec;

import sdk.common.base.internal.codec.CodecUtil;

/**
 * 本地存储值的编码：encode 与 decode 互逆，digest 为十六进制摘要
 */
public class StringCodec {

    public static String encode(String value) {
        return CodecUtil.encodeBase64(value);
    }

    public static String decode(String value) {
        return CodecUtil.decodeBase64(value);
    }

    /**
     * @return 32 位十六进制的 md5 摘要
     */
    public static String digest(String value) {
        return CodecUtil.md5(value);
    }
}

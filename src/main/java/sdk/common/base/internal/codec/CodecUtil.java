/*
 * Static helpers that convert UTF-8 text to and from base64 with the platform Base64 class, and
 * hash text to MD5 hex.
 */
package sdk.common.base.internal.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base64 与 MD5 编码工具，文本一律按 UTF-8 处理
 */
public class CodecUtil {

    /**
     * base64 解码，忽略其中的换行（如公钥里的 \n）
     */
    public static byte[] decodeBase64ToBytes(String data) {
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input rather than
        // returning null.
        return Base64.decode(data, Base64.DEFAULT);
    }

    /**
     * base64 编码，不换行，可放入请求头
     */
    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encodeBase64(String data) {
        return encodeBase64(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String decodeBase64(String data) {
        return new String(decodeBase64ToBytes(data), StandardCharsets.UTF_8);
    }

    /**
     * md5 摘要
     *
     * @return 32 位小写十六进制字符串
     */
    public static String md5(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes two lowercase digits, with negatives printed unsigned,
                // so the 16-byte MD5 is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on the Java platform. The checked
            // exception is rewrapped as unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}

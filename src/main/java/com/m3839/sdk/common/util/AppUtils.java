/*
 * Computes the SHA-1 fingerprint of the app's first signing certificate as lowercase hex. It falls
 * back to an empty string when there is no signature or on any exception.
 */
package com.m3839.sdk.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class AppUtils {

    /**
     * 应用签名证书的 SHA-1
     *
     * @return 十六进制字符串，应用没有签名时为空字符串
     */
    public static String getSignInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed; an unsigned package yields the empty string.
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints negative bytes unsigned, so the 20
                // digest bytes become 40 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any exception, such as an unknown package name, is passed to LogUtils.e, and the
            // empty string below is returned.
            LogUtils.e("AppUtils", "getSignInfo: " + e.getMessage());
        }
        return "";
    }
}

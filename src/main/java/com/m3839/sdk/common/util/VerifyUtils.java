/*
 * Builds a signature by joining four values with '!', appending '@' and a key, hashing the result
 * with StringCodec.digest and keeping characters 2 to 25, which is 24 in all.
 */
package com.m3839.sdk.common.util;

import internal.lib.core.crypto.codec.StringCodec;

public class VerifyUtils {

    public static final String VERIFY_KEY = "YOUR_VERIFY_KEY";

    public static String getVerifySign(String accessKey, String user, String ts, String ip) {
        String str = accessKey + "!" + user + "!" + ts + "!" + ip + "@" + VERIFY_KEY;
        return StringCodec.digest(str).substring(2, 26);
    }

    /**
     * Same scheme, but the key is passed in instead of VERIFY_KEY.
     */
    public static String getVerifySign(String key, String user, String ts, String val, String verifyKey) {
        String str = key + "!" + user + "!" + ts + "!" + val + "@" + verifyKey;
        return StringCodec.digest(str).substring(2, 26);
    }
}

/*
 * Supplies request-side pieces for archive calls: random alphanumeric strings, HTTP headers
 * identifying the app, game and user, and AES encryption of a parameter map serialized as JSON.
 * The methods are static and independent of each other. buildHeaders needs CommonMananger to
 * already hold a context.
 */
package com.m3839.sdk.archives.request;

import android.content.Context;

import com.m3839.sdk.archives.bean.GameArchivesDataBean;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.EncryptHelper;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.SharedDataUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchivesApiHelper {

    /**
     * 生成随机字符串
     * 随机生成字母和数字
     *
     * @param totalCount 长度
     * @return 随机字符串
     */
    public static String randomString(int totalCount) {
        SecureRandom random = new SecureRandom();
        StringBuilder randomStr = new StringBuilder();
        for (int i = 0; i < totalCount; ++i) {
            // Each character first picks one of three classes with equal odds. A given digit
            // therefore appears with probability 1/30 and a given letter with 1/78. A totalCount
            // of zero or less yields an empty string.
            int type = random.nextInt(3);
            switch (type) {
                case 0:
                    // Offset 65 maps 0..25 onto 'A'..'Z'; the 97 below maps onto 'a'..'z'.
                    randomStr.append((char) (random.nextInt(26) + 65));
                    break;
                case 1:
                    randomStr.append((char) (random.nextInt(26) + 97));
                    break;
                case 2:
                    randomStr.append(String.valueOf(random.nextInt(10)));
                    break;
                // nextInt(3) only returns 0, 1 or 2, so this branch cannot be reached.
                default:
                    throw new IllegalStateException("Unexpected value: " + type);
            }
        }
        return randomStr.toString();
    }

    public static Map<String, String> buildHeaders(GameArchivesDataBean dataBean) {
        Map<String, String> httpHeaders = new HashMap<>();

        Context context = CommonMananger.getInstance().getContext();
        //包签名
        String signInfo = AppUtils.getSignInfo(context);
        LogUtils.i("ArchivesApiHelper", "sha1 = " + signInfo);
        String encryptSha1 = EncryptHelper.md5(signInfo + ":1.0.0.0");
        LogUtils.i("ArchivesApiHelper", "encryptSha1 = " + encryptSha1);
        httpHeaders.put("PKGSHA", encryptSha1);
        //gameid
        String gameid = dataBean.getGameId();
        httpHeaders.put("PKGGID", gameid);

        //KBU
        String userState = SharedDataUtil.getUserState();
        String KBU = EncryptHelper.b64Encode(userState);
        httpHeaders.put("KBU", KBU);
        httpHeaders.put("SDKVERSION", "1.0.0.0");
        httpHeaders.put("PKGNAME", context.getPackageName());

        return httpHeaders;
    }

    public static String encryptContent(String key, Map<String, Object> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Copies every entry into a JSON object. With Android's org.json, a null value leaves
            // its key out, and a NaN or infinite number throws JSONException. That exception is
            // logged and ends in the empty-string return.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            //AES加密
            String rootKey = "1DAB05222C5A1AEA";
            // The caller's key goes first, with the fixed root literal second. The same root
            // literal appears in the read and list listeners' aesDecode calls.
            return EncryptHelper.aesEncode(
                    key,
                    rootKey,
                    jsonObject.toString()
            );
        } catch (JSONException e) {
            LogUtils.i("ArchivesApiHelper", e.getMessage());
        }
        return "";
    }
}

/*
 * Decodes the reply of a single archive read and reports either one GameArchivesDataBean or the
 * failure code and message to an OnRequestListener. Decryption mirrors the list request: the
 * secret goes through rsaDecode with the service's public key, and that result is the AES key for
 * the content.
 */
package com.m3839.sdk.archives.request;

import com.m3839.sdk.archives.bean.GameArchivesDataBean;
import com.m3839.sdk.common.Constant;
import com.m3839.sdk.common.EncryptHelper;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadArchivesRequestListener extends SimpleHttpRequestListener {
    public final OnRequestListener callback;

    public ReadArchivesRequestListener(ArchivesApi api, OnRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.loadFailure(code, message);
        }
    }

    @Override
    public void onResult(String result) throws JSONException {
        JSONObject outJo = new JSONObject(result);

        int code = outJo.getInt("code");
        String msg = outJo.getString("msg");
        if (code == Constant.HYKB_CODE_SUCCESS) {
            //解密出data
            JSONObject dataJO = outJo.optJSONObject("data");
            //服务端返回的密钥
            String secret = dataJO.optString("secret");
            String content = dataJO.optString("content");
            //用rsa进行数据解密
            String rsaPublicKey = ArchivesApi.RSA_PUBLIC_KEY;
            String rsaDecode = EncryptHelper.rsaDecode(secret, rsaPublicKey);
            //用aes对返回的数据解密
            String rootKey = "1DAB05222C5A1AEA";
            String aesDecode = EncryptHelper.aesDecode(rsaDecode, rootKey, content);
            // The decrypted text must be a JSON object. An array or malformed text throws
            // JSONException here, before the callback runs.
            GameArchivesDataBean archivesDataBean = GameArchivesDataBean.parse(new JSONObject(aesDecode));
            if (callback != null) {
                callback.loadSuccess(archivesDataBean);
            }
        } else {
            // Server-side failures reuse onError, so the callback gets the reply's own code and
            // msg through the same loadFailure path.
            onError(code, msg);
        }
    }

}

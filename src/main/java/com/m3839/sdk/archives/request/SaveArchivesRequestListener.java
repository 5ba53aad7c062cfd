/*
 * Checks the reply of an archive save and reports either success or the server's code and message
 * to an OnRequestListener. Unlike the read and list replies, the body carries nothing to decrypt.
 */
package com.m3839.sdk.archives.request;

import com.m3839.sdk.common.Constant;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveArchivesRequestListener extends SimpleHttpRequestListener {

    public final OnRequestListener callback;

    public SaveArchivesRequestListener(ArchivesApi api, OnRequestListener callback) {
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

        // A missing code or msg throws JSONException out of onResult rather than calling
        // loadFailure.
        int code = outJo.getInt("code");
        String msg = outJo.getString("msg");

        if (code == Constant.HYKB_CODE_SUCCESS) {
            if (callback != null) {
                // Passes an autoboxed true only as a marker; SaveArchivesCallback ignores the
                // value.
                callback.loadSuccess(true);
            }
        } else {
            onError(code, msg);
        }
    }
}

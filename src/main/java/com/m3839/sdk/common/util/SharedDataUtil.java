/*
 * Wraps PreferencesUtils with the context held by CommonMananger and packs the login state as
 * "userId|type|token", encoded with StringCodec before saving. The getters split the decoded state
 * and pick a field by position, returning an empty string when the state or the field is missing.
 * The real-name status is stored per user id, so it needs a saved state first.
 */
package com.m3839.sdk.common.util;

import internal.lib.core.crypto.codec.StringCodec;

import android.text.TextUtils;

import com.m3839.sdk.common.CommonMananger;

public class SharedDataUtil {

    public static String getUserId() {
        String value = getUserState();
        if (!TextUtils.isEmpty(value)) {
            // For example, "42|phone|abc" splits into ["42", "phone", "abc"], giving user id "42",
            // type "phone" and token "abc".
            String[] temp = value.split("\\|");
            if (temp != null && temp.length > 0) {
                return temp[0];
            }
        }
        return "";
    }

    public static boolean isPayDownload() {
        return PreferencesUtils.getFlag(CommonMananger.getInstance().getContext());
    }

    public static String getUserNick() {
        return PreferencesUtils.getUserNick(CommonMananger.getInstance().getContext());
    }

    public static void setUserNick(String nick) {
        PreferencesUtils.saveUserNick(CommonMananger.getInstance().getContext(), nick);
    }

    public static String getToken() {
        String value = getUserState();
        if (!TextUtils.isEmpty(value)) {
            String[] temp = value.split("\\|");
            // split drops trailing empty strings, so "42|phone|" yields two parts and the token
            // comes back empty.
            if (temp != null && temp.length > 2) {
                return temp[2];
            }
        }
        return "";
    }

    public static String getType() {
        String value = getUserState();
        if (!TextUtils.isEmpty(value)) {
            String[] temp = value.split("\\|");
            if (temp != null && temp.length > 1) {
                return temp[1];
            }
        }
        return "";
    }

    public static String getUserState() {
        String value = PreferencesUtils.getUserState(CommonMananger.getInstance().getContext());
        // Only whether a state exists is logged; the value itself is masked as "***".
        LogUtils.i("", "state:" + (TextUtils.isEmpty(value) ? "" : "***"));
        return value;
    }

    public static void setUserState(String userId, String type, String token) {
        // None of the three parts may contain '|', since the getters split on it to find each
        // field.
        String s = userId + "|" + type + "|" + token;
        String state = StringCodec.encode(s);
        PreferencesUtils.saveUserState(CommonMananger.getInstance().getContext(), state);
    }

    public static void setUserIdcardStatus(int status) {
        String userId = "";
        String value = getUserState();
        if (!TextUtils.isEmpty(value)) {
            String[] temp = value.split("\\|");
            if (temp != null && temp.length > 0) {
                userId = temp[0];
            }
        }
        // Without a stored user id nothing is saved, because the status is keyed by that id.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        PreferencesUtils.saveRealNameStatus(CommonMananger.getInstance().getContext(), userId, status);
    }

    public static int getUserIdcardStatus() {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }
        return PreferencesUtils.getRealNameStatus(CommonMananger.getInstance().getContext(), userId);
    }

    public static void clearCache() {
        PreferencesUtils.clearCache(CommonMananger.getInstance().getContext());
    }

    public static long getLoginFirstTime() {
        return PreferencesUtils.getFirstTime(CommonMananger.getInstance().getContext());
    }

    public static void setLoginFirstTime(long time) {
        PreferencesUtils.saveFirstTime(CommonMananger.getInstance().getContext(), time);
    }

}

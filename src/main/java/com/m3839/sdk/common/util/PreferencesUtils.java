/*
 * Reads and writes the SDK's per-game login data in a private SharedPreferences file whose name
 * ends with the current game id from CommonMananger, so changing that id switches to another file.
 * Every save uses commit, which writes synchronously and returns whether it succeeded. Some values
 * pass through StringCodec on the way in or out.
 */
package com.m3839.sdk.common.util;

import internal.lib.core.crypto.codec.StringCodec;

import android.content.Context;
import android.content.SharedPreferences;

import com.m3839.sdk.common.CommonMananger;

public class PreferencesUtils {

    private static final String KEY_USER_ACCESS_TOKEN = "accessToken";
    private static final String KEY_USER_STATE = "state";
    private static final String KEY_GAMEID = "gameId";
    private static final String KEY_ORIENTATION = "orientation";
    private static final String KEY_FIRST_TIME = "timestamp";
    private static final String KEY_FLAG = "from_paid";
    private static final String KEY_FCM = "from_fcm";
    private static final String KEY_VALIDITY = "validity";
    private static final String KEY_NICK = "nick";


    /**
     * The name is built on every call, so data saved before the game id is set lands in a
     * different file than data saved after.
     */
    public static String getPrefsName() {
        return "hykb_login_info" + CommonMananger.getInstance().getGameId();
    }

    public static boolean saveUserAccessToken(Context context, String accessToken) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_USER_ACCESS_TOKEN, accessToken);
        return editor.commit();
    }

    public static String getUserAccessToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        // An access token never saved reads back as an empty string.
        return sp.getString(KEY_USER_ACCESS_TOKEN, "");
    }

    /**
     * The state is stored unchanged, but getUserState decodes it, so callers must pass the
     * StringCodec-encoded form, as SharedDataUtil.setUserState does.
     */
    public static boolean saveUserState(Context context, String state) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_USER_STATE, state);
        return editor.commit();
    }

    public static String getUserState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return StringCodec.decode(sp.getString(KEY_USER_STATE, ""));
    }

    public static boolean saveUserNick(Context context, String nick) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_NICK, nick);
        return editor.commit();
    }

    public static String getUserNick(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return sp.getString(KEY_NICK, "");
    }

    public static boolean saveValidity(Context context, int validity) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The validity is stored as the encoded decimal string of the number; getValidity reverses
        // this.
        editor.putString(KEY_VALIDITY, StringCodec.encode(String.valueOf(validity)));
        return editor.commit();
    }

    public static int getValidity(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        String ret = sp.getString(KEY_VALIDITY, "");
        // A stored value that does not decode to a decimal integer makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(StringCodec.decode(ret));
    }

    /**
     * Stores an int under a key chosen by the caller, in the same file; SharedDataUtil uses the
     * user id as the key, and a key never set reads back as 0.
     */
    public static boolean saveRealNameStatus(Context context, String key, int flag) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, flag);
        return editor.commit();
    }

    public static int getRealNameStatus(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * Resets validity and first-login time to 0 and state and nick to empty. The access token,
     * orientation, game id, flags and real-name entries are kept. Each reset is a separate commit,
     * so a failure partway leaves the earlier resets applied.
     */
    public static void clearCache(Context context) {
        saveValidity(context, 0);
        saveFirstTime(context, 0);
        saveUserState(context, "");
        saveUserNick(context, "");
    }

    public static boolean saveOrientation(Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(KEY_ORIENTATION, type);
        return editor.commit();
    }

    public static int getOrientation(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return sp.getInt(KEY_ORIENTATION, 0);
    }

    public static boolean saveGameId(Context context, String gameId) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_GAMEID, gameId);
        return editor.commit();
    }

    public static String getGameId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return sp.getString(KEY_GAMEID, "");
    }

    public static boolean saveFirstTime(Context context, long time) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(KEY_FIRST_TIME, time);
        return editor.commit();
    }

    public static long getFirstTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return sp.getLong(KEY_FIRST_TIME, 0);
    }

    /**
     * Reads the from_paid flag, which defaults to false.
     */
    public static boolean getFlag(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_FLAG, false);
    }

    public static boolean saveFromFcm(Context context, boolean fcm) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_FCM, fcm);
        return editor.commit();
    }

    public static boolean getFromFcm(Context context) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_FCM, false);
    }
}

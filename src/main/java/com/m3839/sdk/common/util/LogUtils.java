/*
 * Appends log lines to a daily file in the app's external "logs" directory and, when debug is on,
 * also to logcat. writeLog is synchronized, so lines from different threads do not interleave and
 * the shared timeFormat is never used by two threads at once. clearExpired deletes this package's
 * old files on a pool thread. Every method needs CommonMananger to already hold a context.
 */
package com.m3839.sdk.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.m3839.sdk.common.CommonMananger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtils {

    public static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static boolean debug;

    /**
     * Writes "LEVEL HH:mm:ss tag message" and a newline to <logDir>/<package>_<yyyyMMdd>.txt,
     * opened in append mode, so each day gets one file. Any failure is swallowed, and the stream
     * is closed in finally.
     */
    public static synchronized void writeLog(String logLevel, String tag, String log) {
        Date curDate = new Date();
        Context context = CommonMananger.getInstance().getContext();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String fileName = context.getPackageName() + "_" + formatter.format(curDate) + ".txt";
        FileOutputStream output = null;
        try {
            File logDir = getLogDir(context);
            output = new FileOutputStream(logDir + "/" + fileName, true);
            String time = timeFormat.format(curDate);
            output.write((logLevel + " " + time + " " + tag + " " + log + "\n").getBytes());
            output.flush();
        } catch (Exception e) {
        } finally {
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void clearExpired() {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Context context = CommonMananger.getInstance().getContext();
                    File rootdir = getLogDir(context);
                    File[] files = rootdir.listFiles();
                    // listFiles gives null when the directory cannot be listed; a null directory
                    // from getLogDir throws here, and the catch below absorbs it.
                    if (files == null) {
                        return;
                    }
                    // 日志文件保留三天
                    long min = System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000);
                    // Three days is 259,200,000 ms, which fits in an int, so the product does not
                    // overflow. A file is deleted only if its name starts with the package name
                    // and it was last modified before that cutoff.
                    for (File file : files) {
                        if (file.getName().startsWith(context.getPackageName())) {
                            if (file.lastModified() < min) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The file line is always written; the logcat copy, with a prefixed tag, is written only when
     * debug is set.
     */
    public static void e(String tag, String log) {
        writeLog("ERROR", tag, log);
        if (debug) {
            Log.e("Hykb_" + tag, log);
        }
    }

    public static void i(String tag, String log) {
        writeLog("INFO", tag, log);
        if (debug) {
            Log.i("Hykb_" + tag, log);
        }
    }

    public static void setDebug(boolean debugEnabled) {
        debug = debugEnabled;
    }

    public static File getLogDir(Context context) {
        File externalDir = context.getExternalFilesDir("logs");
        final String externalStorageState;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            externalStorageState = Environment.getExternalStorageState(externalDir);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            externalStorageState = Environment.getStorageState(externalDir);
        } else {
            externalStorageState = Environment.getExternalStorageState();
        }
        // 存储状态只做比较，不影响返回结果
        externalStorageState.equals(Environment.MEDIA_MOUNTED);
        // getExternalFilesDir returns null when external storage is unavailable, and that null is
        // passed back to the caller; an existing directory is reused.
        if (externalDir == null) {
            return null;
        }
        if (!externalDir.exists()) {
            externalDir.mkdirs();
        }
        return externalDir;
    }
}

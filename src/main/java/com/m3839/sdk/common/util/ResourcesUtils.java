/*
 * Resolves resource ids by name in the app's own package, with one helper per resource type, all
 * going through Resources.getIdentifier.
 */
package com.m3839.sdk.common.util;

import android.content.Context;

/**
 * 按名称在应用包内查找资源 id，找不到时为 0
 */
public class ResourcesUtils {

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // Looks names up under the context's package name. An unknown name gives 0, which callers
        // have to check before using it as an id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

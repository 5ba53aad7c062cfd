/*
 * Process-wide holder of the live SDK activities as one public mutable list, reached through a
 * lazily created singleton.
 */
package sdk.common.core.activity.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 界面的 Activity 栈，BaseActivity 创建时加入、销毁时移出
 */
public class ActivityStack {

    public final List<Activity> activityList = new ArrayList<>();

    private ActivityStack() {

    }

    /**
     * The JVM creates the holder's instance on the first call to getInstance, without explicit
     * locking.
     */
    public static class InstanceHolder {
        public static final ActivityStack instance = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return InstanceHolder.instance;
    }
}

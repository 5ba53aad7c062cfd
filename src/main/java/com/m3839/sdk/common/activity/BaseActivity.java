/*
 * Base screen for the SDK's activities. onCreate applies the orientation held by CommonMananger
 * and registers the activity in ActivityStack's shared list. It then picks the landscape or
 * portrait layout supplied by the subclass. onDestroy takes the activity back out of that list and
 * strips click listeners from the whole view tree.
 */
package com.m3839.sdk.common.activity;

import sdk.common.core.activity.stack.ActivityStack;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.m3839.sdk.common.CommonMananger;

public abstract class BaseActivity extends Activity{

    /**
     * Walks the tree depth first and clears only the children of a ViewGroup, so the view passed
     * in keeps its own listener; a non-group view ends the recursion at once.
     */
    public void clearClickListeners(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                childView.setOnClickListener(null); // 清除点击监听器
                clearClickListeners(childView); // 递归清除子视图的点击监听器
            }
        }
    }

    public abstract int getLandscapeLayoutId();

    public abstract int getPortraitLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(CommonMananger.getInstance().getOrientation());
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().activityList.add(this);
        // Any orientation value other than SCREEN_ORIENTATION_LANDSCAPE, including sensor or
        // reverse landscape, falls through to the portrait layout.
        if (CommonMananger.getInstance().getOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setContentView(getLandscapeLayoutId());
        } else {
            setContentView(getPortraitLayoutId());
        }
    }

    @Override
    public void onDestroy() {
        ActivityStack activityStack = ActivityStack.getInstance();
        if (activityStack.activityList.contains(this)) {
            activityStack.activityList.remove(this);
            finish();
        }
        // 清除所有视图的点击监听器
        clearClickListeners(this.getWindow().getDecorView());
        super.onDestroy();
    }

}

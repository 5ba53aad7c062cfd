/*
 * Body template over the blank dialog. initView fills the blank layout's content slot with the
 * getLayoutId layout. It fills the footer slot only when getBottomLayoutId is positive and hides
 * that slot otherwise.
 */
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.m3839.sdk.common.R;

/**
 * 带空置头尾的弹窗模板，用于只写中部
 */

public abstract class AbstractBodyDialog extends AbstractBlankDialog {
    /**
     * These declarations hide the same-named fields of AbstractBlankDialog within this class and
     * its subclasses, while show and getContext keep using the parent's activity field.
     */
    public String TAG = getClass().getSimpleName();
    public Activity activity;

    /**
     * 设置中部布局
     * @return 中部布局资源id
     */
    public abstract int getLayoutId();

    /**
     * 设置底部布局
     * @return 底部布局资源id
     */
    public int getBottomLayoutId() {
        return 0;
    }

    /**
     * 获取空布局
     * @return 空布局资源id
     */
    @Override
    public int getBlankLayoutId() {
        return R.layout.hykb_common_dialog_abstract_body;
    }

    /**
     * 构建布局
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs after the parent has inflated view, so both slots can be found here.
        super.initView(savedInstanceState);

        LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.dialog_content_layout);
        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.dialog_bottom_layout);
        contentLayout.addView(View.inflate(getContext(), getLayoutId(), null));
        // Zero, the default here, leaves the footer slot gone.
        if (getBottomLayoutId() > 0) {
            bottomLayout.addView(View.inflate(getContext(), getBottomLayoutId(), null));
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

}

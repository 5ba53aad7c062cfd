/*
 * Two-button template built on the body dialog. It supplies a footer layout and a background, and
 * looks up the confirm, cancel and divider views in initView. It applies the stored texts, color
 * and listeners in initAfterUI on each start. The setters only store values and return this for
 * chaining, so a value set after the dialog has started appears only at its next onStart.
 */
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m3839.sdk.common.R;
import com.m3839.sdk.common.util.ScreenUtils;

/**
 * 默认模板的弹窗，可自定义位置大小内容建议使用{@link AbstractBodyDialog}和{@link AbstractBlankDialog}
 */

public abstract class AbstractDialog extends AbstractBodyDialog {

    private String cancel, confirm;
    private View.OnClickListener onClickCancelListener;
    private View.OnClickListener onClickConfirmListener;

    public TextView cancelTxt, confirmTxt;
    public View dividerView;
    private int confirmColor;

    /**
     * 设置底部布局
     *
     * @return 底部布局资源id
     */
    @Override
    public int getBottomLayoutId() {
        return R.layout.hykb_common_dialog_abstract_bottom;
    }


    /**
     * 设置空置布背景
     *
     * @return 空布局背景资源id
     */
    @Override
    public int getBackground() {
        return R.drawable.hykb_bg_default_dialog;
    }


    /**
     * 构建布局
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        confirmTxt = (TextView) findViewById(R.id.confirm_txt);
        cancelTxt = (TextView) findViewById(R.id.cancel_txt);
        dividerView = findViewById(R.id.divider_view);

        // The wrapper reads the listener field at click time, so a listener set after show still
        // takes effect.
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onClick(v);
                }
            }
        });
    }


    @Override
    public void initUI() {
        super.initUI();
    }

    @Override
    public void initAfterUI() {
        super.initAfterUI();
        // Zero means no color was set, so a color value of 0, which is fully transparent, cannot
        // be applied through setConfirmColor.
        if (confirmColor != 0) {
            confirmTxt.setTextColor(confirmColor);
        }
        // A null or empty cancel text gives a single-button dialog: cancel and the divider are
        // hidden and confirm gets the single-button background.
        if (TextUtils.isEmpty(cancel)) {
            cancelTxt.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            confirmTxt.setBackgroundResource(R.drawable.hykb_bg_default_dialog_single_btn);

            // confirm may be null, which leaves the button with no text.
            confirmTxt.setText(confirm);
        } else {
            cancelTxt.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            confirmTxt.setText(confirm);
            cancelTxt.setText(cancel);

            // The cancel listener is attached only in the two-button case, and like confirm it
            // reads its field at click time.
            cancelTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCancelListener != null) {
                        onClickCancelListener.onClick(v);
                    }
                }
            });
        }

    }

    /**
     * 设置弹窗宽度
     *
     * @return 宽度, 单位px
     */
    @Override
    public int getDialogWidth() {
        // A fixed 320dp is converted to pixels for the screen density; for example, at density 2.0
        // this gives 640px.
        return ScreenUtils.dip2px(getContext(), 320.0F);
    }

    /**
     * 设置弹窗取消按钮文字
     *
     * @param cancel 取消按钮文字
     * @return this
     */
    public AbstractDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    /**
     * 设置弹窗确认按钮文字
     *
     * @param confirm 确认按钮文字
     * @return this
     */
    public AbstractDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public TextView getCancelTxt() {
        return cancelTxt;
    }

    public TextView getConfirmTxt() {
        return confirmTxt;
    }

    /**
     * Stored for the next initAfterUI; it does not recolor a button that is already showing.
     */
    public void setConfirmColor(int color){
        confirmColor = color;
    }

    /**
     * 设置取消按钮点击事件
     *
     * @param onClickListener 点击事件
     * @return this
     */
    public AbstractDialog setOnCancelClickListener(View.OnClickListener onClickListener) {
        this.onClickCancelListener = onClickListener;
        return this;
    }

    /**
     * 设置确定按钮点击事件
     *
     * @param onClickListener 点击事件
     * @return this
     */
    public AbstractDialog setOnConfirmClickListener(View.OnClickListener onClickListener) {
        this.onClickConfirmListener = onClickListener;
        return this;
    }

    @Override
    public AbstractDialog show(Activity activity) {
        // Narrows the return type so that chained calls can keep using the AbstractDialog setters.
        super.show(activity);
        return this;
    }

    @Override
    public abstract int getLayoutId();

}

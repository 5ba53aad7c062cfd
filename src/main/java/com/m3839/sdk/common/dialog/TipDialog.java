package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m3839.sdk.common.R;
import com.m3839.sdk.common.util.ScreenUtils;

/**
 * 提示弹窗
 */

public class TipDialog extends AbstractDialog {

    private String title, content, tip;

    public TextView titleTxt, contentTxt, tipTxt;

    @Override
    public int getDialogWidth() {
        // Same 320 dp width as AbstractDialog.
        return ScreenUtils.dip2px(getContext(), 320.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hykb_common_dialog_tip;
    }

    @Override
    public void initUI() {
        super.initUI();
        // Looked up after super.initUI on every onStart, so these fields are null before the
        // dialog first starts.
        titleTxt = (TextView) findViewById(R.id.title_txt);
        contentTxt = (TextView) findViewById(R.id.content_txt);
        tipTxt = (TextView) findViewById(R.id.tip_txt);
        // Goes through the dialog-only overrides in AbstractBlankDialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        }

        // Content is rendered as HTML and must be set before show.
        contentTxt.setText(Html.fromHtml(content));

        if (TextUtils.isEmpty(tip)) {
            tipTxt.setVisibility(View.GONE);
        } else {
            tipTxt.setVisibility(View.VISIBLE);
            tipTxt.setText(tip);
        }
    }

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    /**
     * This and the style setters below act on the views directly, so they work only after initUI
     * has assigned them. Called before that, they throw a NullPointerException.
     */
    public TipDialog setTitleColor(int color) {
        titleTxt.setTextColor(color);
        return this;
    }

    public TipDialog setContentColor(int color) {
        contentTxt.setTextColor(color);
        return this;
    }

    public TipDialog setTipColor(int color) {
        tipTxt.setTextColor(color);
        return this;
    }

    public TipDialog setTitleSize(float size) {
        titleTxt.setTextSize(size);
        return this;
    }

    public TipDialog setContentSize(float size) {
        contentTxt.setTextSize(size);
        return this;
    }

    public TipDialog setContentLineSpacing(float add, float mult) {
        contentTxt.setLineSpacing(add, mult);
        return this;
    }

    public TipDialog setContentGravity(int gravity) {
        contentTxt.setGravity(gravity);
        return this;
    }

    public TipDialog setOnTipClickListener(View.OnClickListener onClickListener) {
        // Set straight on the view, so it also needs initUI to have run first.
        tipTxt.setOnClickListener(onClickListener);
        return this;
    }


    @Override
    public TipDialog show(Activity activity) {
        super.show(activity);
        return this;
    }
}

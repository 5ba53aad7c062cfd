package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m3839.sdk.common.R;
import com.m3839.sdk.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示弹窗
 */

public class TipDialog extends AbstractDialog {

    private String title, content, tip;

    public TextView titleTxt, contentTxt, tipTxt;

    /**
     * The style setters and the tip click listener, kept so that they may be called before show;
     * initUI applies them again each time it looks the views up.
     */
    private final List<Runnable> viewSettings = new ArrayList<>();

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
        // dialog first starts; the settings kept until then are applied at the end.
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

        // Content is rendered as HTML and must be set before show; without it the text is empty.
        contentTxt.setText(Html.fromHtml(content == null ? "" : content));

        if (TextUtils.isEmpty(tip)) {
            tipTxt.setVisibility(View.GONE);
        } else {
            tipTxt.setVisibility(View.VISIBLE);
            tipTxt.setText(tip);
        }
        for (Runnable setting : viewSettings) {
            setting.run();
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
     * Keeps the setting for initUI, and applies it at once when the views already exist.
     */
    private TipDialog applyToViews(Runnable setting) {
        viewSettings.add(setting);
        if (titleTxt != null) {
            setting.run();
        }
        return this;
    }

    public TipDialog setTitleColor(int color) {
        return applyToViews(() -> titleTxt.setTextColor(color));
    }

    public TipDialog setContentColor(int color) {
        return applyToViews(() -> contentTxt.setTextColor(color));
    }

    public TipDialog setTipColor(int color) {
        return applyToViews(() -> tipTxt.setTextColor(color));
    }

    public TipDialog setTitleSize(float size) {
        return applyToViews(() -> titleTxt.setTextSize(size));
    }

    public TipDialog setContentSize(float size) {
        return applyToViews(() -> contentTxt.setTextSize(size));
    }

    public TipDialog setContentLineSpacing(float add, float mult) {
        return applyToViews(() -> contentTxt.setLineSpacing(add, mult));
    }

    public TipDialog setContentGravity(int gravity) {
        return applyToViews(() -> contentTxt.setGravity(gravity));
    }

    public TipDialog setOnTipClickListener(View.OnClickListener onClickListener) {
        return applyToViews(() -> tipTxt.setOnClickListener(onClickListener));
    }


    @Override
    public TipDialog show(Activity activity) {
        super.show(activity);
        return this;
    }
}

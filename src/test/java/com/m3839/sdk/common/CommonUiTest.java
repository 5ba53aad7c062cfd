/*
 * Checks the SDK's shared UI pieces under Robolectric. For TipDialog it covers texts, color, sizes
 * and click order, the single-button form, and its state after recreation. It also checks a web
 * dialog's URL, settings and JavaScript bridge, and the hook order of a dialog built from layout
 * names. Last come BaseActivity's layout choice by orientation and its place in ActivityStack.
 * Each test runs the main looper after showing something, so pending fragment and dialog work
 * finishes before the assertions.
 */
package com.m3839.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m3839.sdk.common.activity.BaseActivity;
import com.m3839.sdk.common.base.HykbBaseDialogFragment;
import com.m3839.sdk.common.dialog.AbstractWebDialog;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.js.JsInterface;
import com.m3839.sdk.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sdk.common.core.activity.stack.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class CommonUiTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test starts with a fresh activity registered as the manager's context.
        CommonMananger.getInstance().setContext(activity);
    }

    @Test
    public void tipDialogShowsItsTextsAndReportsClicks() {
        // The content carries HTML bold tags. The assertion below expects them gone from the text,
        // so the content is rendered as markup.
        TipDialog dialog = new TipDialog().setTitle("温馨提示").setContent("请<b>先</b>登录").setTip("查看帮助")
                .setContentColor(Color.RED).setOnTipClickListener(v -> events.add("tip"));
        dialog.setConfirm("确定").setCancel("取消")
                .setOnConfirmClickListener(v -> events.add("confirm"))
                .setOnCancelClickListener(v -> events.add("cancel"));
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("温馨提示", dialog.titleTxt.getText().toString());
        assertEquals("请先登录", dialog.contentTxt.getText().toString());
        assertEquals("查看帮助", dialog.tipTxt.getText().toString());
        assertEquals("取消", dialog.cancelTxt.getText().toString());
        // The divider and the cancel button both measure 44 dp once laid out. Comparing against
        // dip2px keeps the check independent of screen density.
        assertEquals(ScreenUtils.dip2px(activity, 44), dialog.dividerView.getHeight());
        assertEquals(ScreenUtils.dip2px(activity, 44), dialog.cancelTxt.getHeight());
        assertEquals(Color.RED, dialog.contentTxt.getCurrentTextColor());
        dialog.confirmTxt.performClick();
        dialog.cancelTxt.performClick();
        dialog.tipTxt.performClick();
        // Clicks are delivered synchronously, in the order they were performed.
        assertEquals(Arrays.asList("confirm", "cancel", "tip"), events);

        // A separate activity hosts the one-button dialog, so recreating it below leaves the first
        // activity untouched.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        TipDialog single = new TipDialog().setContent("只有一个按钮");
        single.setConfirm("知道了");
        single.show(other.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Without a cancel text, the cancel button and its divider are hidden; without a title, so
        // is the title view.
        assertEquals(View.GONE, single.cancelTxt.getVisibility());
        assertEquals(View.GONE, single.dividerView.getVisibility());
        assertEquals(View.GONE, single.titleTxt.getVisibility());
        assertEquals("知道了", single.confirmTxt.getText().toString());

        // Rotation: the system restores a new TipDialog that show was never called on.
        other.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TipDialog restored = (TipDialog) other.get().getFragmentManager().findFragmentByTag("TipDialog");
        // The restored dialog still shows, but the content text set on the old instance is not
        // carried over, so it is empty.
        assertNotSame(single, restored);
        assertTrue(restored.getDialog().isShowing());
        assertEquals("", restored.contentTxt.getText().toString());
    }

    /**
     * Minimal web dialog: it supplies a URL and records the login callback as one string.
     */
    public static class PageDialog extends AbstractWebDialog {
        String login;

        @Override
        public String getUrl() {
            return "https://page.test/realname.html";
        }

        @Override
        public void onLoginCallback(String action, int code, String msg) {
            login = action + " " + code + " " + msg;
        }
    }

    @Test
    public void webDialogLoadsItsUrlAndBridgesPageCalls() {
        PageDialog dialog = new PageDialog();
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog loads exactly the URL from getUrl, with JavaScript enabled and a full-width
        // window.
        assertEquals("https://page.test/realname.html", shadowOf(dialog.webView).getLastLoadedUrl());
        assertTrue(dialog.webView.getSettings().getJavaScriptEnabled());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getDialog().getWindow().getAttributes().width);
        // Calling the registered bridge directly plays the page's part; the idle that follows lets
        // the forwarded call reach the dialog.
        JsInterface bridge = (JsInterface) shadowOf(dialog.webView).getJavascriptInterface("HykbJsInterface");
        bridge.onLoginCallback("login", 1000, "ok");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("login 1000 ok", dialog.login);
    }

    /**
     * Dialog that names its layout and looks its views up by name, recording the order of its
     * setup hooks.
     */
    public static class NamedDialog extends HykbBaseDialogFragment {
        final List<String> steps = new ArrayList<>();
        TextView title;

        @Override
        public String getLayoutName() {
            return "hykb_common_dialog_tip";
        }

        @Override
        public void parseArgs() {
            steps.add("parseArgs");
        }

        @Override
        public void initView(View view) {
            steps.add("initView");
            title = (TextView) view.findViewById(getId("title_txt"));
        }

        @Override
        public void setContent() {
            steps.add("setContent");
            title.setText("按名称找到");
        }

        @Override
        public void initListener() {
            steps.add("initListener");
        }
    }

    @Test
    public void nameBasedDialogFindsViewsByNameAndKeepsBack() {
        NamedDialog dialog = new NamedDialog();
        dialog.show(activity.getFragmentManager(), "named");
        shadowOf(Looper.getMainLooper()).idle();

        // The base class calls the four hooks in this fixed order, so initView must set up any
        // view that setContent uses.
        assertEquals(Arrays.asList("parseArgs", "initView", "setContent", "initListener"), dialog.steps);
        assertEquals(R.style.CommonDlgTheme, dialog.getTheme());
        assertEquals("按名称找到", dialog.title.getText().toString());
        // A full back press, down then up; the dialog must still be showing afterwards.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    /**
     * Activity with a different layout per orientation: the tip layout in landscape, the web
     * layout in portrait.
     */
    public static class GameScreen extends BaseActivity {
        @Override
        public int getLandscapeLayoutId() {
            return R.layout.hykb_common_dialog_tip;
        }

        @Override
        public int getPortraitLayoutId() {
            return R.layout.hykb_common_dialog_abstract_web;
        }
    }

    @Test
    public void baseActivityPicksLayoutByOrientationAndLivesInTheStack() {
        // The orientation is held by the shared manager, so it is set before building each
        // activity and stays set for any later code.
        CommonMananger.getInstance().setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ActivityController<GameScreen> landscape = Robolectric.buildActivity(GameScreen.class).setup();
        assertNotNull(landscape.get().findViewById(R.id.title_txt));
        assertTrue(ActivityStack.getInstance().activityList.contains(landscape.get()));
        // Destroying the activity removes it from the stack it joined during setup.
        landscape.pause().stop().destroy();
        assertFalse(ActivityStack.getInstance().activityList.contains(landscape.get()));

        CommonMananger.getInstance().setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        GameScreen portrait = Robolectric.buildActivity(GameScreen.class).setup().get();
        assertNotNull(portrait.findViewById(R.id.common_dialog_web_webView));
        // The missing title view proves the portrait layout replaced the landscape one rather than
        // being added to it.
        assertNull(portrait.findViewById(R.id.title_txt));
    }
}

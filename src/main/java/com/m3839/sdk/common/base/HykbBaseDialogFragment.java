/*
 * Deprecated full-screen dialog base that drives its subclasses through fixed steps. onCreate sets
 * a no-title style from the CommonDlgTheme resource and calls parseArgs. onCreateView inflates the
 * layout named by getLayoutName, then calls initView, setContent and initListener in that order.
 * onStart stretches the window to match its parent, hides the system bars, makes the dialog
 * non-cancelable and hands back presses to isInterceptBackEvent. Both show and dismiss commit with
 * state loss allowed, so they can run after the host has saved its state.
 */
package com.m3839.sdk.common.base;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.m3839.sdk.common.util.ResourcesUtils;

import java.lang.reflect.Field;

/**
 * 弹窗基类
 */

@Deprecated
public abstract class HykbBaseDialogFragment extends DialogFragment {

    //getId()方法被Fragment占用了
    public int getId(String key) {
        // Resolves a resource id by name through ResourcesUtils against the host activity, which
        // getActivity only returns while the fragment is attached.
        return ResourcesUtils.getId(getActivity(), key);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, ResourcesUtils.getStyleId(getActivity(), "CommonDlgTheme"));
        parseArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container when container is non-null and
        // then returns container rather than the layout root.
        View view = inflater.inflate(ResourcesUtils.getLayoutId(getActivity(), getLayoutName()), container);
        initView(view);
        setContent();
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is used as a plain embedded fragment, so the whole
        // window setup is skipped in that case.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setSystemUi();//隐藏状态栏和导航栏
            // With cancelling turned off, neither an outside touch nor the back key closes the
            // dialog by itself, so closing is left to subclass code.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            //点击返回
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key for both its down and its up event;
                    // every other key is passed on unhandled.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return isInterceptBackEvent();//true是拦截，false是不拦截
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Routed through dismissAllowingStateLoss so that dismissing after onSaveInstanceState
        // does not throw.
        dismissAllowingStateLoss();
    }

    /**
     * 控制状态栏和导航栏
     */
    public void setSystemUi() {
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | //保持整个View稳定，不会因为布局变化而发生抖动
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | // 隐藏导航栏的布局
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | // 隐藏状态栏的布局
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | //隐藏导航栏
                        View.SYSTEM_UI_FLAG_FULLSCREEN |//全屏，即隐藏状态栏
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//用户操作显示方式，调用该Flag状态系统栏的隐藏显示则由用户输入引发
    }

    /**
     * 显示dialog，提交时允许状态丢失
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        //通过反射设置DialogFragment的两个值
        try {
            Class dialogClazz = Class.forName("android.app.DialogFragment");
            Object dialogFragment = dialogClazz.getConstructor().newInstance();
            Field mDismissedField = dialogClazz.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(dialogFragment, false);
            Field mShownByMeField = dialogClazz.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(dialogFragment, false);
        } catch (Exception e) {
            // A reflection failure is only printed, and showing continues below.
            e.printStackTrace();
        }

        // 通过manager查找这个dialog存不存在
        Fragment preFragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        // If a fragment is already added under this tag, that fragment is shown instead, so a
        // second call with the same tag does not add another copy.
        if (preFragment != null && preFragment.isAdded()) {
            transaction.show(preFragment);
        } else {
            transaction.add(this, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 点击返回事件是否拦截
     *
     * @return true拦截（默认），false表示不拦截，继续执行原有操作
     */
    public boolean isInterceptBackEvent() {
        // The default consumes back presses; returning false hands them to the dialog's own
        // handling, which does not cancel because cancelling is off.
        return true;
    }

    //获取布局名称
    public abstract String getLayoutName();

    //解析参数
    public abstract void parseArgs();

    //方法初始化View
    public abstract void initView(View view);

    //给View设置内容
    public abstract void setContent();

    //初始化监听器
    public abstract void initListener();
}

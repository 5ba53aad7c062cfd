/*
 * Minimal DialogFragment base that inflates a blank container layout and leaves its contents to
 * subclass hooks. onCreate applies getThemeId with no title. onCreateView inflates
 * getBlankLayoutId, sets getBackground when it is positive and calls initView. Every onStart runs
 * initUI and then initAfterUI. show(Activity) stores the activity, resets two private
 * DialogFragment flags by reflection, and adds the fragment under TAG or shows one already added
 * under that tag.
 */
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m3839.sdk.common.R;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.ScreenUtils;

import java.lang.reflect.Field;

/**
 * 最基础弹窗父类，用于自己进行布局
 */

public abstract class AbstractBlankDialog extends DialogFragment {
	/**
	 * This is the runtime subclass's simple name and serves as the fragment tag, so all instances
	 * of one class share a tag.
	 */
	public String TAG = getClass().getSimpleName();
	/**
	 * The root inflated in onCreateView; it is null until then, so findViewById cannot be used
	 * earlier.
	 */
	public View view;
	/**
	 * Set only by show(Activity). getContext() returns it, or the host activity when the system
	 * recreated the dialog and show was never called on it.
	 */
	public Activity activity;

	/**
	 * 设置空布局背景
	 *
	 * @return 空布局背景资源id
	 */
	public abstract int getBackground();

	/**
	 * 设置主题ID
	 *
	 * @return 主题资源id
	 */

	public int getThemeId() {
		return R.style.CommonDlgTheme;
	}

	/**
	 * 设置空布局
	 *
	 * @return 空布局资源id
	 */
	public int getBlankLayoutId() {
		return R.layout.hykb_common_dialog_abstract_body;
	}

	/**
	 * 初始化视图控件及布局
	 *
	 * @param savedInstanceState {@link Bundle}
	 */
	public void initView(Bundle savedInstanceState) {

	}

	/**
	 * 在ui展现后执行的初始化方法
	 */
	public void initAfterUI() {
	}

	/**
	 * 初始化dialog弹窗视图
	 */
	public void initUI() {
		// Runs on every onStart. The width comes from getDialogWidth, which is the screen width
		// unless overridden, and the height follows the content.
		if (getDialog() != null) {
			//设置弹窗布局大小
			getDialog().getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			getDialog().setCanceledOnTouchOutside(false);

			//点击返回键，false：不拦截，默认关闭弹窗。true：拦截，不关闭弹窗
			getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						// Both the down and the up event of one back press come here; the
						// callback runs once, on the up event.
						if (event.getAction() == KeyEvent.ACTION_UP) {
							onKeyCodeBackListener();
						}
						// The same value is returned for the down and the up event, so one press
						// is either consumed or let through as a whole.
						return isBanKeyCodeBack();
					}
					return false;
				}
			});
		}
	}

	/**
	 * 监听返回键回调
	 */
	public void onKeyCodeBackListener() {
	}

	/**
	 * 屏蔽返回键
	 *
	 * @return true：屏蔽，false：不屏蔽
	 */
	public boolean isBanKeyCodeBack() {
		return false;
	}


	/**
	 * 设置dialog弹窗的宽度，默认屏幕宽度
	 *
	 * @return dialog宽度，单位px
	 */
	public int getDialogWidth() {
		return ScreenUtils.getScreenWidth(getContext());
	}

	/**
	 * Searches only inside the inflated root, not the whole window, so it finds only views of this
	 * fragment's own layout.
	 */
	public View findViewById(int viewId) {
		return view.findViewById(viewId);
	}

	/**
	 * 判断dialog是否正在显示
	 *
	 * @return 若正在显示则返回true，否则返回false
	 */
	public boolean isShowing() {
		// Reports whether the fragment is added, not whether the dialog window is currently
		// visible.
		return this.isAdded();
	}

	/**
	 * 获取当前上下文
	 *
	 */
	@Override
	public Context getContext() {
		return this.activity != null ? this.activity : getActivity();
	}

	/**
	 * 显示弹窗
	 * @param activity 上下文
	 * @return this
	 */
	public AbstractBlankDialog show(Activity activity) {
		this.activity = activity;
		LogUtils.i(TAG,"dialog show:"+this.getClass().getSimpleName());
		// Calling show again on an instance that is already added only replaces activity and
		// returns.
		if (this.isAdded()) {
			return this;
		}
		//通过反射设置DialogFragment的两个值
		try {
			Class dialogClazz = Class.forName("android.app.DialogFragment");
			Field mDismissedField = dialogClazz.getDeclaredField("mDismissed");
			mDismissedField.setAccessible(true);
			mDismissedField.set(this, false);
			Field mShownByMeField = dialogClazz.getDeclaredField("mShownByMe");
			mShownByMeField.setAccessible(true);
			mShownByMeField.set(this, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 通过manager查找这个dialog存不存在
		Fragment preFragment = activity.getFragmentManager().findFragmentByTag(TAG);
		// If another fragment is already added under this class's tag, that fragment is shown and
		// this instance is never added.
		FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
		if (preFragment != null && preFragment.isAdded()) {
			transaction.show(preFragment);
		} else {
			transaction.add(this, TAG);
		}
		// The commit runs asynchronously, so view and dialog do not exist yet when show returns.
		transaction.commitAllowingStateLoss();
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, getThemeId());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(getBlankLayoutId(), container);
		// A value of zero or less means no background is set, and the layout's own background
		// stays.
		if (getBackground() > 0) {
			view.setBackgroundResource(getBackground());
		}
		initView(savedInstanceState);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		initUI();
		initAfterUI();
	}

	/**
	 * 重写关闭弹窗方法，仅在已添加时关闭
	 */
	@Override
	public void dismiss() {
		// Calling dismiss before show, or after the fragment was removed, does nothing.
		if (this.isAdded()) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void setCancelable(boolean cancelable) {
		// Goes straight to the dialog, so it must only be called once the dialog exists; getDialog
		// is null before onCreateDialog has run.
		getDialog().setCancelable(cancelable);
	}

	public void setCanceledOnTouchOutside(boolean opinion) {
		getDialog().setCanceledOnTouchOutside(opinion);
	}
}

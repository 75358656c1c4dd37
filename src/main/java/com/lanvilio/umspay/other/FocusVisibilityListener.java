/*
 * Ties the card field's clear button to focus: on gaining focus the button is shown only if the
 * field has text. On losing focus both the error and the button are hidden.
 */
package com.lanvilio.umspay.other;

import android.view.View;

import com.lanvilio.umspay.activity.MainActivity;

/**
 * 卡号EditText的焦点监听
 * 根据焦点和内容控制清除按钮的显示
 */

public class FocusVisibilityListener implements View.OnFocusChangeListener {

	final MainActivity activity;

	public FocusVisibilityListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 如果为空隐藏清除按钮并重置错误提示
			if (MainActivity.getInputView(activity).getText().toString().equals(""))
				MainActivity.getClearButton(activity).setVisibility(View.GONE);
			else
				MainActivity.getClearButton(activity).setVisibility(View.VISIBLE);
			// The hint is reset on every focus gain, whether or not the field is empty.
			MainActivity.resetHint(activity);
		} else {
			MainActivity.hideError(activity);
			MainActivity.getClearButton(activity).setVisibility(View.GONE);
		}
	}

}

/*
 * Shows the field's clear button only while its text is non-empty, and clears the activity's
 * pending error on every change. Only onTextChanged acts; the before and after callbacks are left
 * empty, so nothing in the text itself is altered.
 */
package com.lanvilio.umspay.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvilio.umspay.activity.MainActivity;

/**
 * EditText用的TextWatcher
 * 主要为了处理清除按钮在文字为空时不显示
 */

public class ClearButtonWatcher implements TextWatcher {

	final MainActivity activity;

	public ClearButtonWatcher(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 错误提示置为空
		activity.pendingError = null;
		// 如果为空隐藏清除按钮
		if (s.length() == 0) {
			MainActivity.getFieldClearButton(activity).setVisibility(View.GONE);
		} else {
			MainActivity.getFieldClearButton(activity).setVisibility(
					View.VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}

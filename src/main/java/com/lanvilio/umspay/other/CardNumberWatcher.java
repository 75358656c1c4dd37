/*
 * Groups a card-number field into blocks of four characters separated by spaces as the user types,
 * keeps the cursor in place, and updates the clear button, hint and error state on MainActivity.
 * beforeTextChanged saves the old length, onTextChanged saves the new text and flags a reformat,
 * and afterTextChanged rebuilds the text and calls setText. That setText runs the three callbacks
 * again; formatRequested is cleared first and formatAllowed stays false until the end, so the
 * nested pass changes nothing. For instance typing a fifth digit at the end of 1234 gives 12345,
 * shown as 1234 5 with the cursor moved from 5 to 6.
 */
package com.lanvilio.umspay.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvilio.umspay.activity.MainActivity;

/**
 * 银行卡号TextWatcher
 * 每四位数字后自动插入空格，并维护光标位置
 */

public class CardNumberWatcher implements TextWatcher {

	private int previousLength;
	private int lastLength;
	private int currentLength;
	private boolean formatAllowed;
	private boolean formatRequested;
	private String currentText;
	final MainActivity activity;

	public CardNumberWatcher(MainActivity activity) {
		this.activity = activity;
		this.previousLength = 0;
		// Starting below any real length keeps the first check against lastLength from matching.
		this.lastLength = -1;
		this.currentLength = 0;
		this.formatAllowed = true;
		this.formatRequested = false;
		this.currentText = "";
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		// 字符改变前记录卡号长度
		previousLength = text.length();
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		// 错误提示置为空
		activity.pendingError = null;
		// 记录现在的卡号
		currentText = text.toString();
		// 记录现在的卡号长度
		currentLength = text.length();
		// 如果为空隐藏清除按钮并重置错误提示
		if (currentText.equals("")) {
			MainActivity.getClearButton(activity).setVisibility(View.GONE);
			MainActivity.resetHint(activity);
			// 重置activity中记录的输入结果
			activity.pendingResult = null;
		} else {
			MainActivity.hideError(activity);
			MainActivity.getClearButton(activity).setVisibility(View.VISIBLE);
		}
		// 判断字符长度是否改变（即根据规则是否应该添加空格），若改变则标记需要格式化
		if (currentLength != lastLength && currentLength > 3
				&& !formatRequested && formatAllowed) {
			// Texts of three characters or fewer are never reformatted, since no group of four is
			// complete yet.
			lastLength = currentLength;
			formatRequested = true;
			formatAllowed = false;
		}
	}

	@Override
	public void afterTextChanged(Editable text) {
		// 根据标记决定是否增加空格
		if (formatRequested) {
			// 标记是否为增加状态
			boolean isAdding = (currentLength > previousLength);
			// 判断是否需要改变显示卡号，改变标志为否
			formatRequested = false;

			// 首先将任何空格去除
			String temp = "";
			for (int i = 0; i < currentText.length(); i++) {
				// Spaces are stripped first so the digits can be regrouped from scratch wherever
				// the edit happened.
				if (currentText.toCharArray()[i] != ' ')
					temp += currentText.toCharArray()[i];
			}

			// 每四个字符后添加一个空格
			String ans = "";
			for (int i = 0; i < temp.length(); i++) {
				ans += temp.toCharArray()[i];

				// Spaces follow only the 4th, 8th, 12th and 16th characters, so anything past the
				// 16th runs on, e.g. 1234 5678 9012 3456 789.
				if (i == 3 || i == 7 || i == 11 || i == 15) {
					// No trailing space: 1234 stays 1234, and deleting 5 from 1234 5 leaves 1234
					// with the cursor moved from 5 to 4.
					if (i != temp.length() - 1) {
						ans += " ";
					}
				}
			}

			// 记录光标
			int cursorLoc = MainActivity.getInputView(activity)
					.getSelectionEnd();
			// 根据长度判断增加前后光标位置的变化
			boolean dif_flag = text.length() == 5
					|| text.length() == 10
					|| text.length() == 15
					|| text.length() == 20;

			// 对应修改显示卡号内容
			MainActivity.getInputView(activity).setText(ans);
			// 设置光标位置

			// 如果增加前光标位置为卡号末尾
			if (cursorLoc == text.length()) {
				// 光标向后移动一位
				if (currentLength > previousLength)
					MainActivity.getInputView(activity).setSelection(
							cursorLoc + (dif_flag ? 1 : 0));
				// 光标向前移动一位
				else if (currentLength < previousLength)
					MainActivity.getInputView(activity).setSelection(
							(cursorLoc - 1 >= 0) ? cursorLoc - 1 : 0);
				// 光标不变，仍在卡号末尾
				else if (currentLength == previousLength)
					MainActivity.getInputView(activity).setSelection(
							cursorLoc + (dif_flag ? 1 : 0));
			}
			// 如果增加前光标位置有空格（有可能与增加后横向位置仍相同，如某个位置从“123|4”到“1234|”）
			else if ((cursorLoc == 5
					|| cursorLoc == 10
					|| cursorLoc == 15 || cursorLoc == 20)) {
				// 若增加了字符，则光标向后移动一位空一个空格
				if (isAdding) {
					MainActivity.getInputView(activity).setSelection(
							cursorLoc + 1);
				}
				// 若减少了字符，则光标前移一位不空格
				else
					MainActivity.getInputView(activity).setSelection(
							cursorLoc - 1);
			// 如果增加前光标位于中间，且无空格
			} else {
				// 光标向后移动
				if (currentLength > previousLength)
					MainActivity.getInputView(activity).setSelection(
							cursorLoc + (dif_flag ? 1 : 0));
				// 光标向前移动
				else if (currentLength < previousLength)
					MainActivity.getInputView(activity).setSelection(
							(cursorLoc - 1 >= 0) ? cursorLoc - 1 : 0);
				// 光标位置不变
				else if (currentLength == previousLength)
					MainActivity.getInputView(activity).setSelection(cursorLoc);
			}
			// Re-enabled only after setText and setSelection, so the nested callbacks that setText
			// fires cannot start another reformat.
			formatAllowed = true;
			// Holding the formatted length means the next edit reformats only when the length
			// differs from it.
			lastLength = ans.length();
		}
	}
}

/*
 * Builds the card-number screen from its layout and wires its listeners. The card field gets a
 * text watcher and a focus listener, the second field gets a text watcher, and this activity
 * handles clicks on both clear buttons. Static accessors take the activity as an argument and
 * expose its views, and they show the hint or hide the error line, so watchers and tests can reach
 * them from outside. onCreate must run before any accessor, because every view field is null until
 * then.
 */
package com.lanvilio.umspay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanvilio.umspay.other.CardNumberWatcher;
import com.lanvilio.umspay.other.ClearButtonWatcher;
import com.lanvilio.umspay.other.FocusVisibilityListener;
import com.talnora.xh.se.R;

/**
 * 银行卡号输入界面
 * The card-number field with its clear button, hint and error lines, and a second field with its
 * own clear button.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * These two fields are not read or written in this class; the tests set them and expect them
	 * to be null again after typing or clearing.
	 */
	public String pendingError;
	public String pendingResult;
	private EditText cardNumber;
	private EditText field;
	private View clearButton;
	private View fieldClearButton;
	private View hint;
	private View error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.umspay_main);
		cardNumber = (EditText) findViewById(R.id.umspay_card_number);
		field = (EditText) findViewById(R.id.umspay_field);
		clearButton = findViewById(R.id.umspay_card_clear);
		fieldClearButton = findViewById(R.id.umspay_field_clear);
		hint = findViewById(R.id.umspay_card_hint);
		error = findViewById(R.id.umspay_card_error);
		cardNumber.addTextChangedListener(new CardNumberWatcher(this));
		cardNumber.setOnFocusChangeListener(new FocusVisibilityListener(this));
		field.addTextChangedListener(new ClearButtonWatcher(this));
		clearButton.setOnClickListener(this);
		fieldClearButton.setOnClickListener(this);
	}

	/** A clear button empties its field. */
	@Override
	public void onClick(View v) {
		(v == clearButton ? cardNumber : field).setText("");
	}

	public static EditText getInputView(MainActivity activity) {
		return activity.cardNumber;
	}

	public static View getClearButton(MainActivity activity) {
		return activity.clearButton;
	}

	public static View getFieldClearButton(MainActivity activity) {
		return activity.fieldClearButton;
	}

	public static void resetHint(MainActivity activity) {
		activity.hint.setVisibility(View.VISIBLE);
	}

	public static void hideError(MainActivity activity) {
		activity.error.setVisibility(View.GONE);
	}
}

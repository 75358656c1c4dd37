/*
 * Shows a web page inside a frame whose position and size come from the launching intent, with a
 * cancel button in the frame's top end corner. onCreate reads the extras, builds the cancel button
 * and root frame, then calls loadView, which clears cookies, creates the WebView, loads the url
 * and sets the content view. A progress dialog is shown when a page starts loading and dismissed
 * when it finishes. The cancel button, the back key with no history, and a handler message with
 * what 10000 each end in xhActivity.closeWebView followed by finish.
 */
package com.jaldetix.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.talnora.xh.se.R;
import com.jaldetix.xh.xhActivity;

public class LibWebViewActivity extends Activity {
	
	/**
	 * Reassigned in every onCreate, so it points at the newest instance; a message whose what is
	 * 10000 closes that instance.
	 */
	private static Handler handler;
	private String url;
	private WebView mWebView;
	private ProgressDialog mDialog;
	/**
	 * Pixel placement of the web frame, read as ints from the x, y, width and height extras and
	 * cast back to int in loadView.
	 */
	private double leftMargin, topMargin, width, height;
	private WindowManager wm;
	private Drawable cancelIcon;
	private DisplayMetrics dm;	
	private LinearLayout.LayoutParams layoutParams3;
	private FrameLayout.LayoutParams layoutParams, cancelButtonParams;
	
	private FrameLayout rootView ;
	private LinearLayout root;
	private ImageButton cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		cancelButton = new ImageButton(this);
		// Uses the same pair of steps as closeWebView: notify xhActivity, then finish this
		// activity.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				xhActivity.closeWebView();
				LibWebViewActivity.this.finish();
			}
		});
		cancelIcon = getResources().getDrawable(R.drawable.btn_cancel);
		cancelButton.setImageDrawable(cancelIcon);
		cancelButton.setBackgroundColor(Color.TRANSPARENT);
		wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// getExtras must be non-null here; missing int extras read as 0, which would give a
		// zero-sized frame at the top left.
		Bundle bundle = intent.getExtras();
		url = bundle.getString("url");
		leftMargin = bundle.getInt("x");
		topMargin = bundle.getInt("y");
		width = bundle.getInt("width");
		height = bundle.getInt("height");
		
		// The button takes the icon's minimum size; Gravity.END with no vertical gravity pins it
		// to the top end corner of the frame.
		cancelButtonParams = new FrameLayout.LayoutParams( cancelIcon.getMinimumWidth(), cancelIcon.getMinimumHeight(), Gravity.END);
		rootView = new FrameLayout(this);
		// Must run after wm, the size and margin fields, cancelButtonParams and rootView are set.
		loadView();
		
		handler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 10000) {
					LibWebViewActivity.this.closeWebView();
				}
			}
		};
	}

	protected void loadView() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		mDialog = new ProgressDialog(this);
		
		// Chooses which of the two string resources labels the loading dialog; a missing extra
		// reads as false.
		boolean isLunTan = bundle.getBoolean("isLunTan");
		
		if(isLunTan){
			mDialog.setMessage(getResources().getString(R.string.open_luntan)+"...");
		}else{
			mDialog.setMessage(getResources().getString(R.string.open_gonggao)+"...");
		}
		
		url=  bundle.getString("url");

		wm.getDefaultDisplay().getWidth();
		wm.getDefaultDisplay().getHeight();
		// Example: x=20, y=40, width=600, height=800 give a 600 by 800 frame placed 20 px from the
		// left and 40 px from the top.
		layoutParams = new FrameLayout.LayoutParams((int) width, (int) height);
		layoutParams.leftMargin = (int) leftMargin;
		layoutParams.topMargin  = (int) topMargin;
		
		// No gravity lets the margins place the content from the top left.
		layoutParams.gravity = Gravity.NO_GRAVITY;
		
		// Cookies are cleared before the WebView is created, so the first page loads without
		// cookies kept from earlier use.
		removeCookie();
		mWebView = new WebView(this);

		// JavaScript is on, zoom controls are built in, and wide viewport with overview mode fits
		// the page to the frame width.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setSavePassword(false);
		mWebView.requestFocus(View.FOCUS_DOWN);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.loadUrl(url);
		rootView.addView(mWebView);
		rootView.addView(cancelButton, cancelButtonParams);
		// The layout params carry the size and margins taken from the extras, so the whole root
		// frame is placed by them.
		setContentView(rootView, layoutParams);
	}

	/**
	 * A dialog still showing is dismissed before the window goes away so it is not leaked, then
	 * the WebView is destroyed to release it.
	 */
	protected void onDestroy() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		mWebView.destroy();
		super.onDestroy();
	}

	/**
	 * With history the back press only navigates back; otherwise it runs the default handling,
	 * then closes the same way as the cancel button.
	 */
	@Override
	public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
			xhActivity.closeWebView();
			finish();
		}
	}

	class MyWebViewClient extends WebViewClient {

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if ((mDialog != null) && (mDialog.isShowing())) {
				mDialog.dismiss();
			}
		}

		/**
		 * Returning true means the WebView does not load the requested URL itself, and nothing
		 * here loads it, so links clicked in the page do not navigate.
		 */
		public boolean shouldOverrideUrlLoading(WebView view,
				String url) {
			super.shouldOverrideUrlLoading(view, url);
					return true;
		}

		public void onPageStarted(WebView view, String url,
				Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Log.v("fxch", "LibWebViewLoginActivity onPageStarted -> url:"
					+ url);
			// The isFinishing check keeps the dialog from being shown on an activity that is
			// already closing.
			if ((mDialog != null) && (!mDialog.isShowing())
					&& (!isFinishing())) {
				mDialog.show();
			}
		}

		/**
		 * Any SSL error cancels the load instead of proceeding with the page.
		 */
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler,
				SslError error) {
			handler.cancel();
		}
	}
	
	private void lockOrientation(){
		int currentOrientation = getResources().getConfiguration().orientation;
		switch(currentOrientation){
			case Configuration.ORIENTATION_LANDSCAPE:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
		}		
	}
	
	/**
	 * Every key is consumed by returning true; only a back key-down acts, going back in history or
	 * closing the view.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				closeWebView();
			}
		}
		return true;
	}

	/**
	 * Consumes every touch event that reaches the activity without being handled by its views.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public void closeWebView() {
		xhActivity.closeWebView();
		finish();
	}

	private void removeCookie() {
		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
	}
}

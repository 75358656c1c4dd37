/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.jaldetix.utils;

import android.util.Log;

public class LibLogUtil {
	private static final String TAG = "LibLog";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}

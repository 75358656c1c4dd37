/*
 * Reads device facts from Build constants and system services: model, maker, OS name and version,
 * Wi-Fi MAC and a device id. Each getInstance call builds a new helper that holds the application
 * context. getDeviceId tries the telephony id first and falls back to the ANDROID_ID setting,
 * logging through LibLogUtil when the telephony read is refused.
 */
package com.jaldetix.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Reads the device's identity for the game.
 */
public class LibDeviceHelper {
	private final Context context;

	private LibDeviceHelper(Context context) {
		// The application context is kept instead of the caller's, so the helper does not keep an
		// activity alive.
		this.context = context.getApplicationContext();
	}

	public static LibDeviceHelper getInstance(Context context) {
		return new LibDeviceHelper(context);
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getMacAddress() {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// A missing Wi-Fi service and missing connection info both give null instead of an
		// exception.
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null ? null : info.getMacAddress();
	}

	public String getFactory() {
		return Build.MANUFACTURER;
	}

	/** The telephony device id; ANDROID_ID where there is none or it may not be read. */
	public String getDeviceId() {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				id = tm.getDeviceId();
			}
		} catch (SecurityException e) {
			LibLogUtil.e("device id refused: " + e.getMessage());
		}
		// This covers both a null id (no telephony service, or a refused read) and an empty one.
		if (TextUtils.isEmpty(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id;
	}

	public String getOSName() {
		return "android";
	}

	public String getOSVersion() {
		return Build.VERSION.RELEASE;
	}
}

/*
 * Process-wide static storage for account, device, payment and role values. Other code sets and
 * reads these fields through static getters and setters, or directly since they are public.
 * DzzReceiver reads packageName to find the app's tasks. The fields are plain statics with no
 * synchronization and start as null, or 0 for the int fields, until something assigns them. getMac
 * is an instance method that reads the wlan0 hardware address from sysfs rather than returning the
 * stored mac field.
 */
package com.jaldetix.xh;

import android.app.Application;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class UserInfo extends Application {
	public static String uid = null;

	public static String appkey = "YOUR_APP_KEY";

	public static String token;

	public static String channelId;

	public static String accountName;

	public static String obbFileName;
	
	/**
	 * Must be set before DzzReceiver.checkRunning runs, or no task will match.
	 */
	public static String packageName;

	public static String MODEL;

	public static String osVersion;

	public static String osName;

	public static String mac;

	public static String imei;

	public static String ip;

	public static String duration;

	public static String platform;

	public static String freeMem;

	public static String totalMem;

	public static String factory;
	public static String vipLevel;

	public static String gotyeUrl;

	/**
	 * The int fields default to 0 until set.
	 */
	public static int price;
	public static int amount;
	public static String description;
	public static String productId;
	public static String productName;
	public static String currency;
	public static String channelUserId;
	public static String timeStamp;
	public static String pushToken;

	public static String roleName ;
	public static String roleId ;
	public static String roleLevel;
	public static String ghName;
	
	@Override
	public void onCreate() {

		super.onCreate();
	}

	public static String getGotyeUrl() {
		return gotyeUrl;
	}
	

	public static void setGotyeUrl(String url) {
		gotyeUrl = url;
	}

	public static String getTotalMem() {
		return totalMem;
	}

	public static void setTotalMem(String tm) {
		totalMem = tm;
	}

	public static String getFreeMem() {
		return freeMem;
	}

	public static void setFreeMem(String fm) {
		freeMem = fm;
	}

	public static String getPlatform() {
		return platform;
	}

	public static void setPlatform(String p) {
		platform = p;
	}

	/**
	 * Requires duration to be set; a null value throws NullPointerException here. Both branches
	 * return a string equal to duration.
	 */
	public static String getDuration() {
		if (duration.equalsIgnoreCase("0"))
			return "0";
		else
			return duration;

	}

	public static void setDuration(String d) {
		duration = d;
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String t) {
		token = t;
	}

	public static String getChannelId() {
		return channelId;
	}

	public static void setChannelId(String channelid) {
		channelId = channelid;
	}

	public static String getAccountName() {
		return accountName;
	}

	public static void setAccountName(String name) {
		accountName = name;
	}

	public static String getUid() {
		return uid;
	}

	public static void setUid(String uidstr) {
		uid = uidstr;
	}

	public static String getMODEL() {
		return MODEL;
	}

	public static void setMODEL(String m) {
		MODEL = m;
	}

	public static String getOsVersion() {
		return osVersion;
	}

	public static void setOsVersion(String os) {
		osVersion = os;
	}

	public static String getOsName() {
		return osName;
	}

	public static void setOsName(String osname) {
		osName = osname;
	}

	public static void setMac(String _mac) {
		mac = _mac;
	}

	/**
	 * Returns the first line of the wlan0 address file, trimmed. It returns null if the file
	 * yields no line or an IOException occurs, and it never touches the static mac field.
	 */
	public String getMac() {
		String macSerial = null;
		String str = "";
		InputStreamReader isr;
		LineNumberReader input;
		try {
			// Runs cat as a separate process and reads its standard output.
			Process pp = Runtime.getRuntime().exec(
					"cat /sys/class/net/wlan0/address ");
			isr = new InputStreamReader(pp.getInputStream());
			input = new LineNumberReader(isr);
			// Ends after the first non-null line or at end of stream.
			for (; null != str;) {
				str = input.readLine();
				if (str != null) {
					macSerial = str.trim();// 去空格
					break;
				}
			}
			input.close();
			// Destroying the process after reading frees it even if cat has not exited.
			pp.destroy();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return macSerial;
	}
}

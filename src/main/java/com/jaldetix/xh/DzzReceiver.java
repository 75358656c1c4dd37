/*
 * Posts a notification for an incoming "android.alarm.noti.action" broadcast, but only when none
 * of the tasks in the system's running task list belongs to this app. onReceive calls checkRunning
 * first, which scans ActivityManager's task list and sets the two static flags, and then reads
 * those flags at once. The flags keep only the result of the latest scan. addAppNotify builds a
 * self-cancelling notification that opens xhActivity, keyed by the intent's id extra.
 */
package com.jaldetix.xh;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnora.xh.se.R;

import java.util.List;

public class DzzReceiver extends BroadcastReceiver{
	
	private static final String TAG = "DzzReceiver";
	
	/**
	 * True when the first task in the list, the most recent one, has a top or base activity from
	 * UserInfo.packageName.
	 */
	static boolean isRunning = false;
	/**
	 * True when any of up to 100 listed tasks has a top or base activity from
	 * UserInfo.packageName.
	 */
	static boolean isBackGround = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		Bundle bundle = intent.getExtras();
		if("android.alarm.noti.action".equals(intent.getAction())){
			String body = intent.getStringExtra("body");
			int interval = intent.getIntExtra("Interval", 4000);
			
			// Used as the notification id, so a later broadcast with the same id replaces the
			// earlier notification; without the extra it defaults to 0.
			int id = intent.getIntExtra("id", 0);
			
			checkRunning(context);
			
			// Any task that sets isRunning also sets isBackGround in the loop, so in practice this
			// posts only when no listed task belongs to the app.
			if(!isRunning && !isBackGround){
				addAppNotify(context,body,id);
			}
		}
	}
	
	public static void addAppNotify(Context context,String body,int id){

		NotificationManager mNM = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification myNF = new Notification(R.drawable.icon, body,
				System.currentTimeMillis());

		myNF.defaults = Notification.DEFAULT_SOUND;

	
		CharSequence title = context.getString(R.string.app_name);

		myNF.flags = Notification.FLAG_AUTO_CANCEL;

		// 通知栏的notification窗口被点击出发的INTENT
		Intent notify = new Intent(context, xhActivity.class);

		// NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP reuses an
		// existing xhActivity and drops activities above it.
		notify.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// The id is the request code, so each notification id gets its own PendingIntent, and
		// FLAG_UPDATE_CURRENT refreshes one that already exists.
		PendingIntent contentIntent = PendingIntent.getActivity(context, id,
				notify, PendingIntent.FLAG_UPDATE_CURRENT);

		myNF.setLatestEventInfo(context, title, body, contentIntent);

		// 通过通知管理器发送通知，id为该通知的标识
		mNM.notify(id, myNF);
	}

	
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
		}
		return sb.toString();
	}
	
	// 检测后台是否运行
		public static void checkRunning(Context context) {
			// 获取所有正在运行的APP程序
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// 获取本APP的包名
			String myPackageName = UserInfo.packageName;

			// 通过ActivityManager 的getRunningTasks方法获取系统正在运行的所有task任务列表
			List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
			// UserInfo.packageName must be set beforehand; if it is null, equals returns false and
			// no task matches.
			if (!list.isEmpty() && (list.get(0).topActivity.getPackageName().equals(myPackageName)
					|| list.get(0).baseActivity.getPackageName().equals(myPackageName))) {
				isRunning = true;
			} else {
				isRunning = false;
			}
			// 找到本应用对应的task
			isBackGround = false;
			// The loop stops at the first matching task; if the list is empty, the flag stays
			// false.
			for (int i = 0; i < list.size(); i++) {
				ActivityManager.RunningTaskInfo taskInfo = list.get(i);
				Log.e("Class", taskInfo.topActivity.getClassName());
				if (taskInfo.topActivity.getPackageName().equals(myPackageName)
						|| taskInfo.baseActivity.getPackageName()
								.equals(myPackageName)) {
					isBackGround = true;
					break;
				} else {
					isBackGround = false;
				}
			}
		}

}

/*
 * Schedules delayed notifications by id. onStart handles three ops from the intent extras:
 * "create" stores content with a due time, "cancel" drops one entry and its notification, and
 * "clear" drops all of them. A worker thread started in onCreate wakes every 5 seconds, posts each
 * due entry and removes it. The Hashtable is shared by the main thread and the worker. onDestroy
 * only clears the loop flag, so the worker stops after its current sleep.
 */
package com.jaldetix.xh;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.talnora.xh.se.R;

import java.util.Enumeration;
import java.util.Hashtable;

public class MessageService extends Service {

	private MessageService mMessageService = null;
	private Hashtable<Integer, MessageInfo> messageInfo;
	private MessageThread messageThread = null;
	private NotificationManager mNotificationManager = null;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		mMessageService = this;
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		messageInfo = new Hashtable<Integer, MessageInfo>();
		messageThread = new MessageThread();
		messageThread.isRunning = true;
		messageThread.start();
		
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The intent can be null when the system restarts the service. The extras and the "op"
		// string are expected to be present.
		if(intent != null){
			Bundle bundle = intent.getExtras();
			
			String op = bundle.getString("op");
			if(op.equals("create")){
				MessageInfo messageInfo = new MessageInfo();
				messageInfo.content = bundle.getString("content");
				// The delay is in seconds and is computed as a long. For example, time=30 gives
				// now + 30000 ms.
				messageInfo.time = System.currentTimeMillis() + bundle.getInt("time") * 1000L;
				// Creating with an id that is still pending replaces its content and due time.
				this.messageInfo.put(bundle.getInt("id"), messageInfo);
			}else if(op.equals("cancel")){
				int id = bundle.getInt("id");
				this.messageInfo.remove(id);
				mNotificationManager.cancel(id);
			}else if(op.equals("clear")){
				this.messageInfo.clear();
				mNotificationManager.cancelAll();
			}
		}
	}

	@Override
	public void onDestroy() {
		messageThread.isRunning = false;
		super.onDestroy();
	}
	
	class MessageThread extends Thread{
		public boolean isRunning = true;
		@Override
		public void run() {
			while(isRunning){
				try {
					// A due message therefore fires up to about 5 seconds late.
					sleep(5000);
					long currentTime = System.currentTimeMillis();
					// Hashtable's key Enumeration is not fail-fast, so entries can be removed
					// during this walk.
					Enumeration<Integer> keys = messageInfo.keys();
					while(keys.hasMoreElements()){
						Integer key = keys.nextElement();
						MessageInfo info = messageInfo.get(key);
						if(info != null){
							if(currentTime >= info.time){	//触发时间已经到达
								Notification n = new Notification(R.drawable.icon, info.content, currentTime);
								n.defaults = Notification.DEFAULT_ALL;
								Intent appIntent = new Intent(mMessageService, xhActivity.class);
								appIntent.setAction(Intent.ACTION_MAIN);
								appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
								// Every message uses request code 0, so they all share one
								// PendingIntent.
								PendingIntent pi = PendingIntent.getActivity(mMessageService, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
								n.setLatestEventInfo(mMessageService, info.content, "", pi);
								if(n != null){
									// Using the key as the notification id lets a later "cancel"
									// op with the same id remove the notification.
									mNotificationManager.notify(key, n);
								}
								// Removing the entry makes each message fire only once.
								messageInfo.remove(key);
							}
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private class MessageInfo{
		public String content;
		public long time;
	}
	
}

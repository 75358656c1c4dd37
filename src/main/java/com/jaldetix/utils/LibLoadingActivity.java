package com.jaldetix.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnora.xh.se.R;

import java.util.Timer;
import java.util.TimerTask;

public class LibLoadingActivity extends Activity{
	private ProgressBar progressbar;
	private static String TAG = "LoadingView";
	private static Handler handler;
	/**
	 * Static and reset to true in each onCreate; hideLoading sets it false to stop progress
	 * updates.
	 */
	private static boolean isLoading;
	private TextView downloadTips;
	private int clo = 0;//文字颜色
	private Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressbar);
		progressbar = (ProgressBar) findViewById(R.id.progressBar);
		downloadTips = (TextView) findViewById(R.id.downloadTips);
		progressbar.setIndeterminate(false); // false表示精确显示进度
		progressbar.setMax(100); // 设置最大值
		progressbar.setProgress(1); // 设置进度  
		isLoading = true;
		//添加线程与循环逻辑 实现文字闪烁
		timer=new Timer();
		TimerTask blinkTask=new TimerTask() {
			public void run (){
				runOnUiThread(new Runnable(){
					public void run() {
						if(clo==0){
							clo=1;
							// With the 1000 ms period the tips blink, two seconds per cycle.
							downloadTips.setTextColor(Color.TRANSPARENT);
						}else{
							clo=0;
							downloadTips.setTextColor(0xff00d2ff);
						}
					}
				});
			};
			//绑定 计时器  参数1：多少毫秒后启动  参数2：间隔多少毫秒再次执行
		};
		timer.schedule(blinkTask, 10, 1000);
		//主线程Handler
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					progressbar.setProgress(100); // 设置进度  
					Log.e(TAG, "关闭");
					isLoading = false;
					LibLoadingActivity.this.finish();
					break;
				}
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 101 steps of 180 ms, about 18 seconds, then the activity finishes itself. Once
				// isLoading is false the sleep is skipped and the loop reaches 100 at once.
				for (int i = 0; i <= 100; i++) {
					// isLoading 为true 时更新进度
					try {
						// 设置progressBar 的显示信息
						if (isLoading) {
							Log.e(TAG, "update");
							progressbar.setProgress(i);
							Thread.sleep(180);
						}
						if(i==100){
							isLoading = false;
							LibLoadingActivity.this.finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
	/**
	 * 关闭Loading界面
	 */
	public static void hideLoading(){
		// Needs onCreate to have run, since handler is assigned there.
		Log.e(TAG, "关闭加载界面");
		isLoading = false;
		Message msg=new Message();
		msg.what=1;
		//主线程发送消息，并接收消息执行
		handler.sendMessage(msg );
	}
}

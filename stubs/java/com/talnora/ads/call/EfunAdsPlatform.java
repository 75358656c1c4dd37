// Stand-in for the publisher's ads service host: runs the listener named by the string
// efunS2SListener for the activity it is given, and follows that activity's stop and destroy.
package com.talnora.ads.call;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;

public class EfunAdsPlatform {

    public static void initEfunAdsS2S(final Activity activity) {
        EfunAdsManager.activity = activity;
        final S2SListener listener;
        try {
            listener = (S2SListener) Class.forName(EfunResourceUtil.findStringByName(activity, "efunS2SListener"))
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            EfunLogUtil.logW("no S2SListener: " + e);
            return;
        }
        listener.s2sResultRunOnlyOne(activity);
        SharedPreferences prefs = activity.getSharedPreferences("efun_ads", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("installed", false)) {
            prefs.edit().putBoolean("installed", true).commit();
            listener.onlyOnceForADS(activity, activity.getIntent(), 0);
        }
        listener.s2sRunEvery(activity, activity.getIntent(), 0);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity stopped) {
                if (stopped == activity) {
                    listener.s2sonStopServic(activity, activity.getIntent());
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    listener.s2sonDestroy(activity);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}

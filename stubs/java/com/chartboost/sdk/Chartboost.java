// Stand-in for the Chartboost ad SDK (an ad service not rebuilt here): records its calls.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Chartboost {
    private static final Chartboost INSTANCE = new Chartboost();
    public static final List<String> calls = new ArrayList<String>();

    public static Chartboost sharedChartboost() {
        return INSTANCE;
    }

    public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
        calls.add("onCreate " + appId + " " + appSignature);
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void startSession() {
        calls.add("startSession");
    }

    /**
     * Only records the call; unlike the Chartboost SDK, no interstitial ad is loaded or shown.
     */
    public void showInterstitial() {
        calls.add("showInterstitial");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }
}

// Stand-in for the AppsFlyer attribution SDK (an ad service not rebuilt here): records its calls.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppsFlyerLib {
    public static final List<String> calls = new ArrayList<String>();

    public static void setAppsFlyerKey(String key) {
        calls.add("setAppsFlyerKey " + key);
    }

    public static void setAppUserId(String userId) {
        calls.add("setAppUserId " + userId);
    }

    public static void setCurrencyCode(String currencyCode) {
        calls.add("setCurrencyCode " + currencyCode);
    }

    public static void sendTracking(Context context) {
        calls.add("sendTracking");
    }
}

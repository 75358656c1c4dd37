// Stand-in for the publisher's AppsFlyer wrapper: records the game's tracking events.
package com.talnora.ads.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EfunAF {
    private static final EfunAF INSTANCE = new EfunAF();
    public final List<String> events = new ArrayList<String>();

    public static EfunAF getInstance() {
        return INSTANCE;
    }

    public void addGameTrackingEvent(Context context, String event) {
        events.add(event);
    }
}

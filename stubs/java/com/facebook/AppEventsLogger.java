// Stand-in for the Facebook app-events SDK (an ad service not rebuilt here): records its calls.
package com.facebook;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<String> calls = new ArrayList<String>();

    public static void activateApp(Context context, String applicationId) {
        calls.add("activateApp " + applicationId);
    }
}

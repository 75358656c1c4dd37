// Stand-in for the publisher SDK's log helper: writes to Android's log under the tag "efunLog".
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {
    private static final String TAG = "efunLog";

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static void logW(String msg) {
        Log.w(TAG, msg);
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }
}

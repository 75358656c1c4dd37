// Stand-in for the publisher's ads manager: holds the activity the ads host was started with.
package com.talnora.ads.call;

import android.app.Activity;

public class EfunAdsManager {
    static Activity activity;

    public static Activity getActivity() {
        return activity;
    }
}

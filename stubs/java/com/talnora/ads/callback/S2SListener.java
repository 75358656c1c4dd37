// Stand-in for the publisher's ads-service callback: what the ads host calls on the game's listener.
package com.talnora.ads.callback;

import android.content.Context;
import android.content.Intent;

public interface S2SListener {
    void onlyOnceForADS(Context context, Intent intent, int startId);

    void s2sResultRunOnlyOne(Context context);

    void s2sRunEvery(Context context, Intent intent, int flags);

    void s2sonDestroy(Context context);

    void s2sonStopServic(Context context, Intent intent);
}

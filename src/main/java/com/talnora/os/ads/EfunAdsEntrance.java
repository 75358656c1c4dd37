package com.talnora.os.ads;

import android.content.Context;
import android.content.Intent;

/**
 * Runs the ad SDKs of AdvertUtil for the ads service's callbacks.
 */
public class EfunAdsEntrance {
    private static final EfunAdsEntrance INSTANCE = new EfunAdsEntrance();

    public static EfunAdsEntrance getInstance(Context context) {
        return INSTANCE;
    }

    /** The install's conversion, which the ads service reports on its first run only. */
    public void efunOnlyOnceForADS(Context context, Intent intent, int startId) {
        AdvertUtil.AdsAdwords.Adwords(context);
    }

    public void efunS2SRunEvery(Context context) {
        AdvertUtil.AdsFacebook.facebook(context);
        AdvertUtil.AdsAppflyer.appFlyer(context);
        AdvertUtil.AdsChartboost.init();
    }

    public void efunS2SonDestroy(Context context) {
        AdvertUtil.AdsChartboost.destory();
    }

    public void efunS22onStopServic(Context context, Intent intent) {
        AdvertUtil.AdsChartboost.stopService();
    }
}

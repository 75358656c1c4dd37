/*
 * Starts third-party tracking and ad libraries using ids read from string resources looked up by
 * name. Each helper fetches its ids with EfunResourceUtil.findStringByName and returns before any
 * library call when a required value is empty, so an app can leave a library unconfigured. The
 * Chartboost helper keeps one static instance: init must run first while EfunAdsManager has an
 * activity, and destory and stopService do nothing unless init got far enough to set it.
 */
package com.talnora.os.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.talnora.ads.call.EfunAdsManager;
import com.talnora.core.tools.EfunResourceUtil;
import com.facebook.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

public class AdvertUtil {

    public static class AdsFacebook {
        public static void facebook(Context context) {
            String app_id = EfunResourceUtil.findStringByName(context,
                    "efunFBApplicationId");
            // A missing or empty Facebook id means the app is never activated with the logger.
            if (TextUtils.isEmpty(app_id)) {
                return;
            }
            AppEventsLogger.activateApp(context, app_id);
        }
    }

    public static class AdsAppflyer {
        public static void appFlyer(Context context) {
            String app_id = EfunResourceUtil.findStringByName(context,
                    "efunAppflyerAppId");
            if (TextUtils.isEmpty(app_id)) {
                return;
            }
            // The key must be set before sendTracking, which is called last.
            AppsFlyerLib.setAppsFlyerKey(app_id);
            // Every install reports this same literal user id, and USD as the currency.
            AppsFlyerLib.setAppUserId("My-Unique-ID");
            AppsFlyerLib.setCurrencyCode("USD");
            // The application context is passed, not the caller's context, which may be an
            // activity.
            AppsFlyerLib.sendTracking(context.getApplicationContext());
        }

    }

    public static class AdsAdwords {
        public static void Adwords(Context context) {

            String app_id = EfunResourceUtil.findStringByName(context,
                    "efunGoogleAdsConversionId");
            String app_lable = EfunResourceUtil.findStringByName(context,
                    "efunGoogleAdsLable");
            // Both the conversion id and the label are required; if either is empty, nothing is
            // reported.
            if (TextUtils.isEmpty(app_id) || TextUtils.isEmpty(app_lable)) {
                return;
            }
            AdWordsConversionReporter.reportWithConversionId(context, app_id,
                    app_lable, "0", false);
        }
    }

    public static class AdsChartboost {

        /**
         * Shared by init, destory and stopService; it stays null until init passes the activity
         * and resource checks.
         */
        private static Chartboost cb;

        public static void init() {
            // The same activity from EfunAdsManager is passed to every Chartboost call below.
            if (EfunAdsManager.getActivity() != null) {
                String cb_app_id = EfunResourceUtil.findStringByName(
                        EfunAdsManager.getActivity(), "efunChartBoostAppId");
                String cb_app_signature = EfunResourceUtil.findStringByName(
                        EfunAdsManager.getActivity(),
                        "efunChartBoostAppSignature");
                if (TextUtils.isEmpty(cb_app_id)
                        || TextUtils.isEmpty(cb_app_signature)) {
                    return;
                }
                // Calls follow the activity lifecycle order (create, then start), then open a
                // session and request an interstitial at once.
                cb = Chartboost.sharedChartboost();
                cb.onCreate(EfunAdsManager.getActivity(), cb_app_id, cb_app_signature, null);
                if (cb != null) {
                    cb.onStart(EfunAdsManager.getActivity());
                }
                cb.startSession();
                cb.showInterstitial();

            } else {
                Log.i("efunLog", "chartboost context is null");
            }
        }

        /**
         * Forwards teardown only when init has created the instance.
         */
        public static void destory() {
            if (cb != null) {
                cb.onDestroy(EfunAdsManager.getActivity());
            }
        }

        public static void stopService() {
            if (cb != null) {
                cb.onStop(EfunAdsManager.getActivity());
            }
        }

    }

}

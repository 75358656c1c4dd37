/*
 * Checks what launching the game sets up: the device fields in UserInfo, the hash key log, the
 * calls made to the ad and tracking libraries, and the push configuration. Further tests cover
 * relaunching, the expansion file path and channel settings that are left empty.
 */
package com.jaldetix.xh;

import android.os.Build;
import android.os.Environment;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.facebook.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.jaldetix.engine.Host;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.pushnotification.task.EfunPushManager;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartupChainTest extends AppTest {

    @Test
    public void startRunsDeviceInfoSdkAndAds() {
        assertEquals(Build.MODEL, UserInfo.MODEL);
        assertEquals(Build.MANUFACTURER, UserInfo.factory);
        assertEquals(Build.VERSION.RELEASE, UserInfo.osVersion);
        assertEquals("android", UserInfo.osName);
        // This is the same string Host.prepare stores as ANDROID_ID, so the device id is taken
        // from that setting.
        assertEquals("9774d56d682e549c", UserInfo.imei);
        assertNotNull(UserInfo.freeMem);
        assertEquals("2", UserInfo.platform);
        assertEquals("2", UserInfo.channelId);
        assertEquals("com.talnora.xh.se", UserInfo.packageName);

        assertTrue(logged("efunLog", "hashkey="));
        assertEquals(List.of("activateApp YOUR_FB_APPLICATION_ID"), AppEventsLogger.calls);
        assertEquals(List.of("setAppsFlyerKey YOUR_APPSFLYER_APP_ID", "setAppUserId My-Unique-ID",
                "setCurrencyCode USD", "sendTracking"), AppsFlyerLib.calls);
        assertEquals(List.of("onCreate YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE", "onStart",
                "startSession", "showInterstitial"), Chartboost.calls);
        assertEquals(List.of("reportWithConversionId YOUR_ADS_CONVERSION_ID YOUR_ADS_LABEL 0 false"),
                AdWordsConversionReporter.calls);
        assertEquals(Map.of("gameCode", "YOUR_GAME_CODE", "preUrl", "http://localhost:8080/game/",
                "spareUrl", "http://localhost:8081/game/", "pushUrl", "http://localhost:8082/push/",
                "pushSpareUrl", "", "appPlatform", "YOUR_APP_PLATFORM"), EfunPushManager.getInstance().getStartedConfig());
        // The push config was started and no "urlbean is null" log appeared, so the URLs were
        // found.
        assertFalse(logged("efunLog", "urlbean is null"));

        // Clearing the list first leaves only the calls made while stopping and destroying.
        Chartboost.calls.clear();
        controller.pause().stop().destroy();
        assertEquals(List.of("onStop", "onDestroy"), Chartboost.calls);
    }

    @Test
    public void secondStartDoesNotReportTheConversionAgain() throws Exception {
        controller.pause().stop().destroy();
        Host.launch();
        // After a relaunch the conversion count stays at 1 while activateApp is logged a second
        // time, so only the conversion report is limited to the first start.
        assertEquals(1, AdWordsConversionReporter.calls.size());
        assertEquals(2, AppEventsLogger.calls.size());
    }

    @Test
    public void obbPathOnlyWhenTheExpansionFileIsThere() throws Exception {
        assertEquals("", xhActivity.getObbPath());
        // The expansion file is expected at Android/obb/<package>/main.1.<package>.obb on external
        // storage, and one byte of content is enough.
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.talnora.xh.se/main.1.com.talnora.xh.se.obb");
        obb.getParentFile().mkdirs();
        Files.write(obb.toPath(), new byte[]{1});
        // The app is relaunched after the file is written, and only then is the path expected.
        controller.pause().stop().destroy();
        Host.launch();
        assertEquals(obb.getPath(), xhActivity.getObbPath());
    }

    @Test
    public void emptyChannelSettingsFallBack() {
        // With no channel settings, pay-from and partner fall back to "efun" and the channel is
        // disabled.
        assertEquals("efun", AppUiConfiguration.getChannelPayFrom(game));
        assertEquals("efun", AppUiConfiguration.getChannelPartner(game));
        assertFalse(AppUiConfiguration.getChannelEnable(game));
    }
}

/*
 * Base for the app tests. Before each test, it resets static state that an earlier test in the
 * same JVM may have left: UserInfo ids, the assigned language and the call logs of the ad
 * libraries. It then prepares and launches the game through Host. Subclasses get the launched
 * xhActivity and the messages received by the engine shadow. They also get helpers to search logs,
 * drain the main looper, bring up the next started activity and run a full login.
 */
package com.jaldetix.xh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.facebook.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.jaldetix.engine.Host;
import com.jaldetix.engine.ShadowXhActivity;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.os.control.Controls;
import com.talnora.os.ui.PageContainer;
import com.talnora.xh.se.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Launches the game as the launcher does, with the process-wide state of an earlier test dropped. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<? extends Activity> controller;
    protected xhActivity game;
    protected final List<String> received = ShadowXhActivity.received;

    @Before
    public void launchGame() throws Exception {
        // The chained assignment sets all three static UserInfo fields to null.
        UserInfo.uid = UserInfo.token = UserInfo.obbFileName = null;
        Controls.instance().setAssignLanguage(null);
        // Each of these call lists lives across tests, so each is cleared here or it would still
        // hold calls from earlier tests.
        for (List<?> calls : List.of(AppsFlyerLib.calls, Chartboost.calls, AppEventsLogger.calls,
                AdWordsConversionReporter.calls, EfunAF.getInstance().events)) {
            calls.clear();
        }
        Host.prepare();
        controller = Host.launch();
        game = (xhActivity) controller.get();
    }

    protected static boolean logged(String tag, String text) {
        // Matches by substring, so the text can be any part of a logged message under that tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the game started, which must be of that class, brought up. */
    protected <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        // The test fails if the game started a different class; if nothing was started, the intent
        // is null and getComponent throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The engine asks for a login and the player signs in on the login page. */
    protected PageContainer login(String account, String password) {
        xhActivity.loginSDK();
        // Drains the looper, so any start of the login page posted by loginSDK is recorded before
        // startNext reads it.
        idle();
        PageContainer page = startNext(PageContainer.class);
        ((EditText) page.findViewById(R.id.efun_account)).setText(account);
        ((EditText) page.findViewById(R.id.efun_password)).setText(password);
        page.findViewById(R.id.efun_login).performClick();
        // Drains the looper again, so any work posted by the login request runs before the page is
        // returned to the test.
        idle();
        return page;
    }
}

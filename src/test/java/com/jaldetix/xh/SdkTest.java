/*
 * Covers the SDK calls made after the login and zone entry that the @Before step performs for
 * every test: platform parameters and life-cycle state, Facebook invites, sharing, level events,
 * and quitting. Because of that step, the engine's received list always starts with
 * "loginSuccess".
 */
package com.jaldetix.xh;

import android.app.Activity;
import android.content.Intent;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.app.entrance.PlatformManager;
import com.talnora.invite.entry.EfunFBInviteEntry;
import com.talnora.os.sdk.listeners.SdkListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SdkTest extends AppTest {

    @Before
    public void loginAndEnterZone() {
        login("player", "secret");
        xhActivity.setZone("z1", "Zone 1");
        xhActivity.setUserInfo("r1", "Hero", "10", "2", "guild", "USD");
        idle();
    }

    @Test
    public void platformFollowsTheGame() {
        // The map is compared whole, so any added or missing key fails the test; creditId and
        // roleId both take the role id "r1".
        Map<String, Object> params = PlatformManager.getInstance().getParams();
        assertEquals(Map.ofEntries(Map.entry("creditId", "r1"), Map.entry("efunLevel", "10"),
                Map.entry("gameCode", "YOUR_GAME_CODE"), Map.entry("language", "EN"), Map.entry("payFrom", "efun"),
                Map.entry("remark", "extData"), Map.entry("roleId", "r1"), Map.entry("serverCode", "z1"),
                Map.entry("sign", SdkListener.plat_sign), Map.entry("timestamp", SdkListener.plat_timeStamp),
                Map.entry("uid", UserInfo.uid), Map.entry("appKey", "YOUR_APP_KEY"), Map.entry("loginType", "efun"),
                Map.entry("platformType", "YOUR_APP_PLATFORM"), Map.entry("area", "en")), params);
        assertEquals("shown", PlatformManager.getInstance().getState());
        // The platform state follows the activity: pause gives "paused", resume gives "shown", and
        // killEfun gives "destroyed".
        controller.pause();
        assertEquals("paused", PlatformManager.getInstance().getState());
        controller.resume();
        assertEquals("shown", PlatformManager.getInstance().getState());
        xhActivity.killEfun();
        idle();
        assertEquals("destroyed", PlatformManager.getInstance().getState());
    }

    @Test
    public void inviteGoesToFacebookAndCloses() {
        // Counting from the earlier size keeps the check valid even if invites already holds
        // entries.
        int before = EfunFBInviteEntry.invites.size();
        xhActivity.efunIntitation();
        idle();
        assertEquals(before + 1, EfunFBInviteEntry.invites.size());
        // Each invite entry holds, in order, the uid, language, role id, role name, zone and user
        // name.
        assertEquals(List.of(UserInfo.uid, "EN", "r1", "Hero", "z1", "player"), EfunFBInviteEntry.invites.get(before));
    }

    private ShadowActivity.IntentForResult share() {
        xhActivity.openShare("title", "A fight", "http://localhost/pic.png");
        idle();
        ShadowActivity.IntentForResult share = shadowOf(game).getNextStartedActivityForResult();
        // Request code 2 identifies the share result when it comes back to the activity.
        assertEquals(2, share.requestCode);
        return share;
    }

    @Test
    public void sharedResultReachesTheEngine() {
        Intent intent = share().intent;
        assertEquals("https://game-page.example/share", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("KO Fighter", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://localhost/pic.png", intent.getStringExtra("picture"));
        assertEquals("A fight", intent.getStringExtra("description"));
        // Result code 10000 is reported as a share success, while RESULT_CANCELED in the next test
        // adds nothing.
        shadowOf(game).receiveResult(intent, 10000, null);
        assertEquals(List.of("loginSuccess", "onShareSuccess"), received);
    }

    @Test
    public void otherShareResultIsAFailure() {
        shadowOf(game).receiveResult(share().intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("loginSuccess"), received);
    }

    @Test
    public void levelFiveFinishesTheGuide() {
        // Only level "5" sends newRole_finishguide, and level "6" below sends nothing; both levels
        // update UserInfo.roleLevel.
        xhActivity.sendLvlMsg("r1", "Hero", "5", "p1", "Party", "0");
        idle();
        assertEquals("5", UserInfo.roleLevel);
        assertEquals(List.of("newRole_finishguide"), EfunAF.getInstance().events);
    }

    @Test
    public void otherLevelTracksNothing() {
        xhActivity.sendLvlMsg("r1", "Hero", "6", "p1", "Party", "0");
        idle();
        assertEquals("6", UserInfo.roleLevel);
        assertTrue(EfunAF.getInstance().events.isEmpty());
    }

    @Test
    public void quitAndExit() {
        xhActivity.sdkExit();
        idle();
        // sdkExit only asks the engine to show its quit prompt, and exitGame afterwards finishes
        // the activity.
        assertEquals(List.of("loginSuccess", "onShowQuit"), received);
        xhActivity.exitGame();
        idle();
        assertTrue(game.isFinishing());
        // Running the life cycle through to destroy is what takes the platform to "destroyed" and
        // stops MessageService.
        controller.pause().stop().destroy();
        assertEquals("destroyed", PlatformManager.getInstance().getState());
        assertEquals(MessageService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
    }
}

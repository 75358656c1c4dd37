/*
 * Drives the login page end to end: each test starts a login from the game activity, works the
 * PageContainer page, and checks what reaches the engine through the received list and the ids the
 * activity then reports. A successful login finishes the page and fixes the user id. A refused
 * account keeps the page open with a coded message. Pressing back and sending a mismatched sign
 * both lead to a new page, with nothing sent to the engine.
 */
package com.jaldetix.xh;

import android.widget.TextView;

import com.talnora.os.control.SdkManager;
import com.talnora.os.sdk.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.xh.se.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void loginThroughThePageReachesTheEngine() {
        PageContainer page = login("alice", "secret");
        assertTrue(page.isFinishing());
        assertEquals(List.of("loginSuccess"), received);
        // The activity's user id and token come from the login result: the uid held in UserInfo
        // and the platform sign.
        assertEquals(UserInfo.uid, xhActivity.getUserId_2());
        assertEquals(SdkListener.plat_sign, xhActivity.getToken());
        assertEquals("alice", SdkListener.plat_userName);
        String alice = xhActivity.getUserId_2();

        // Logging in as another account and then back shows the id belongs to the account: bob
        // gets a different id, and alice gets hers again.
        login("bob", "secret");
        assertNotEquals(alice, xhActivity.getUserId_2());
        login("alice", "secret");
        assertEquals(alice, xhActivity.getUserId_2());
    }

    @Test
    public void emptyAccountIsRefusedOnThePage() {
        PageContainer page = login("", "secret");
        assertFalse(page.isFinishing());
        assertEquals("Login refused (code 1001)", ((TextView) page.findViewById(R.id.efun_message)).getText().toString());
        assertTrue(received.isEmpty());
        // After a refusal the id stays "-1", so no user has been set.
        assertEquals("-1", xhActivity.getUserId_2());
    }

    @Test
    public void backClosesThePageAndOpensANewOne() {
        xhActivity.loginSDK();
        idle();
        PageContainer page = startNext(PageContainer.class);
        page.onBackPressed();
        idle();
        assertTrue(page.isFinishing());
        startNext(PageContainer.class);
        assertTrue(received.isEmpty());
    }

    @Test
    public void wrongSignStartsTheLoginAgain() {
        xhActivity.loginSDK();
        idle();
        startNext(PageContainer.class);
        LoginParameters forged = new LoginParameters();
        forged.setCode("1000");
        forged.setUserId(10001);
        forged.setTimestamp(System.currentTimeMillis());
        forged.setSign("0123456789ABCDEF0123456789ABCDEF");
        // A code of "1000" with a sign that does not match the other fields does not count as a
        // login; the login starts again, so another page opens and the engine receives nothing.
        SdkManager.getEfunLoginListener().onFinishLoginProcess(forged);
        idle();
        startNext(PageContainer.class);
        assertTrue(received.isEmpty());
    }
}

/*
 * Checks in-app payment. After a login plus zone and role data, sdkPay opens BillingActivity with
 * the order in its extras, and the store's answer decides whether "pay failure" or "pay success"
 * is logged. Paying without a login is refused before any activity starts.
 */
package com.jaldetix.xh;

import android.content.Intent;
import android.os.Bundle;

import com.talnora.googlepay.BaseBillActivity;
import com.talnora.os.sdk.google.BillingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTest {

    /**
     * Login, zone and role data must come first because the order extras are filled from them; for
     * example, serverCode comes from "z7" and efunRole from "Hero".
     */
    private BillingActivity payAfterLogin() {
        login("payer", "secret");
        xhActivity.setZone("z7", "Zone 7");
        xhActivity.setUserInfo("r42", "Hero", "12", "3", "guild", "USD");
        xhActivity.sdkPay("gem_100", "Gems", "100 gems", "http://localhost/order", 99, 1, "cb");
        idle();
        return startNext(BillingActivity.class);
    }

    @Test
    public void payAfterLoginFailsWithTheUnpaidStore() {
        BillingActivity billing = payAfterLogin();
        Bundle order = billing.getIntent().getExtras();
        assertEquals(UserInfo.uid, order.getString("userId"));
        assertEquals("r42", order.getString("creditId"));
        assertEquals("z7", order.getString("serverCode"));
        assertEquals("gem_100", order.getString("paramSku"));
        assertEquals("12", order.getString("efunLevel"));
        assertEquals("Hero", order.getString("efunRole"));
        assertEquals("gem_100", order.getString("remark"));
        // All three store messages are expected together under efunLog, in this order.
        assertTrue(logged("efunLog", "The payment server did not answer.|Google Play is not available.|The purchase failed."));
        assertTrue(logged("efunLog", "paramSku:gem_100  level:12  role:Hero  remark:gem_100  language  EN"));
        assertTrue(logged("DZZ", "pay failure"));
        assertTrue(billing.isFinishing());
    }

    @Test
    public void payBeforeLoginIsRefused() {
        xhActivity.sdkPay("gem_100", "Gems", "100 gems", "http://localhost/order", 99, 1, "cb");
        idle();
        assertTrue(logged("efun", "请先进行登录操作"));
        Intent started = shadowOf(game).getNextStartedActivity();
        assertNull(started);
    }

    @Test
    public void paidAnswerSetByTheTestReportsSuccess() {
        // Marks the next purchase as paid, so the same flow ends in "pay success".
        BaseBillActivity.setNextPurchasePaid();
        payAfterLogin();
        assertTrue(logged("DZZ", "pay success"));
    }
}

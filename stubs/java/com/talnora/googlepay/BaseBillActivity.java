// Stand-in for the publisher's Google Play billing screen (a billing service not rebuilt here):
// every purchase answers unpaid; only a test's own call to setNextPurchasePaid makes the next one paid.
package com.talnora.googlepay;

import android.app.Activity;
import android.os.Bundle;

import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.bean.EfunPayError;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.callback.EfunWalletService;

public abstract class BaseBillActivity extends Activity {
    private static boolean nextPurchasePaid;

    /** For tests only: the next purchase answers paid. */
    public static void setNextPurchasePaid() {
        nextPurchasePaid = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEfunPayErrorMessage(new EfunPayError());
        initGoogleOrderBean();
        initWebOrderBean();
    }

    protected void initEfunPayErrorMessage(EfunPayError efunPayError) {
    }

    protected abstract GoogleOrderBean initGoogleOrderBean();

    protected abstract WebOrderBean initWebOrderBean();

    protected void startPurchaseWithoutDialog(String sku) {
        int state = nextPurchasePaid ? EfunBaseWalletBean.PURCHASE_PAID : EfunBaseWalletBean.PURCHASE_UNPAID;
        nextPurchasePaid = false;
        EfunWalletService.getInstance().handOn(new EfunBaseWalletBean(state));
        finish();
    }
}

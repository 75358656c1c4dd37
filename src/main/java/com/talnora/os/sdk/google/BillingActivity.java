/*
 * Google Play purchase screen built on BaseBillActivity. It shows full-screen with no title,
 * supplies localized error texts and builds the order from intent extras. initGoogleOrderBean
 * reads the extras, picks the pay-from value, fills the orderBean field and starts the purchase
 * for the SKU before returning the bean. initWebOrderBean supplies no web order.
 */
package com.talnora.os.sdk.google;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.googlepay.BaseBillActivity;
import com.talnora.googlepay.bean.EfunPayError;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.Controls;

public class BillingActivity extends BaseBillActivity {
    /**
     * Filled field by field in initGoogleOrderBean and returned from it.
     */
    GoogleOrderBean orderBean = new GoogleOrderBean();
    private String paramSku;//商品id
    private String userId;
    private String creditId;
    private String serverCode;
    private String efunLevel;   //玩家游戏等级
    private String efunRole;    //玩家游戏角色名
    private String remark;      //透传字段

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initEfunPayErrorMessage(EfunPayError efunPayError) {
        // The base class runs first; the three error texts it set are then replaced with the
        // localized ones.
        super.initEfunPayErrorMessage(efunPayError);
        String language = EfunResourceUtil.findStringByName(this, "efunLanguage");
        // Example: efunLanguage "EN" gives the resource names "en_efunGoogleStoreError",
        // "en_efunGoogleServerError" and "en_efunGoogleBuyFailError".
        language = language.toLowerCase();
        String mEfunGoogleStoreError = language + "_" + "efunGoogleStoreError";
        String mEfunGoogleServerError = language + "_" + "efunGoogleServerError";
        String mEfunGoogleBuyFailError = language + "_" + "efunGoogleBuyFailError";

        String mStoreError = EfunResourceUtil.findStringByName(this, mEfunGoogleStoreError);
        String mServerError = EfunResourceUtil.findStringByName(this, mEfunGoogleServerError);
        String mBuyError = EfunResourceUtil.findStringByName(this, mEfunGoogleBuyFailError);
        EfunLogUtil.logI(mServerError + "|" + mStoreError + "|" + mBuyError);
        efunPayError.setEfunGoogleStoreError(mStoreError);
        efunPayError.setEfunGoogleServerError(mServerError);
        efunPayError.setEfunGoogleBuyFailError(mBuyError);
        EfunLogUtil.logI("efunPayError："+ efunPayError.toString());
    }

    /*
     * 获取界面传过来的值
     */
    @Override
    protected GoogleOrderBean initGoogleOrderBean() {
        EfunLogUtil.logI("execute initOrderBean");
        // The extra keys must match those used by whoever starts this activity; Bundle.getString
        // returns null for a missing key, leaving that order field null.
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("userId");
        creditId = bundle.getString("creditId");
        serverCode = bundle.getString("serverCode");
        paramSku = bundle.getString("paramSku");//paysku
        efunLevel = bundle.getString("efunLevel");
        efunRole = bundle.getString("efunRole");
        remark = bundle.getString("remark");
        //获取payfrom值作为透传字段
        String payfrom = "efun";
        // Example: with the channel disabled, pay-from is "efun" whatever efunChannelPayForm
        // holds; when enabled, an empty channel value still falls back to "efun".
        if (AppUiConfiguration.getChannelEnable(this)) {
            payfrom = AppUiConfiguration.getChannelPayFrom(this);
            if (EfunStringUtil.isEmpty(payfrom)) {
                payfrom = "efun";
            }
        }

        orderBean.setUserId(userId);
        orderBean.setCreditId(creditId);
        orderBean.setServerCode(serverCode);
        orderBean.setSku(paramSku);
        orderBean.setEfunLevel(efunLevel);
        orderBean.setEfunRole(efunRole);
        orderBean.setPayFrom(payfrom);
        orderBean.setRemark(remark);
        // The order language comes from Controls, not from the efunLanguage resource used for the
        // error texts.
        orderBean.setLanguage(Controls.instance().getAssignLanguage());

        // The purchase is started inside this method, before the filled bean is returned to the
        // base class.
        startPurchaseWithoutDialog(paramSku);

        EfunLogUtil.logI("userId: " + userId +
                "  creditId: " + creditId +
                "  serverCode: " + serverCode +
                "  paramSku:" + paramSku +
                "  level:" + efunLevel +
                "  role:" + efunRole +
                "  remark:" + remark +
                "  language  " + Controls.instance().getAssignLanguage()
        );

        return orderBean;
    }

    @Override
    protected WebOrderBean initWebOrderBean() {
        // No web order is supplied; only the Google order path is used.
        return null;
    }

}

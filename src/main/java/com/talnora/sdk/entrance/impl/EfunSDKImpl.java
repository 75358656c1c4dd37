/*
 * Routes the game's SDK calls to concrete features: login opens the PageContainer screen, Google
 * payment opens a billing activity, sharing and invites go to Facebook helpers, tracking events go
 * to the AppsFlyer wrapper, and the floating platform is shown, paused, resumed or torn down
 * through PlatformManager according to a status code or the host activity's lifecycle. Each
 * override first calls the EfunSDK implementation. Payment depends on login having run first,
 * because login stores the display language that payment checks. Share results arrive later
 * through onActivityResult, which uses the share callback stored in a field.
 */
package com.talnora.sdk.entrance.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.app.entrance.PlatformManager;
import com.talnora.core.callback.EfunCallBack;
import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.facebook.share.activity.EfunFacebookCommonUtil;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.invite.entry.EfunFBInviteEntry;
import com.talnora.invite.listener.FbInviteFeedCallback;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.sdk.google.BillingActivity;
import com.talnora.os.sdk.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunInviteCallBack;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunFormEntity;
import com.talnora.sdk.entrance.entity.EfunGetUserEntity;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunProtocolEntity;
import com.talnora.sdk.entrance.entity.EfunRankingEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunUser;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

import java.util.HashMap;

public class EfunSDKImpl extends EfunSDK {

    /**
     * Set by efunShare and read by onActivityResult; it stays null until the first share, so
     * results seen before then are ignored, and each new share replaces it.
     */
    EfunShareCallback efunShareCallback;

    @Override
    public void efunAds(Activity act) {
        super.efunAds(act);
        EfunAdsPlatform.initEfunAdsS2S(act);
    }

    @Override
    public void efunChannelType(Context context, EfunChannelType channelType) {
        super.efunChannelType(context, channelType);

    }

    @Override
    public void efunCustomerService(Context context, EfunCustomerServiceEntity entity) {
        super.efunCustomerService(context, entity);
    }

    @Override
    public void efunDestoryPlatform(Context context) {
        super.efunDestoryPlatform(context);

    }

    @Override
    public void efunForum(Context context, EfunFormEntity entity) {
        super.efunForum(context, entity);
    }

    @Override
    public void efunHiddenPlatform(Context context) {
        super.efunHiddenPlatform(context);
    }

    @Override
    public void efunInvitation(final Context context, final EfunInvitationEntity entity) {
        super.efunInvitation(context, entity);
        // The entity's callback must be an EfunInviteCallBack, because closing the invite casts it
        // and calls onCloseInvite with null; the player name comes from the static
        // SdkListener.plat_userName, not from the entity.
        EfunFBInviteEntry.startFbInvite(context, entity.getUserId(), EfunResConfiguration.getLanguage(context), entity.getRoleId(),
                entity.getRoleName(), entity.getServerCode(), SdkListener.plat_userName, new FbInviteFeedCallback.EfunFBCallBack() {

                    @Override
                    public void closeFbInvite() {
                        ((EfunInviteCallBack) entity.getEfunCallBack()).onCloseInvite(null);

                    }
                });
    }

    @Override
    public void efunLogin(Context context, EfunLoginEntity entity) {
        super.efunLogin(context, entity);
        // Stores the language named by the string resource efunLanguage; efunPay does nothing
        // while this value is empty, so login has to run before payment.
        efunAssignLanguage(EfunResourceUtil.findStringByName(context, "efunLanguage"));
        // Sets the platform login type to 0 before the login page opens.
        Controls.instance().setPlatformLoginType(0);
        // The entity's callback must implement OnEfunLoginListener or this cast throws; SdkManager
        // holds it for the page started next.
        SdkManager.setEfunLoginListener((OnEfunLoginListener) entity.getEfunCallBack());
        Intent intent = new Intent(context, PageContainer.class);
        context.startActivity(intent);

    }

    @Override
    public void efunLogout(Context context, EfunLogoutEntity entity) {
        super.efunLogout(context, entity);

    }

    @Override
    public void efunPay(final Context context, final EfunPayEntity entity) {
        super.efunPay(context, entity);
        // An empty assigned language means efunLogin has not run or its resource string was empty,
        // so the call only logs and neither pays nor calls back.
        if (EfunStringUtil.isEmpty(Controls.instance().getAssignLanguage())) {
            Log.i("efun", "请先进行登录操作");
        } else {
            // Only PAY_GOOGLE is handled; any other pay type does nothing beyond the base call,
            // and a null pay type throws here.
            if (entity.getPayType().equals(EfunPayType.PAY_GOOGLE)) {
                // The listener is registered before the billing screen starts so the wallet result
                // reaches the entity's callback, which must be an EfunPayCallBack; both outcomes
                // pass null.
                EfunWalletService.getInstance().addWalletListeners(new EfunWalletListener() {
                    @Override
                    public void efunWallet(EfunBaseWalletBean walletBean) {
                        // 100000 表示支付成功
                        if (walletBean.getPurchaseState() == 100000) {
                            ((EfunPayCallBack) entity.getEfunCallBack()).onPaySuccess(null);
                        } else {
                            ((EfunPayCallBack) entity.getEfunCallBack()).onPayFailure(null);
                        }
                    }
                });
                Intent intent = new Intent(context, BillingActivity.class);
                // Entity fields are renamed on the way in: productId travels as paramSku, payStone
                // as paramWing, payMoney as paramMoney, roleLevel as efunLevel and roleName as
                // efunRole.
                Bundle bundle = new Bundle();
                bundle.putString("userId", entity.getUserId());
                bundle.putString("creditId", entity.getCreditId());
                bundle.putString("serverCode", entity.getServerCode());
                bundle.putString("paramSku", entity.getProductId());
                bundle.putString("paramWing", entity.getPayStone());
                bundle.putString("paramMoney", entity.getPayMoney());
                bundle.putString("efunLevel", entity.getRoleLevel());
                bundle.putString("efunRole", entity.getRoleName());
                bundle.putString("remark", entity.getRemark());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

    }

    @Override
    public void efunPlatformByStatu(Context context, EfunPlatformEntity entity) {
        super.efunPlatformByStatu(context, entity);
        // Status codes 1 to 8 each log the event they name; any other value logs unknown.
        int statu = entity.getPlatformStatu();
        switch (statu) {
            case 1:
                EfunLogUtil.logW("[efunPlatformByStatu LoginSuccess]");
                break;
            case 2:
                EfunLogUtil.logW("[efunPlatformByStatu LogoutChangeServer]");
                break;
            case 3:
                EfunLogUtil.logW("[efunPlatformByStatu LogoutChangeRole]");
                break;
            case 4:
                EfunLogUtil.logW("[efunPlatformByStatu ToBackgroundByHome]");
                break;
            case 5:
                EfunLogUtil.logW("[efunPlatformByStatu ToGameFromBackground]");
                break;
            case 6:
                EfunLogUtil.logW("[efunPlatformByStatu ExitGameApp]");
                break;
            case 7:
                EfunLogUtil.logW("[efunPlatformByStatu LoginSuccessChangeServer]");
                break;
            case 8:
                EfunLogUtil.logW("[efunPlatformByStatu LoginSuccessChangeRole]");
                break;
            default:
                EfunLogUtil.logW("[efunPlatformByStatu unknown]");
                break;
        }
        // Statuses 1, 7 and 8 show the platform, 2, 3 and 6 destroy it, 4 pauses it and 5 resumes
        // it; any other code changes nothing beyond the log. For example, status 7 logs
        // LoginSuccessChangeServer and then calls efunShowPlatform with the same entity.
        if (statu == 1 || statu == 8 || statu == 7) {
            efunShowPlatform(context, entity);
        } else if (statu == 3 || statu == 2 || statu == 6) {
            PlatformManager.getInstance().destory(context);
        } else if (statu == 4) {
            PlatformManager.getInstance().pauseAndStop(context);
        } else if (statu == 5) {
            PlatformManager.getInstance().resume(context);
        }
    }

    @Override
    public void efunProtocol(Context context, EfunProtocolEntity entity) {
        super.efunProtocol(context, entity);
    }

    @Override
    public void efunRanking(Context context, EfunRankingEntity entity) {
        super.efunRanking(context, entity);
    }

    @Override
    public void efunResumePlatform(Context context) {
        super.efunResumePlatform(context);
    }

    @Override
    public void efunShare(Context context, EfunShareEntity entity) {
        super.efunShare(context, entity);
        // The callback is kept in a field because the share result comes back later through
        // onActivityResult; it must be an EfunShareCallback or the cast throws.
        efunShareCallback = (EfunShareCallback) entity.getEfunCallBack();
        // The context is cast to Activity, so callers must pass an Activity.
        EfunFacebookCommonUtil.efunFacebookShare((Activity) context, entity.getShareLinkUrl(), entity.getSharePictureUrl(), entity.getShareLinkName(),
                entity.getShareCaption(), entity.getShareDescrition());
    }

    @Override
    public void efunShowPlatform(Context context, EfunPlatformEntity entity) {
        super.efunShowPlatform(context, entity);
        // The pay source comes from the string resource efunChannelPayForm and falls back to
        // "efun" when that resource is empty.
        String payFrom = EfunResourceUtil.findStringByName(context, "efunChannelPayForm");
        if (TextUtils.isEmpty(payFrom)) {
            payFrom = "efun";
        }
        // Role and server data come from the entity, app identity from EfunResConfiguration, and
        // sign, timestamp and login type from static SdkListener fields, so whatever those fields
        // hold at call time is sent; area is always "en".
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("creditId", entity.getCreditId());
        paramsMap.put("efunLevel", entity.getRoleLevel());
        paramsMap.put("gameCode", EfunResConfiguration.getGameCode(context));
        paramsMap.put("language", EfunResConfiguration.getLanguage(context));
        paramsMap.put("payFrom", payFrom);
        paramsMap.put("remark", entity.getRemark());
        paramsMap.put("roleId", entity.getRoleId());
        paramsMap.put("serverCode", entity.getServerCode());
        paramsMap.put("sign", SdkListener.plat_sign);
        paramsMap.put("timestamp", SdkListener.plat_timeStamp);
        paramsMap.put("uid", entity.getUserId());
        paramsMap.put("appKey", EfunResConfiguration.getAppKey(context));
        paramsMap.put("loginType", SdkListener.plat_loginType);
        paramsMap.put("platformType", EfunResConfiguration.getAppPlatform(context));
        paramsMap.put("area", "en");
        PlatformManager.getInstance().startPlatform(context, paramsMap);
    }

    @Override
    public void efunSystemSetting(Context context, EfunSettingEntity entity) {
        super.efunSystemSetting(context, entity);
    }

    @Override
    public EfunUser getEfunUser(Context context) {
        return super.getEfunUser(context);
    }

    @Override
    public void getEfunUserAsync(Context context, EfunGetUserEntity userEntity) {
        super.getEfunUserAsync(context, userEntity);

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Nothing is reported unless a share has stored a callback; only requestCode 2 is handled,
        // where resultCode 10000 reports success and any other code reports failure, both with
        // null.
        if (efunShareCallback != null) {
            if (requestCode == 2) {
                if (resultCode == 10000) {
                    efunShareCallback.onShareSuccess(null);
                } else {
                    efunShareCallback.onShareFail(null);
                }
            }
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Keeps the floating platform in step with the host activity: it is destroyed here, paused
        // in onPause and resumed in onResume.
        PlatformManager.getInstance().destory(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        // Pauses and stops the platform whenever the host activity pauses; onResume resumes it.
        PlatformManager.getInstance().pauseAndStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        PlatformManager.getInstance().resume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
    }

    @Override
    public void showGoogleGameAchievement(Activity act) {
        super.showGoogleGameAchievement(act);
    }

    @Override
    public void showGoogleGameAllLeaderboaders(Activity act) {
        super.showGoogleGameAllLeaderboaders(act);
    }

    @Override
    public void showGoogleGameLeaderboader(Activity act, String leaderboaderId) {
        super.showGoogleGameLeaderboader(act, leaderboaderId);
    }

    @Override
    public void submitGoogleGameScore(Activity act, String leaderboaderId, long score) {
        super.submitGoogleGameScore(act, leaderboaderId, score);
    }

    @Override
    public void unlockGoogleGameAchievementNoStep(Activity act, String achievementId) {
        super.unlockGoogleGameAchievementNoStep(act, achievementId);
    }

    @Override
    public void unlockGoogleGameAchievementYesStep(Activity act, String achievementId) {
        super.unlockGoogleGameAchievementYesStep(act, achievementId);
    }

    /**
     * 设置SDK内界面展示语言
     *
     * @param assignLanguage : language to show
     */
    private void efunAssignLanguage(String assignLanguage) {
        // efunPay reads this value back from Controls and refuses to proceed while it is empty.
        Controls.instance().setAssignLanguage(assignLanguage);
    }

    @Override
    public void efunFuc(Context context, EfunCallBack callBack, String... args) {
        super.efunFuc(context, callBack, args);
    }

    @Override
    public void efunOpenWebPage(Context context, EfunWebPageEntity efunWebPageEntity) {
        super.efunOpenWebPage(context, efunWebPageEntity);
    }

    @Override
    public void efunTrackingEvent(final Context context, final EfunTrackingEventEntity trackingEventEntity) {
        super.efunTrackingEvent(context, trackingEventEntity);
        // A null entity or an empty event name is skipped without logging; otherwise only the
        // event name is forwarded to EfunAF.
        if (trackingEventEntity != null && !TextUtils.isEmpty(trackingEventEntity.getEvent())) {
            EfunLogUtil.logD("event:" + trackingEventEntity.getEvent());
            EfunAF.getInstance().addGameTrackingEvent(context, trackingEventEntity.getEvent());
        }

    }

    @Override
    public void efunAdsWall(Context context, EfunAdsWallEntity adsWallEntity) {
        super.efunAdsWall(context, adsWallEntity);
    }
}

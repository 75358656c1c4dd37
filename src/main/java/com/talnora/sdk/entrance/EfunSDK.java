/*
 * Every caller shares one EfunSDKImpl, created when this class loads and returned by getInstance.
 * Each base method here does nothing, and getEfunUser returns null, so any call that EfunSDKImpl
 * does not override has no effect. Most feature calls take a Context or Activity plus an entity
 * that carries that feature's fields and the game's callback. The onCreate through onStop methods
 * mirror the activity lifecycle and take the activity they belong to.
 */
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.core.callback.EfunCallBack;
import com.talnora.sdk.entrance.constant.EfunChannelType;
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
import com.talnora.sdk.entrance.impl.EfunSDKImpl;

/**
 * The SDK's entry point. Every method is a base with no work of its own; EfunSDKImpl, the one
 * instance, adds the work.
 */
public abstract class EfunSDK {
    /**
     * The subclass is built during this class's static initialization. While EfunImpl's
     * constructor runs, INSTANCE is still null, so getInstance called from that constructor would
     * return null.
     */
    private static final EfunSDK INSTANCE = new EfunSDKImpl();

    public static EfunSDK getInstance() {
        return INSTANCE;
    }

    public void efunAds(Activity act) {
    }

    public void efunChannelType(Context context, EfunChannelType channelType) {
    }

    public void efunCustomerService(Context context, EfunCustomerServiceEntity entity) {
    }

    public void efunDestoryPlatform(Context context) {
    }

    public void efunForum(Context context, EfunFormEntity entity) {
    }

    public void efunHiddenPlatform(Context context) {
    }

    public void efunInvitation(Context context, EfunInvitationEntity entity) {
    }

    public void efunLogin(Context context, EfunLoginEntity entity) {
    }

    public void efunLogout(Context context, EfunLogoutEntity entity) {
    }

    public void efunPay(Context context, EfunPayEntity entity) {
    }

    public void efunPlatformByStatu(Context context, EfunPlatformEntity entity) {
    }

    public void efunProtocol(Context context, EfunProtocolEntity entity) {
    }

    public void efunRanking(Context context, EfunRankingEntity entity) {
    }

    public void efunResumePlatform(Context context) {
    }

    public void efunShare(Context context, EfunShareEntity entity) {
    }

    public void efunShowPlatform(Context context, EfunPlatformEntity entity) {
    }

    public void efunSystemSetting(Context context, EfunSettingEntity entity) {
    }

    /**
     * Returns null here; a caller gets a user only if the subclass overrides this.
     */
    public EfunUser getEfunUser(Context context) {
        return null;
    }

    public void getEfunUserAsync(Context context, EfunGetUserEntity userEntity) {
    }

    /**
     * This is a no-op in the base class; the request and result codes are passed through unchanged
     * to the subclass.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void showGoogleGameAchievement(Activity act) {
    }

    public void showGoogleGameAllLeaderboaders(Activity act) {
    }

    public void showGoogleGameLeaderboader(Activity act, String leaderboaderId) {
    }

    public void submitGoogleGameScore(Activity act, String leaderboaderId, long score) {
    }

    public void unlockGoogleGameAchievementNoStep(Activity act, String achievementId) {
    }

    public void unlockGoogleGameAchievementYesStep(Activity act, String achievementId) {
    }

    /**
     * The varargs args may be empty; the base class ignores the callback and the arguments.
     */
    public void efunFuc(Context context, EfunCallBack callBack, String... args) {
    }

    public void efunOpenWebPage(Context context, EfunWebPageEntity efunWebPageEntity) {
    }

    public void efunTrackingEvent(Context context, EfunTrackingEventEntity trackingEventEntity) {
    }

    public void efunAdsWall(Context context, EfunAdsWallEntity adsWallEntity) {
    }
}

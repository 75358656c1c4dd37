/*
 * Reads per-app settings from string resources whose ids are looked up by name: a user name
 * prefix, channel values and Twitter credentials. Each getter resolves the id with
 * findStringIdByName and then calls Resources.getString. Pay-from and partner fall back to "efun"
 * when their resource is empty. The channel switch is decided only by whether its text is empty.
 */
package com.talnora.os.constant;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;

/**
 * 显示配置
 */

public class AppUiConfiguration {


    /** 获取前缀 */
    public static String getPrefixName(Context context) {
        // SdkManager.getUserName puts this value in front of user names.
        return context.getResources().getString(EfunResourceUtil.findStringIdByName(context, "efunPrefixName"));
    }

    /**
     * 获取渠道payfrom值
     *
     * @param context
     * @return
     */
    public static String getChannelPayFrom(Context context) {
        String payFrom = context.getResources().getString(EfunResourceUtil.findStringIdByName(context, "efunChannelPayForm"));
        // Example: an empty efunChannelPayForm string yields "efun".
        if (TextUtils.isEmpty(payFrom)) {
            payFrom = "efun";
        }
        return payFrom;
    }

    /**
     * 广告渠道
     *
     * @return
     */
    public static String getChannelAdvertiser(Context context) {
        return context.getResources().getString(EfunResourceUtil.findStringIdByName(context, "efunChannelAdvertiser"));
    }

    public static String getChannelPartner(Context context) {
        String partner = context.getResources().getString(EfunResourceUtil.findStringIdByName(context, "efunChannelPartner"));
        if (TextUtils.isEmpty(partner)) {
            partner = "efun";
        }
        return partner;
    }

    public static boolean getChannelEnable(Context context) {
        String data = context.getResources().getString(EfunResourceUtil.findStringIdByName(context, "efunChannelEnable"));
        // The text itself is not parsed; BillingActivity reads the channel pay-from only when this
        // returns true.
        return !EfunStringUtil.isEmpty(data);
    }

    public static String getTwitterId(Context context){
        // Both Twitter values are returned as stored, with no fallback when empty.
        return context.getResources().getString(EfunResourceUtil.findStringIdByName(context, "twitterId"));
    }

    public static String getTwitterSecret(Context context){
        return context.getResources().getString(EfunResourceUtil.findStringIdByName(context, "twitterSecret"));
    }

}

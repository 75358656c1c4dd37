/*
 * Implements S2SListener callbacks by forwarding them to the EfunAdsEntrance instance for the
 * given context. The every-run callback also logs a Base64 SHA digest of each app signing
 * certificate. It then runs the ads entrance and starts push with the game code, URLs and platform
 * from resource configuration. Last, it starts a dynamic URL request whose callback only logs when
 * no UrlBean comes back. s2sResultRunOnlyOne just calls getInstance and discards the result.
 */
package com.talnora.os.sdk.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.os.ads.EfunAdsEntrance;
import com.talnora.pushnotification.task.EfunPushManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class S2SAdvert implements S2SListener {

    @Override
    public void onlyOnceForADS(Context context, Intent intent, int startId) {
        EfunAdsEntrance.getInstance(context).efunOnlyOnceForADS(context, intent, startId);
    }

    @Override
    public void s2sResultRunOnlyOne(Context context) {
        EfunAdsEntrance.getInstance(context);
    }

    @Override
    public void s2sRunEvery(Context context, Intent intent, int flags) {

        try {
            // GET_SIGNATURES is the flag that makes PackageInfo.signatures filled in.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" is the standard Java algorithm name for SHA-1; a new digest per signature
                // keeps each hash separate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("efunLog", "hashkey=" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        // Either exception above only skips the hash log; the ads, push and dynamic URL setup
        // below still runs.
        EfunAdsEntrance.getInstance(context).efunS2SRunEvery(context);
        //推送
        EfunPushManager.getInstance().setGameCode(context, EfunResConfiguration.getGameCode(context))
                .setPreUrl(context, EfunResConfiguration.getGamePreferredUrl(context))
                .setSpareUrl(context, EfunResConfiguration.getGameSpareUrl(context))
                .setPushConfig(context, EfunResourceUtil.findStringByName(context, "efunPushPreferredUrl"), "")
                .setAppPlatform(context, EfunResConfiguration.getAppPlatform(context))
                .startPush(context);
        //动态域名请求
        EfunDynamicUrl.initDynamicUrl(context, EfunResConfiguration.getGameCode(context),
                EfunResourceUtil.findStringByName(context, "efundownloadPreferredUrl"),
                EfunResourceUtil.findStringByName(context, "efundownloadSpareUrl"), new EfunCommandCallBack() {
                    @Override
                    public void cmdCallBack(EfunCommand cmd) {
                        // The cast relies on the command delivered here being an
                        // EfunDynamicUrlCmd.
                        UrlBean urlBean = ((EfunDynamicUrlCmd) cmd).getResult();
                        if (urlBean == null) {
                            EfunLogUtil.logW("urlbean is null in response");
                        }
                    }
                });
    }

    @Override
    public void s2sonDestroy(Context context) {
        EfunAdsEntrance.getInstance(context).efunS2SonDestroy(context);
    }

    @Override
    public void s2sonStopServic(Context context, Intent intent) {
        // Forwards the stop intent unchanged to the ads entrance.
        EfunAdsEntrance.getInstance(context).efunS22onStopServic(context, intent);
    }
}

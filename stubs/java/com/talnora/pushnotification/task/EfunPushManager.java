// Stand-in for the publisher's push service (a server not rebuilt here): keeps the configuration
// the game starts it with.
package com.talnora.pushnotification.task;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EfunPushManager {
    private static final EfunPushManager INSTANCE = new EfunPushManager();
    private final Map<String, String> config = new HashMap<String, String>();
    private Map<String, String> started;

    public static EfunPushManager getInstance() {
        return INSTANCE;
    }

    public EfunPushManager setGameCode(Context context, String gameCode) {
        config.put("gameCode", gameCode);
        return this;
    }

    public EfunPushManager setPreUrl(Context context, String preUrl) {
        config.put("preUrl", preUrl);
        return this;
    }

    public EfunPushManager setSpareUrl(Context context, String spareUrl) {
        config.put("spareUrl", spareUrl);
        return this;
    }

    public EfunPushManager setPushConfig(Context context, String pushUrl, String pushSpareUrl) {
        config.put("pushUrl", pushUrl);
        config.put("pushSpareUrl", pushSpareUrl);
        return this;
    }

    public EfunPushManager setAppPlatform(Context context, String appPlatform) {
        config.put("appPlatform", appPlatform);
        return this;
    }

    public void startPush(Context context) {
        started = new HashMap<String, String>(config);
    }

    /** The configuration the push service was last started with, null before. */
    public Map<String, String> getStartedConfig() {
        return started;
    }
}

// Stand-in for the publisher's floating platform (a service UI not rebuilt here): keeps the
// parameters it was started with and whether it is shown, paused or destroyed.
package com.talnora.app.entrance;

import android.content.Context;

import java.util.Map;

public class PlatformManager {
    private static final PlatformManager INSTANCE = new PlatformManager();
    private Map<String, Object> params;
    private String state = "none";

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    public void startPlatform(Context context, Map<String, Object> params) {
        this.params = params;
        state = "shown";
    }

    public void pauseAndStop(Context context) {
        if ("shown".equals(state)) {
            state = "paused";
        }
    }

    public void resume(Context context) {
        if ("paused".equals(state)) {
            state = "shown";
        }
    }

    public void destory(Context context) {
        state = "destroyed";
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getState() {
        return state;
    }
}

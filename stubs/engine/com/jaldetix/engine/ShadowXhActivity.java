// Native engine stand-in, part 2: receives xhActivity's native callbacks in place of libmain.so
// and records each, in order, so a run can read what the engine received.
package com.jaldetix.engine;

import com.jaldetix.xh.xhActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(xhActivity.class)
public class ShadowXhActivity extends ShadowNativeActivity {
    public static final List<String> received = new ArrayList<String>();

    @Implementation
    protected static void onNativeKeyboardFocusLost() {
        received.add("onNativeKeyboardFocusLost");
    }

    @Implementation
    protected static void loginSuccess() {
        received.add("loginSuccess");
    }

    @Implementation
    protected static void onShowQuit() {
        received.add("onShowQuit");
    }

    @Implementation
    protected static void onShareSuccess() {
        received.add("onShareSuccess");
    }

    @Implementation
    protected static void closeWebView() {
        received.add("closeWebView");
    }
}

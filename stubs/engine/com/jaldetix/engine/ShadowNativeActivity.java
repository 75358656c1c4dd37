// Native engine stand-in, part 1: a Robolectric shadow of android.app.NativeActivity. The real
// class loads libmain.so (not in the project) and forwards its lifecycle to it; here each of
// those callbacks runs only Activity's own.
package com.jaldetix.engine;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.res.Configuration;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        void onCreate(Bundle savedInstanceState);

        @Direct
        void onDestroy();

        @Direct
        void onPause();

        @Direct
        void onResume();

        @Direct
        void onSaveInstanceState(Bundle outState);

        @Direct
        void onStart();

        @Direct
        void onStop();

        @Direct
        void onConfigurationChanged(Configuration newConfig);

        @Direct
        void onLowMemory();

        @Direct
        void onWindowFocusChanged(boolean hasFocus);
    }

    private ActivityReflector activity() {
        return reflector(ActivityReflector.class, realActivity);
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike NativeActivity.onCreate, this neither loads the native library nor takes the
        // window's surface and input queue; only Activity.onCreate runs.
        activity().onCreate(savedInstanceState);
    }

    @Implementation
    protected void onDestroy() {
        activity().onDestroy();
    }

    @Implementation
    protected void onPause() {
        activity().onPause();
    }

    @Implementation
    protected void onResume() {
        activity().onResume();
    }

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {
        activity().onSaveInstanceState(outState);
    }

    @Implementation
    protected void onStart() {
        activity().onStart();
    }

    @Implementation
    protected void onStop() {
        activity().onStop();
    }

    @Implementation
    protected void onConfigurationChanged(Configuration newConfig) {
        activity().onConfigurationChanged(newConfig);
    }

    @Implementation
    protected void onLowMemory() {
        activity().onLowMemory();
    }

    @Implementation
    protected void onWindowFocusChanged(boolean hasFocus) {
        activity().onWindowFocusChanged(hasFocus);
    }
}

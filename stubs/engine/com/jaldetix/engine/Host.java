// Host set-up for running the app under Robolectric: what a device gives and Robolectric lacks,
// and the launch of the app's MAIN/LAUNCHER activity as the launcher does it.
package com.jaldetix.engine;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    public static final String LAUNCHER = "com.android.launcher";

    /** A signing certificate on the app's PackageInfo, the device's ANDROID_ID, and only the launcher's task running. */
    public static void prepare() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("placeholder signing certificate".getBytes(StandardCharsets.UTF_8))};
        setRunningTasks(LAUNCHER);
        ShadowXhActivity.received.clear();
    }

    /** The running tasks the device lists, one a package, the first on top. */
    public static void setRunningTasks(String... packages) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<ActivityManager.RunningTaskInfo>();
        for (String pkg : packages) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = task.baseActivity = new ComponentName(pkg, pkg + ".Main");
            tasks.add(task);
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** Starts the activity the manifest names for MAIN/LAUNCHER, created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL).get(0).activityInfo;
        intent.setComponent(new ComponentName(info.packageName, info.name)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(info.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcherClass, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}

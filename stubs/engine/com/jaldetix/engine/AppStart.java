// The start: launches the app under Robolectric with the native engine stand-in, as the launcher
// does, and prints what the screen shows and what the engine received. Run with the README's start
// command; the test suite does not include it.
package com.jaldetix.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.prepare();
        Activity activity = Host.launch().get();
        StringBuilder out = new StringBuilder("\n=== App started: " + activity.getClass().getName() + " ===\n");
        out.append("Window title: ").append(activity.getTitle()).append('\n');
        out.append("Content: ");
        describe(activity.getWindow().getDecorView().findViewById(android.R.id.content), out, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            out.append("Dialog on top (").append(dialog.isShowing() ? "showing" : "hidden").append("): ")
                    .append(shadowOf((AlertDialog) dialog).getMessage()).append('\n');
        }
        out.append("Engine received: ").append(ShadowXhActivity.received.isEmpty() ? "(nothing yet)"
                : ShadowXhActivity.received).append('\n');
        System.out.println(out);
    }

    private static void describe(View view, StringBuilder out, String indent) {
        out.append(view.getClass().getSimpleName()).append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(indent);
                describe(group.getChildAt(i), out, indent + "  ");
            }
        }
    }
}

/*
 * Checks the state right after launch: the loading dialog is showing and the engine has received
 * nothing yet.
 */
package com.jaldetix.xh;

import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void launcherStartsTheGameWithItsLoadingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading game...", shadowOf((AlertDialog) dialog).getMessage().toString());
        assertTrue(received.isEmpty());
    }
}

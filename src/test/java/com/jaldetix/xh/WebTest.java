/*
 * Checks the web and install helpers. openUrl opens LibWebViewActivity with a placed frame holding
 * a WebView and a cancel button, and needUpdateWhole hands the URL to a VIEW intent. installAPK
 * starts an installer intent only for a file that exists.
 */
package com.jaldetix.xh;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.jaldetix.utils.LibWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTest extends AppTest {

    @Test
    public void openUrlShowsThePageUntilCancelled() {
        xhActivity.openUrl("http://localhost/notice", 10, 20, 300, 200);
        idle();
        LibWebViewActivity page = startNext(LibWebViewActivity.class);
        FrameLayout root = (FrameLayout) page.findViewById(android.R.id.content);
        // The frame is the first child of the content view; inside it, the web view is child 0 and
        // the cancel button is child 1.
        FrameLayout frame = (FrameLayout) root.getChildAt(0);
        FrameLayout.LayoutParams placed = (FrameLayout.LayoutParams) frame.getLayoutParams();
        // The four openUrl numbers map to left margin, top margin, width and height: 10, 20, 300
        // and 200.
        assertEquals(List.of(10, 20, 300, 200), List.of(placed.leftMargin, placed.topMargin, placed.width, placed.height));
        WebView web = (WebView) frame.getChildAt(0);
        assertEquals("http://localhost/notice", shadowOf(web).getLastLoadedUrl());
        // Calling the client's onPageStarted by hand brings up the loading dialog that a page
        // start shows.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://localhost/notice", null);
        assertEquals("Opening notice...", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        ImageButton cancel = (ImageButton) frame.getChildAt(1);
        assertTrue(cancel.getDrawable() != null);
        // Clicking cancel both finishes the page and sends "closeWebView" to the engine.
        cancel.performClick();
        assertTrue(page.isFinishing());
        assertEquals(List.of("closeWebView"), received);
    }

    @Test
    public void needUpdateWholeViewsTheUrl() {
        xhActivity.needUpdateWhole("http://localhost/game.apk");
        idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT));
        assertEquals("http://localhost/game.apk", intent.getDataString());
    }

    @Test
    public void installApkStartsOnlyForAFileThatExists() throws Exception {
        // A path with no file behind it starts nothing.
        xhActivity.installAPK("/no/such/game.apk");
        assertNull(shadowOf(game).getNextStartedActivity());

        File apk = File.createTempFile("game", ".apk");
        xhActivity.installAPK(apk.getPath());
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("file://" + apk, intent.getDataString());
    }
}

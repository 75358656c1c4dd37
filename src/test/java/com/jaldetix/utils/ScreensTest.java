/*
 * Robolectric tests of the loading screen and the card screen. The loading test notes which
 * threads exist before the activity starts. After hideLoading and a main-looper drain, it checks
 * that the bar reads 100 and the activity is finishing. After destroy, it checks that every thread
 * the activity started ends within three seconds. The card tests type one digit at a time at the
 * cursor, so the watchers see each keystroke. They check grouping by four, cursor placement,
 * clear-button, hint and error visibility, and that the pending fields are cleared.
 */
package com.jaldetix.utils;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lanvilio.umspay.activity.MainActivity;
import com.talnora.xh.se.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void loadingScreenClosesOnHideLoading() throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<LibLoadingActivity> controller = Robolectric.buildActivity(LibLoadingActivity.class).setup();
        Set<Thread> started = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        // Only threads born during setup are kept, so the test runner's own threads are never
        // waited on.
        started.removeAll(before);
        LibLoadingActivity loading = controller.get();
        LibLoadingActivity.hideLoading();
        // Drains main-looper tasks, so anything hideLoading posted runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, ((ProgressBar) loading.findViewById(R.id.progressBar)).getProgress());
        assertTrue(loading.isFinishing());
        controller.destroy();
        for (Thread thread : started) {
            thread.join(3000);
            assertFalse(thread.getName() + " still runs after destroy", thread.isAlive());
        }
    }

    private static void type(EditText field, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each digit is inserted at the selection end like a keystroke; if the watcher adds a
            // space and moves the cursor, the next insert follows it.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(digit));
        }
    }

    private static MainActivity cardScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void cardNumberIsGroupedByFour() {
        EditText card = MainActivity.getInputView(cardScreen());
        type(card, "1234567890");
        // Ten digits become the groups 1234, 5678 and 90, with a space after each full group and
        // the cursor left at the end.
        assertEquals("1234 5678 90", card.getText().toString());
        assertEquals(card.length(), card.getSelectionEnd());
        card.getText().delete(0, 1);
        // Deleting the first digit regroups the rest: 234567890 splits as 2345 6789 0.
        assertEquals("2345 6789 0", card.getText().toString());
        card.getText().delete(card.length() - 1, card.length());
        // Removing the last digit leaves 23456789, exactly two groups with no trailing space.
        assertEquals("2345 6789", card.getText().toString());
    }

    @Test
    public void clearButtonsShowOnlyWithText() {
        MainActivity screen = cardScreen();
        EditText card = MainActivity.getInputView(screen);
        View clear = MainActivity.getClearButton(screen);
        card.requestFocus();
        screen.pendingError = "wrong";
        type(card, "12");
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertNull(screen.pendingError);
        screen.pendingResult = "12";
        clear.performClick();
        assertEquals("", card.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertNull(screen.pendingResult);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.umspay_card_hint).getVisibility());

        type(card, "3");
        EditText field = (EditText) screen.findViewById(R.id.umspay_field);
        View fieldClear = MainActivity.getFieldClearButton(screen);
        field.requestFocus();
        // The card field still holds "3" but has lost focus, and its clear button is hidden.
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.umspay_card_error).getVisibility());
        field.setText("555");
        assertEquals(View.VISIBLE, fieldClear.getVisibility());
        fieldClear.performClick();
        assertEquals(View.GONE, fieldClear.getVisibility());
    }
}

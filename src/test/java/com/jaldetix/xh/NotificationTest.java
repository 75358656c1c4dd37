/*
 * Checks local notifications end to end. The game activity schedules an RTC_WAKEUP alarm for each
 * id, the alarm's PendingIntent posts the notification only when no running task belongs to the
 * app, and cancelling an id removes its alarm. MessageService is driven directly with op intents
 * for create and cancel, and cancelAllNotification is shown to go through that service. Alarms and
 * notifications are read through Robolectric shadows of the system services.
 */
package com.jaldetix.xh;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jaldetix.engine.Host;
import com.talnora.xh.se.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystem;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTest {

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Schedules the notification and fires its alarm. */
    private void fire(int id, String content) throws Exception {
        // The time is read before scheduling, so the trigger check below measures from a moment no
        // later than the scheduling.
        long now = ShadowSystem.currentTimeMillis();
        xhActivity.createNotification(id, content, 60);
        idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The delay of 60 is taken as seconds, so the alarm must be due at now + 60000 ms within
        // 2000 ms; for example, a now of 1000 allows any trigger from 59001 to 62999 ms.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 60000) < 2000);
        // Sending the PendingIntent by hand does what the alarm would do when it comes due.
        alarm.operation.send();
        idle();
    }

    @Test
    public void alarmPostsTheNotificationWhileTheAppIsNotRunning() throws Exception {
        fire(7, "Come back");
        Notification posted = notifications().getNotification(7);
        assertEquals(R.drawable.icon, posted.icon);
        assertEquals("XH", shadowOf(posted).getContentTitle());
        assertEquals("Come back", shadowOf(posted).getContentText());
    }

    @Test
    public void alarmPostsNothingWhileTheAppHasATask() throws Exception {
        // Any listed task of the app blocks posting, whether it is on top (id 7) or behind the
        // launcher (id 8); only an empty task list lets id 9 through.
        Host.setRunningTasks(game.getPackageName());
        fire(7, "on top");
        Host.setRunningTasks(Host.LAUNCHER, game.getPackageName());
        fire(8, "behind");
        assertEquals(0, notifications().size());
        Host.setRunningTasks();
        fire(9, "no task listed");
        assertEquals("no task listed", shadowOf(notifications().getNotification(9)).getContentText());
    }

    @Test
    public void cancelledAlarmNoLongerFires() {
        xhActivity.createNotification(7, "seven", 60);
        xhActivity.createNotification(8, "eight", 60);
        // Cancelling 7 leaves exactly the alarm for 8, which is identified by the id extra on its
        // saved intent.
        xhActivity.cancelNotification(7);
        idle();
        List<ShadowAlarmManager.ScheduledAlarm> left = alarms().getScheduledAlarms();
        assertEquals(1, left.size());
        assertEquals(8, shadowOf(left.get(0).operation).getSavedIntent().getIntExtra("id", 0));
    }

    /**
     * Builds the intent MessageService reads: the operation, the notification id, the text and a
     * time of 0.
     */
    private static Intent op(String op, int id, String content) {
        return new Intent().putExtra("op", op).putExtra("id", id).putExtra("content", content).putExtra("time", 0);
    }

    @Test
    public void messageServicePostsDueMessagesAndCancelsThem() throws Exception {
        // onStart is called by hand for each op, while the intent given to buildService only
        // becomes the service's own intent.
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class, op("create", 3, "due")).create();
        service.get().onStart(op("create", 3, "due"), 1);
        service.get().onStart(op("create", 4, "dropped"), 2);
        service.get().onStart(op("cancel", 4, null), 3);
        // Posting is not immediate, so the test waits up to 70 × 100 ms = 7 s for id 3 to appear.
        for (int i = 0; i < 70 && notifications().getNotification(3) == null; i++) {
            Thread.sleep(100);
        }
        // On this path the content becomes the title, whereas the alarm path uses "XH" as the
        // title.
        assertEquals("due", shadowOf(notifications().getNotification(3)).getContentTitle());
        // Id 4 was cancelled before it could be posted, so it never appears.
        assertNull(notifications().getNotification(4));
        service.get().onStart(op("cancel", 3, null), 4);
        assertEquals(0, notifications().size());
        service.destroy();
    }

    @Test
    public void cancelAllNotificationClearsThroughMessageService() {
        // One notification is shown first, so the final count of 0 proves that
        // cancelAllNotification cleared it through the MessageService it starts.
        DzzReceiver.addAppNotify(game, "shown", 5);
        xhActivity.cancelAllNotification();
        Intent started = shadowOf(game).getNextStartedService();
        assertEquals(MessageService.class.getName(), started.getComponent().getClassName());
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class, started).create();
        service.get().onStart(started, 1);
        assertEquals(0, notifications().size());
        service.destroy();
    }
}

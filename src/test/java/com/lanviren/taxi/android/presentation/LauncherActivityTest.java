/*
 * Starts LauncherActivity against a StandInServer and checks two things the launch sets up: the
 * foreground notification service and logging that feeds Crashlytics. The server URL is saved in
 * the settings under serverUrls before the launch. LauncherActivity.client, LogTree.FOREST and the
 * Crashlytics lists are static, so they outlive the test instance, and tearDown stops or clears
 * each of them.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanviren.taxi.android.platform.service.ForegroundNotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.connection.AppConnection;
import app.core.common.log.LogLevel;
import app.core.common.logging.LoggerFactory;
import core.logging.LogTree;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws InterruptedException {
        server.start(0);
        // commit writes synchronously, so the URL is stored before the launcher reads it.
        AppConnection.settings().edit().putString("serverUrls", server.url()).commit();
    }

    @After
    public void tearDown() {
        LauncherActivity.client.stop();
        LauncherActivity.client = null;
        LogTree.FOREST.clear();
        server.stop();
        FirebaseCrashlytics.getInstance().recordedExceptions.clear();
        FirebaseCrashlytics.getInstance().logLines.clear();
    }

    @Test
    public void startPutsTheServiceInTheForegroundWithTheStatusNotification() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals("Estado", manager.getNotificationChannel("channel_status_change").getName());
        // The launcher only asks for the service to start. The test builds the service from the
        // captured intent and runs its start command itself.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(ForegroundNotificationService.class.getName(), intent.getComponent().getClassName());

        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class, intent)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification uses id 1 and the status channel the activity created.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals("Motorista", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pronto para pedidos", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notification_normal, notification.getSmallIcon().getResId());
        assertEquals("channel_status_change", notification.getChannelId());
        // Starting the service stores it in the static instance field.
        assertSame(service, ForegroundNotificationService.instance);

        // The foreground log line is posted to the main looper, so it appears only after idling.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("ForegroundNotificationService is in the foreground",
                ShadowLog.getLogsForTag("ForegroundStartedTask").get(0).msg);
    }

    @Test
    public void aLoggedErrorReachesTheCrashReportAndOtherLevelsBecomeLines() {
        // The launcher is set up twice, yet one error still gives exactly one recorded exception
        // below, so repeating the setup does not add a second reporter.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        IllegalStateException cause = new IllegalStateException("lost");

        // Only ERROR becomes a recorded exception, carrying the message and wrapping the cause.
        // WARNING becomes a log line tagged with the logger's class name, here W/String.
        LoggerFactory.getLogger(RuntimeEnvironment.getApplication()).log(LogLevel.ERROR, cause, "Broken");
        LoggerFactory.getLogger(String.class).log(LogLevel.WARNING, null, "timeout");

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        assertEquals(1, crashlytics.recordedExceptions.size());
        assertEquals("Broken", crashlytics.recordedExceptions.get(0).getMessage());
        assertSame(cause, crashlytics.recordedExceptions.get(0).getCause());
        // Each line is the level letter, a slash, the tag, a colon and the message. The client's
        // own info line from startup is among them.
        assertTrue(crashlytics.logLines.contains("I/ConnectionClient: Starting communication client..."));
        assertEquals("W/String: timeout", crashlytics.logLines.get(crashlytics.logLines.size() - 1));
    }
}

/*
 * Checks that a server clock ahead of the device opens DriverSyncTimeActivity, and that the screen
 * closes only once the clocks agree. The server's clockOffset is set before connecting. Each
 * verify click leads to a pong that updates serverOffset in the connection's LoopContext. The
 * screen stays open while that offset is about ten minutes, and it finishes after the server's
 * offset is set back to zero and verify is clicked again.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.MainLooper;
import app.connection.AppConnection;
import app.net.loop.LoopContext;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DriverSyncTimeActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    /**
     * Polls the started-activity queue for up to 5000 ms. An intent for any other screen at the
     * head is popped and dropped, so the wanted one can reach the front. The matching intent is
     * popped and returned.
     */
    private static Intent started(Class<?> screen) {
        MainLooper.until(screen.getSimpleName(), 5_000, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(screen.getName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aServerClockAheadOpensSyncTimeWhichClosesOnceTheClocksAgree() throws InterruptedException {
        // 600000 ms puts the server ten minutes ahead before the connection is made.
        server.clockOffset = 600_000;
        server.start(0);
        app = new AppConnection(server.url());
        LoopContext loop = AppConnection.loopContext(app.connectedTo(server));
        DriverSyncTimeActivity sync = Robolectric.buildActivity(DriverSyncTimeActivity.class, started(DriverSyncTimeActivity.class)).setup().get();

        sync.findViewById(R.id.sync_time_verify).performClick();
        // The 590000 threshold leaves 10 s of slack below the 600000 offset for the round trip.
        MainLooper.until("the pong", 5_000, () -> loop.serverOffset > 590_000);
        // Running 100 ms more gives a close that reacts to the pong time to happen before
        // finishing is checked.
        MainLooper.run(100);
        assertFalse(sync.isFinishing());

        server.clockOffset = 0;
        sync.findViewById(R.id.sync_time_verify).performClick();
        MainLooper.until("the screen closed", 5_000, sync::isFinishing);
        // After the reset, the measured offset must be under one minute.
        assertTrue(loop.serverOffset < 60_000);
    }
}

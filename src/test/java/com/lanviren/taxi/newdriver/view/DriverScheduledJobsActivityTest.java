/*
 * Checks that the scheduled jobs screen lists the jobs the server holds for its first driver with
 * one tab per day, and that scrolling moves the selected tab. The single test starts the
 * connection itself, so tearDown stops it and then the server.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.MainLooper;
import app.connection.AppConnection;
import app.messages.ScheduledJobsMessage;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DriverScheduledJobsActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    @Test
    public void theServersJobsAreListedByDayAndTheFirstJobShownSelectsItsDay() throws InterruptedException {
        app = AppConnection.start(server);
        long now = System.currentTimeMillis();
        // Jobs 0 to 14 start one hour plus i minutes from now, and jobs 15 to 29 start 48 hours
        // later again. For example, job 15 starts at now plus 60 + 2895 minutes, so the jobs
        // always fall on two separate days.
        for (int i = 0; i < 30; i++) {
            server.drivers.values().iterator().next().scheduled.add(
                    new ScheduledJobsMessage.Job(now + 3_600_000L + (i < 15 ? i : 48 * 60 + i) * 60_000L, "Bole " + i));
        }
        DriverScheduledJobsActivity jobs = Robolectric.buildActivity(DriverScheduledJobsActivity.class).setup().get();
        RecyclerView list = jobs.findViewById(R.id.scheduled_list);
        MainLooper.until("the jobs", 5_000, () -> list.getChildCount() > 0);

        TabLayout tabs = jobs.findViewById(R.id.scheduled_tabs);
        assertEquals(2, tabs.getTabCount());
        // The first row's first child ends with " Bole 0", so the earliest job is listed first.
        TextView first = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertTrue(first.getText().toString().endsWith(" Bole 0"));
        assertEquals(0, tabs.getSelectedTabPosition());

        // Position 20 lies past the fifteen first-day jobs, so scrolling there must select the
        // second day's tab.
        jobs.layoutManager.scrollToPositionWithOffset(20, 0);
        MainLooper.until("the second day's tab", 5_000, () -> tabs.getSelectedTabPosition() == 1);
    }
}

/*
 * Checks the contact screen. One container lists fixed ways to get in touch, and a second lists
 * links taken from the driver's contactLinks. Tapping any row starts an ACTION_VIEW intent, and
 * the toolbar's back arrow finishes the screen.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.MainLooper;
import app.connection.AppConnection;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GetInTouchActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    private static String text(ViewGroup list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    /**
     * Taps a row and returns the data URI of the intent it started, failing if the action is not
     * ACTION_VIEW. Each call takes that intent off the queue, so the next call sees only its own.
     */
    private static String opened(GetInTouchActivity screen, ViewGroup list, int index) {
        list.getChildAt(index).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void theCompanysWaysAndLinksOpenWhereTheyLeadAndTheArrowCloses() throws InterruptedException {
        app = AppConnection.start(server);
        // Two space-separated links give two link rows. They are set before the screen is built so
        // that its load sees them.
        server.drivers.values().iterator().next().contactLinks = "https://taxi.example/facebook https://taxi.example/x";
        GetInTouchActivity screen = Robolectric.buildActivity(GetInTouchActivity.class).setup().get();
        ViewGroup items = screen.findViewById(R.id.get_in_touch_items);
        ViewGroup links = screen.findViewById(R.id.get_in_touch_links);
        // Contacts load asynchronously, so the test waits until both link rows exist.
        MainLooper.until("the contacts", 5_000, () -> links.getChildCount() == 2);

        assertEquals("Entre em contacto", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Ligue-nos", text(items, 0));
        assertEquals("Envie-nos um e-mail", text(items, 1));
        assertEquals("https://taxi.example/x", text(links, 1));
        // The call and e-mail rows open tel: and mailto: URIs.
        assertEquals("tel:+251110000000", opened(screen, items, 0));
        assertEquals("mailto:apoio@taxi.example", opened(screen, items, 1));
        assertEquals("https://taxi.example/x", opened(screen, links, 1));

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The navigation arrow is found as an ImageButton child of the toolbar and clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }
}

/*
 * Checks the driver attention popup end to end. The server pushes a FlowState to every connection,
 * and the app reacts by starting DriverAttentionActivity. The test catches that intent and builds
 * the popup from it, so the header and button texts come from the server message. The primary
 * button reveals the details and footer, and the tertiary button finishes the popup.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.MainLooper;
import app.connection.AppConnection;
import app.taxi.driver.flow.state.FlowState;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DriverAttentionActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    private static String text(DriverAttentionActivity popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    @Test
    public void theServersAttentionRaisesThePopupWhoseButtonsShowItAndDismissIt() throws InterruptedException {
        server.start(0);
        app = new AppConnection(server.url());
        app.connectedTo(server);
        // Clears intents started earlier, so the first intent polled is the one caused by the
        // FlowState.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server.sendToAll(new FlowState("Atenção", "O cliente está à espera.", "Ver", "Fechar"));
        Intent[] raised = new Intent[1];
        // getNextStartedActivity pops the intent, so the lambda saves it in a one-element array. A
        // lambda can only capture effectively final locals, hence the array.
        MainLooper.until("the popup", 5_000,
                () -> (raised[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(DriverAttentionActivity.class.getName(), raised[0].getComponent().getClassName());

        // Building from the raised intent hands the popup the strings the server sent.
        DriverAttentionActivity popup = Robolectric.buildActivity(DriverAttentionActivity.class, raised[0]).setup().get();
        assertEquals("Atenção", text(popup, R.id.attention_header));
        assertEquals("Ver", text(popup, R.id.attention_primary));
        assertEquals("Fechar", text(popup, R.id.attention_tertiary));
        assertNotNull(((ImageView) popup.findViewById(R.id.attention_image)).getDrawable());
        // Details start hidden and appear only once the primary button is clicked.
        assertEquals(View.GONE, popup.findViewById(R.id.attention_details).getVisibility());

        popup.findViewById(R.id.attention_primary).performClick();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.attention_details).getVisibility());
        assertEquals("O cliente está à espera.", text(popup, R.id.attention_footer));

        popup.findViewById(R.id.attention_tertiary).performClick();
        assertTrue(popup.isFinishing());
    }
}

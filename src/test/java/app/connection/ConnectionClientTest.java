/*
 * Tests ConnectionClient against a StandInServer, which is started on a free port before each
 * test. Each test starts the app through AppConnection and waits on the main looper for the
 * listener events that AppConnection records. The tests check which addresses are dialled, what is
 * stored in the settings, the backoff after a failed round, and the exact order of events. Every
 * test must assign app, because tearDown stops it before stopping the server.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.MainLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectionClientTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;

    @Before
    public void setUp() throws InterruptedException {
        server.start(0);
    }

    @After
    public void tearDown() {
        // Stopping the app also clears the static client, session and log state that the next test
        // would otherwise see.
        app.stop();
        server.stop();
    }

    @Test
    public void theStartConnectsToTheServerOfTheSettingAndRemembersIt() {
        app = new AppConnection(server.url());
        ConnectionManager.ServerConnection connection = app.connectedTo(server);

        assertTrue(connection.verified);
        // The working address is stored under "serverUrl", a key separate from the "serverUrls"
        // list that the app was started with.
        assertEquals(server.url(), AppConnection.settings().getString("serverUrl", null));
        // the server's opening time message went through the loop
        MainLooper.until("the server's time", 5_000, () -> app.client.dependencies.loopState.lastPongTime != null);
    }

    @Test
    public void aDeadAddressLosesToALiveOneWhichIsDialledAloneNextTime() throws Exception {
        // The list holds two space-separated addresses, a closed port first and then the live
        // server.
        app = new AppConnection(AppConnection.deadUrl() + " " + server.url());
        app.connectedTo(server);
        // Both addresses are dialled at first; the test waits until only the live connection is
        // left.
        MainLooper.until("the dead attempt to close", 5_000, () -> app.client.connectionManager.connections.size() == 1);
        assertEquals(server.url(), app.client.connectionManager.connections.iterator().next().url);

        app.client.stop();
        // A restart with the same list dials only the remembered live address, so there is exactly
        // one connection right after start.
        app.client.start(AppConnection.settings().getString("serverUrls", null).split(" "));
        assertEquals(1, app.client.connectionManager.connections.size());
        assertEquals(server.url(), app.client.connectionManager.connections.iterator().next().url);
        MainLooper.until("a new connection", 10_000, () -> app.events.contains("connected"));
        // connectedTo cleared the earlier events, so the list shows the stop, the start, the loss
        // of the old connection and then the new one.
        assertEquals(Arrays.asList("stopped", "started", "disconnected", "connected"), app.events);
    }

    @Test
    public void anUnreachableServerFailsTheRoundAndIsDialledAgainAfterTheBackoff() throws Exception {
        String dead = AppConnection.deadUrl();
        // A dead address is remembered beforehand, and the failed round removes it from the
        // settings.
        AppConnection.settings().edit().putString("serverUrl", dead).commit();
        app = new AppConnection(dead);

        MainLooper.until("the failed round", 15_000, () -> app.events.contains("failed"));
        // One dial is scheduled 1000 ms out and then the round fails; the backoff stays at 1000.
        assertEquals(Arrays.asList("dial in 1000", "failed"), app.events);
        assertNull(AppConnection.settings().getString("serverUrl", null));
        assertEquals(1000, app.client.backoff);
        assertTrue(app.client.connectFailed);
    }

    @Test
    public void aConnectionClosedByTheServerIsDroppedWhenIdleAndDialledAgain() {
        app = new AppConnection(server.url());
        app.connectedTo(server);

        // After the server drops its clients, the client reports the loss and dials again, leaving
        // the server with one client.
        server.closeClients();
        MainLooper.until("the idle connection to close", 15_000, () -> app.events.contains("disconnected"));
        MainLooper.until("a new connection", 5_000, () -> app.events.contains("connected"));
        assertEquals(Arrays.asList("disconnected", "connected"), app.events);
        assertEquals(1, server.clients.size());
    }

    @Test
    public void stopClosesTheConnectionAndItsWorkCompletes() {
        app = new AppConnection(server.url());
        app.connectedTo(server);

        // stop yields, through get(), a Completable; blockingAwait returns true only if it
        // completes within 5 seconds.
        assertTrue(app.client.stop().get().blockingAwait(5, TimeUnit.SECONDS));
        assertTrue(app.client.connectionManager.connections.isEmpty());
        MainLooper.until("the server to see the client go", 5_000, server.clients::isEmpty);
        // A further 100 ms lets any late events arrive before the list is checked for exactly two
        // entries.
        MainLooper.run(100);
        assertEquals(Arrays.asList("stopped", "disconnected"), app.events);
        // A second stop still returns a non-null result.
        assertNotNull(app.client.stop());
    }
}

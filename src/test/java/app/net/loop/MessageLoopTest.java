/*
 * Drives the client's message loop against a StandInServer started with port 0. setUp connects an
 * AppConnection and keeps the resulting server connection. Each test pushes messages or raw frames
 * from the server, then waits on the main looper for the client's reaction, and tearDown stops the
 * client before the server. The tests cover ping and pong handling with the round trip and offset
 * kept in the LoopContext, dispatch and logging of envelope contents, closing on an undecodable
 * frame or a failed step, and a send on a connection that was never opened.
 */
package app.net.loop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.MainLooper;
import app.connection.ActivityTrackingConnection;
import app.connection.AppConnection;
import app.connection.ConnectionManager;
import app.proto.Message;
import app.proto.msg.Envelope;
import app.proto.msg.PingMessage;
import app.proto.msg.PongMessage;
import app.protocol.ProtocolSettings;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessageLoopTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;
    private ConnectionManager.ServerConnection connection;

    @Before
    public void setUp() throws InterruptedException {
        server.start(0);
        app = new AppConnection(server.url());
        connection = app.connectedTo(server);
    }

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    /**
     * Waits up to five seconds for the next message the server received; a timeout yields null,
     * which fails the instanceof check, so a missing reply fails the test and shows what arrived
     * instead.
     */
    private PongMessage nextPong() throws InterruptedException {
        Message message = server.received.poll(5, TimeUnit.SECONDS);
        assertTrue("a pong, not " + message, message instanceof PongMessage);
        return (PongMessage) message;
    }

    @Test
    public void aPingIsAnsweredAtOnceAndAPongGivesTheRoundTripAndTheServerOffset() throws InterruptedException {
        server.sendToAll(new PingMessage(1234));
        PongMessage pong = nextPong();
        assertEquals(1234, pong.pingTime);
        // The pong's server time only has to be recent: any stamp within five seconds before now
        // passes.
        assertTrue(pong.serverTime >= System.currentTimeMillis() - 5_000);

        LoopContext context = AppConnection.loopContext(connection);
        long now = System.currentTimeMillis();
        // The pong claims a ping sent 500 ms ago and a server stamp 200 ms ago, so the round trip
        // is at least 500, and the expected offset of 300 is the gap between the two stamps.
        server.sendToAll(new PongMessage(now - 500, now - 200));
        MainLooper.until("the round trip", 5_000, () -> context.roundTrip >= 500);
        assertEquals(300, context.serverOffset);

        // a pong from the future is dropped
        server.sendToAll(new PongMessage(now + 60_000, now));
        MainLooper.until("the dropped pong", 5_000, () -> ShadowLog.getLogsForTag("ConnectionHandler").stream()
                .anyMatch(line -> line.msg.startsWith("Received ping is ignored")));
        // The offset is still 300, so the dropped pong left the context unchanged.
        assertEquals(300, context.serverOffset);
    }

    @Test
    public void theMessagesOfAnEnvelopeAreDispatchedInOrderAndLoggedWithTheirIds() throws InterruptedException {
        // Envelope 10 carries two pings, and each must be answered with a pong in the order they
        // were packed.
        server.sendToAll(new Envelope(10, false, Arrays.asList(new PingMessage(1), new PingMessage(2))));

        assertEquals(1, nextPong().pingTime);
        assertEquals(2, nextPong().pingTime);
        // The log line for the second message carries id 11, one past the envelope's 10, after the
        // server's address.
        String prefix = "[server] <-- " + server.url() + " <-- env#";
        assertTrue(ShadowLog.getLogsForTag("ActivityTrackingConnection").stream()
                .anyMatch(line -> line.msg.equals(prefix + "11-msg: PingMessage{time=2}")));
    }

    @Test
    public void aFrameThatCannotBeDecodedClosesTheConnection() {
        // The four bytes are written straight to the first client channel, bypassing the server's
        // encoder, so the client receives a frame it cannot decode.
        server.clients.get(0).writeAndFlush(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(new byte[]{0, 0, 0, 99})));

        // The server's client list empties once the client's channel closes.
        MainLooper.until("the client to close", 5_000, server.clients::isEmpty);
        assertTrue(connection.connection.closed);
    }

    @Test
    public void aFailedStepIsReportedAndClosesTheConnection() {
        // handleException is called directly to stand for a step failing inside the handler.
        IOException error = new IOException("broken step");
        ((ConnectionHandler) connection.connection.handler).handleException("a test step", error);

        MainLooper.until("the client to close", 5_000, server.clients::isEmpty);
        // Crashlytics keeps every recorded exception, so the one wrapping this error is picked out
        // by its cause rather than by its position.
        Throwable recorded = FirebaseCrashlytics.getInstance().recordedExceptions.stream()
                .filter(e -> e.getCause() == error).findFirst().get();
        assertEquals("An exception has happened during connection handling: a test step",
                recorded.getMessage());
    }

    @Test
    public void aConnectionThatIsNotOpenSendsNothing() {
        // A null first argument gives a connection with nothing open behind it, and send reports
        // false rather than throwing.
        ActivityTrackingConnection closed = new ActivityTrackingConnection(null, new ProtocolSettings(), server.url());
        assertFalse(closed.send(new PingMessage(1)));
    }
}

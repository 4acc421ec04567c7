/*
 * Dials server URLs and keeps a single verified connection. A zero-delay dial opens a
 * ServerConnection for the remembered URL if it is still listed, or for every URL at once. The
 * first one verified is remembered, disconnects the others and receives a message handler. Each
 * ServerConnection runs its own idle timer on the AppHandler. When the last connection closes
 * while the manager is running, the backoff index advances and the next dial is posted after the
 * matching delay.
 */
package app.connection;

import io.reactivex.Completable;

import app.AppHandler;
import app.config.ConnectionSettings;
import app.function.ValueProvider;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.net.Connection;
import app.net.MessageHandler;
import app.net.socket.SocketConnection;
import app.net.socket.SocketListener;
import app.protocol.ProtocolSettings;
import app.proto.msg.PingMessage;
import app.storage.KeyValueStore;
import io.netty.channel.nio.NioEventLoopGroup;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import net.elvilio.client.ConnectStartedLogger;
import net.elvilio.client.WebSocketConnector;

public class ConnectionManager {

    /**
     * Delay per consecutive failed round. Because backoffIndex is capped at the last entry,
     * repeated failures give 1, 3 and 5 seconds, then 10 seconds from then on. Entry 0 applies
     * only after a reset.
     */
    public static final long[] BACKOFF_DELAYS_MS = {
        0, 1_000, 3_000, 5_000, 10_000
    };
    /**
     * A verified connection that lasted longer than this resets backoff, so its loss is redialled
     * immediately.
     */
    private static final long BACKOFF_STABILITY_TIME_MS = 10_000;
    public static final long IDLE_TIMEOUT = ConnectionSettings.DEFAULT.idleTimeout;
    public static final long IDLE_CHECK_INTERVAL = ConnectionSettings.DEFAULT.idleCheckInterval;

    public final Log logger = LoggerFactory.getLogger(this);
    public final Runnable dialTask = new ScheduleDialRunnable(this);
    /**
     * Every ServerConnection that is dialling or open. disconnect removes entries, and an empty
     * set while running triggers the next dial.
     */
    public final Set<ServerConnection> connections = new HashSet<>();

    public final ConnectionService service;
    public final ProtocolSettings config;
    public final ValueProvider<MessageHandler> handlerFactory;
    public final AppHandler handler;
    public final KeyValueStore storage;

    public final ClientCallbacks callbacks;
    public int backoffIndex;
    public boolean running;
    public boolean paused;
    public ServerSource serverSource;
    public DialListener dialListener;

    public ConnectionManager(
        ConnectionService service,
        ProtocolSettings config,
        ValueProvider<MessageHandler> handlerFactory,
        AppHandler handler,
        KeyValueStore storage,
        ClientCallbacks callbacks) {
        this.service = service;
        this.config = config;
        this.handlerFactory = handlerFactory;
        this.handler = handler;
        this.storage = storage;
        this.callbacks = callbacks;
        ((WebSocketConnector) service).group = new NioEventLoopGroup();
    }

    public final void scheduleDial(long delayMillis) {
        // Cancelling first keeps at most one dial pending, and it also makes a paused manager drop
        // any pending dial.
        handler.removeCallbacks(dialTask);
        if (paused) {
            return;
        }

        // A non-zero delay only posts dialTask, which later calls back here with zero. The
        // client's backoff field and its listeners learn of the delay first.
        if (delayMillis != 0) {
            DialListener dialListener = this.dialListener;
            if (dialListener != null) {
                ConnectionClient client = ((ClientDialListener) dialListener).client;
                client.backoff = delayMillis;
                for (ConnectionListener listener : client.listeners) {
                    listener.onDialScheduled(delayMillis);
                }
            }
            if (logger.isDebugEnabled()) {
                logger.debug("Next dial in " + delayMillis + " ms.");
            }
            handler.postDelayed(dialTask, delayMillis);
        } else {
            // Requires serverSource to be a ServerUrlList, which ConnectionClient.start sets
            // before the first dial.
            String[] urls = ((ServerUrlList) serverSource).urls;

            // Prefer the server that was last verified, if it is still listed.
            String lastServerUrl = storage.getString("serverUrl");
            // A remembered URL that is still in the list is dialled alone. An unverified failure
            // clears it, so the next round tries every URL.
            if (lastServerUrl != null) {
                for (String url : urls) {
                    if (url.equals(lastServerUrl)) {
                        ServerConnection connection = new ServerConnection(url);
                        connections.add(connection);
                        connection.connect();
                        return;
                    }
                }
            }

            // All connections are added to the set before any of them connects, so an early
            // failure of one cannot find the set empty and schedule a redial while the others are
            // still starting.
            List<ServerConnection> activeConnections = new ArrayList<>(urls.length);
            for (String url : urls) {
                ServerConnection connection = new ServerConnection(url);
                connections.add(connection);
                activeConnections.add(connection);
            }

            for (ServerConnection connection : activeConnections) {
                connection.connect();
            }
        }
    }

    /**
     * One dial attempt to one URL. It is the socket listener for its connection and, as a
     * Runnable, its own idle check.
     */
    public class ServerConnection implements SocketListener, Runnable {

        public final String url;

        public boolean closed;
        public boolean verified;
        public long lastActivity;
        public long verifiedTime;
        public boolean idleWarned;
        public ActivityTrackingConnection connection;

        public ServerConnection(String url) {
            this.url = url;
            connection = new ActivityTrackingConnection(this, config, url);
        }

        /**
         * Events are accepted only from the connection this caller owns, and only before the
         * caller is closed. Any other event closes the connection that sent it.
         */
        public final boolean acceptEvent(String eventName, Connection connection) {
            if (this.connection != connection) {
                if (logger.isWarningEnabled()) {
                    logger.warn(eventName + " event received from connection " + connection
                            + " while caller is for another connection " + this.connection + ".");
                }
                connection.close();
                return false;
            }
            if (closed) {
                // Events for an already closed caller only close the connection.
                connection.close();
                return false;
            }
            return true;
        }

        public ValueProvider<Completable> disconnect() {
            // A second call returns a provider that completes at once, without side effects.
            ValueProvider<Completable> supplier = Completable::complete;
            if (closed) {
                return supplier;
            }

            // Cancels this connection's pending idle check before closing.
            handler.removeCallbacks(this);
            closed = true;
            connection.close();
            connections.remove(this);

            if (verified) {
                // Only a verified connection was given a handler. Detaching it yields the
                // Completable that stop combines, and the client is then marked disconnected.
                supplier = connection.setHandler(null);
                handler.post(new MarkInactiveAction(callbacks));
            }

            // Redialling happens only while running and only after the last connection closes.
            // Losing one parallel attempt while others remain does nothing more.
            if (running && connections.isEmpty()) {
                // Example: after three failed rounds the index is 3, giving a 5000 ms delay. The
                // fourth and later rounds stay at index 4, which is 10000 ms.
                backoffIndex = Math.min(backoffIndex + 1, BACKOFF_DELAYS_MS.length - 1);
                if (verified) {
                    // A connection verified for more than 10 seconds resets the index to 0, so
                    // scheduleDial(0) redials at once. A shorter one keeps the increased delay.
                    if (System.currentTimeMillis() > verifiedTime + BACKOFF_STABILITY_TIME_MS) {
                        backoffIndex = 0;
                    }
                } else {
                    // No connection in this round was verified, so the client is marked failed and
                    // the remembered URL is dropped.
                    handler.post(new MarkConnectFailedAction(callbacks));
                    storage.remove("serverUrl");
                }
                scheduleDial(BACKOFF_DELAYS_MS[backoffIndex]);
            }
            return supplier;
        }

        public void onVerified(Connection connection) {
            if (!acceptEvent("onVerified", connection)) return;
            if (verified) return;
            verified = true;
            verifiedTime = System.currentTimeMillis();

            if (logger.isDebugEnabled()) {
                logger.debug("Connection to " + url + " is established.");
            }

            // Remembered so that the next dial tries this URL alone.
            storage.putString("serverUrl", url);

            // Closes every other attempt, with the iterator skipping this connection. Because this
            // one stays in the set, their disconnects never schedule a redial.
            while (connections.size() > 1) {
                Iterator<ServerConnection> iterator = connections.iterator();
                ServerConnection other = iterator.next();
                if (other == this) {
                    other = iterator.next();
                }
                other.disconnect();
            }

            // The client is marked connected on the handler, and then this connection starts using
            // a new message handler from the factory.
            handler.post(new MarkActiveAction(callbacks));
            ((SocketConnection) connection).setHandler(handlerFactory.get());
        }

        /**
         * Starts the connect attempt asynchronously. An error disconnects this caller, which may
         * trigger the next backoff dial.
         */
        public void connect() {
            if (logger.isDebugEnabled()) {
                logger.debug("Start connecting to " + url + "...");
            }
            ((WebSocketConnector) service).new ConnectThread(url, connection)
                .attempt
                .doOnSubscribe(ConnectStartedLogger.INSTANCE)
                .doOnError(new RetryOnErrorConsumer(this))
                .subscribe();

            // Starts the idle timer at once, counting from the time the connection object was
            // created.
            run();
        }

        @Override
        public void run() {
            long now = System.currentTimeMillis();
            if (closed) return;
            // While a read is pending, the connection counts as active right now; otherwise its
            // last recorded idle moment is used.
            long activity = connection.active ? System.currentTimeMillis() : connection.lastActivityMillis;

            // Any activity since the last check clears the warning and restarts the countdown.
            if (lastActivity != activity) {
                lastActivity = activity;
                idleWarned = false;
            }

            // Checks fire IDLE_CHECK_INTERVAL before the timeout. At activity + IDLE_TIMEOUT -
            // IDLE_CHECK_INTERVAL a ping is sent, and if nothing changes, the next check one
            // interval later closes the connection.
            if (now < activity + IDLE_TIMEOUT - IDLE_CHECK_INTERVAL) {
                handler.postDelayed(this, activity + IDLE_TIMEOUT - IDLE_CHECK_INTERVAL - now);

            } else if (!idleWarned) {
                // Ping once before an idle connection is closed.
                connection.send(new PingMessage(System.currentTimeMillis()));
                idleWarned = true;
                handler.postDelayed(this, IDLE_CHECK_INTERVAL);
                return;

            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("Closing idle connection to "
                            + url + ". Connection is idle for " + (now - activity) + " ms.");
                }
                disconnect();
            }
            idleWarned = false;
        }
    }

    public interface DialListener {
    }
}

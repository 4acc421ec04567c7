/*
 * Client facade over a ConnectionManager. start hands the server URLs to the manager and dials at
 * once, stop cancels dialing and closes every open server connection, and setPaused suspends or
 * resumes dialing. The connected, connectFailed and backoff fields are written by the manager and
 * by the posted Mark actions through Callbacks, and listeners are told about start, stop,
 * scheduled dials and connection changes.
 */
package app.connection;

import io.reactivex.Completable;

import app.AppHandler;
import app.core.main.host.PresenterHost;
import app.function.ValueProvider;
import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.net.loop.ConnectionDependencies;
import app.protocol.ProtocolSettings;
import app.storage.KeyValueStore;
import app.util.ListenerList;
import java.util.ArrayList;
import java.util.List;

public class ConnectionClient implements PresenterHost {

    public final ConnectionDependencies dependencies;
    public final ConnectionManager connectionManager;

    public final Log logger = LoggerFactory.getLogger(this);
    public ListenerList<ConnectionListener> listeners = new ListenerList<>();
    public boolean started;

    public boolean connected;
    public boolean connectFailed;
    public long backoff;

    public ConnectionClient(
        KeyValueStore storage,
        AppHandler handler,
        ConnectionService connectionService,
        ProtocolSettings configuration,
        ConnectionDependencies dependencies) {
        this.dependencies = dependencies;
        connectionManager = new ConnectionManager(
            connectionService,
            configuration,
            new ConnectionHandlerFactory(dependencies),
            handler,
            storage,
            new Callbacks());
        connectionManager.dialListener = new ClientDialListener(this);
    }

    /**
     * Starts connecting to the given servers.
     *
     * @param serverUrls alternative URLs of the same server; the first verified connection is kept.
     */
    public void start(String[] serverUrls) {
        ServerSource source = new ServerUrlList(serverUrls);
        if (!started) {
            logger.log(LogLevel.INFO, null, "Starting communication client...");
            started = true;
            ConnectionManager manager = connectionManager;
            // The manager is configured only when it is not already running. Backoff restarts from
            // its first entry, and scheduleDial(0) dials synchronously instead of posting.
            if (!manager.running) {
                manager.serverSource = source;
                manager.running = true;
                manager.backoffIndex = 0;
                manager.scheduleDial(0);
            }
            for (ConnectionListener listener : listeners) {
                listener.onStarted();
            }
        }
    }

    public ValueProvider<Completable> stop() {
        // Returned unchanged when the client was not started or the manager was not running, so
        // the caller still gets a provider that completes.
        ValueProvider<Completable> supplier = Completable::complete;
        if (started) {
            logger.log(LogLevel.INFO, null, "Stopping communication client...");
            started = false;
            ConnectionManager manager = connectionManager;
            if (manager.running) {
                // Cleared before disconnecting so that disconnect does not schedule a backoff
                // redial when the set becomes empty.
                manager.running = false;
                manager.handler.removeCallbacks(manager.dialTask);

                List<ValueProvider<Completable>> suppliers = new ArrayList<>();
                // Each disconnect removes its connection from the set, so the loop keeps taking
                // the first remaining element until none are left.
                while (!manager.connections.isEmpty()) {
                    suppliers.add(manager.connections.iterator().next().disconnect());
                }
                supplier = new CloseAllSupplier(suppliers);
            }
            for (ConnectionListener listener : listeners) {
                listener.onStopped();
            }
        }
        return supplier;
    }

    public void setPaused(boolean paused) {
        ConnectionManager manager = connectionManager;
        manager.paused = paused;
        // Resuming redials only when the client is started, not connected and has no open attempt.
        // Pausing just sets the flag; a dial that is already posted still runs, but scheduleDial
        // returns at once while paused.
        if (!paused && started && !connected && manager.connections.isEmpty()) {
            manager.scheduleDial(0);
        }
    }

    /**
     * Handed to the manager as its callbacks. The Mark actions cast it back to reach this client's
     * flags and listeners.
     */
    public class Callbacks implements ClientCallbacks {

        // Gives the posted runnables access to the owning client.
        public ConnectionClient getClient() {
            return ConnectionClient.this;
        }
    }
}

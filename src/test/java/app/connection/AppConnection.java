package app.connection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.MainLooper;
import app.main.core.log.LogListener;
import app.net.loop.LoopOperationRunner;
import app.net.loop.LoopContext;
import core.logging.LogTree;
import standin.StandInServer;

/**
 * Starts the app with its server addresses set to the given ones, and records what the connection
 * client's listeners hear.
 */
public class AppConnection implements ConnectionListener {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final ConnectionClient client;

    public AppConnection(String serverUrls) {
        settings().edit().putString("serverUrls", serverUrls).commit();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        client = LauncherActivity.client;
        client.listeners.add(this);
    }

    public static android.content.SharedPreferences settings() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences("settings", 0);
    }

    /**
     * An address where nothing listens.
     */
    public static String deadUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /**
     * Waits for the client to be connected to the server, then forgets the events so far: the
     * first connection may come before the listener was added.
     */
    public ConnectionManager.ServerConnection connectedTo(StandInServer server) {
        MainLooper.until("a connection to " + server.url(), 10_000,
                () -> client.connected && server.clients.size() == 1);
        events.clear();
        return client.connectionManager.connections.iterator().next();
    }

    /**
     * Starts the server at a free port and the app on it, and waits until the card session has the
     * connection.
     */
    public static AppConnection start(StandInServer server) throws InterruptedException {
        server.start(0);
        AppConnection app = new AppConnection(server.url());
        app.connectedTo(server);
        MainLooper.until("the session's connection", 5_000, () -> LauncherActivity.session.connection != null);
        return app;
    }

    /**
     * The device's GPS fix at the place, as the driver's phone tells it.
     */
    public static void place(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        MainLooper.run(10);
    }

    public static LoopContext loopContext(ConnectionManager.ServerConnection connection) {
        app.net.loop.ConnectionHandler handler = (app.net.loop.ConnectionHandler) connection.connection.handler;
        return ((LoopOperationRunner) handler.runner).context;
    }

    public void stop() {
        client.stop();
        LauncherActivity.client = null;
        LauncherActivity.session = null;
        LogTree.FOREST.clear();
        LogListener.LISTENERS.clear();
    }

    @Override
    public void onStarted() {
        events.add("started");
    }

    @Override
    public void onStopped() {
        events.add("stopped");
    }

    @Override
    public void onDialScheduled(long delayMillis) {
        events.add("dial in " + delayMillis);
    }

    @Override
    public void onConnected() {
        events.add("connected");
    }

    @Override
    public void onDisconnected() {
        events.add("disconnected");
    }

    @Override
    public void onConnectionFailed() {
        events.add("failed");
    }
}

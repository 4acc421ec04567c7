package com.lanviren.taxi.android.presentation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.android.platform.service.ForegroundNotificationService;
import com.lanviren.taxi.driver.view.DriverAttentionActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import app.AppHandler;
import app.auth.AuthenticationActor;
import app.connection.ConnectionClient;
import app.core.common.logging.LoggerFactory;
import app.driver.screens.SyncTimePresenter;
import app.locale.pt.PortugueseStrings;
import app.logging.CrashlyticsTree;
import app.main.core.log.LogListener;
import app.main.core.ui.logging.SessionLog;
import app.net.loop.ConnectionDependencies;
import app.net.loop.ConnectionHandler;
import app.net.loop.LoopState;
import app.protocol.ProtocolSettings;
import app.session.LocalizationManager;
import app.session.SessionManager;
import app.storage.PreferencesStore;
import app.taxi.core.ui.Flow;
import app.taxi.driver.flow.state.FlowEvent;
import app.taxi.driver.flow.state.FlowState;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;
import core.logging.LogTree;
import e.f.a.b.listener.SessionListener;

import e.f.e.f.e.OrderHost;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;

import net.elvilio.client.WebSocketConnector;

import et.com.lole.ethiopia.driver.R;

/**
 * The app's start: sets up the parts that live as long as the process, then keeps the process in
 * the foreground with the status notification.
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * The connection to the server, made by the first start of the process.
     */
    public static ConnectionClient client;
    /**
     * The session with the server, fed by the connection's message loop.
     */
    public static SessionManager session;
    /**
     * What the screens' presenters work with: the driver's authentication, the settings, the texts.
     */
    public static PresenterContext<AuthenticationActor, ChildManager> environment;
    /**
     * The driver's order as the server sends it. An order that the server gives, or that moves on to
     * its next stage, opens its on-the-way screen.
     */
    public static OrderHost orders;
    /**
     * The driver's flow, whose states the server sends.
     */
    public static Flow<FlowState, FlowEvent> flow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (client == null) {
            LogTree.plant(new CrashlyticsTree());
            LogListener.plant(new SessionListener(new SessionLog(new File(getFilesDir(), "session.log"))));
            // The server addresses, separated by spaces, come from the settings, else from resources.
            session = new SessionManager(Schedulers.computation(), new LocalizationManager());
            PreferencesStore settings = new PreferencesStore(getSharedPreferences("settings", MODE_PRIVATE));
            client = new ConnectionClient(settings, new AppHandler(), new WebSocketConnector(),
                    new ProtocolSettings(), new ConnectionDependencies(new LoopState(),
                            Collections.singletonList("server"), LoggerFactory.getLogger(ConnectionHandler.class), session));
            AuthenticationActor auth = new AuthenticationActor(settings, session);
            client.listeners.add(auth);
            environment = new PresenterContext<>(new AppHandler(), settings, auth, client, new PortugueseStrings());
            // The server tells its time first; a phone's clock that differs from it is to be set.
            Context app = getApplicationContext();
            client.dependencies.loopState.clockOffsets.map(offset -> Math.abs(offset) > SyncTimePresenter.TOLERANCE)
                    .distinctUntilChanged().filter(wrong -> wrong).observeOn(Schedulers.from(environment.scheduler::post))
                    .subscribe(wrong -> app.startActivity(new Intent(app, DriverSyncTimeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            orders = new OrderHost(session, environment.scheduler);
            orders.liveVersions.distinctUntilChanged((one, other) -> one.ref.id == other.ref.id && one.status == other.status)
                    .filter(order -> order.status.isOnTheWay()).subscribe(order -> app.startActivity(
                    new Intent(app, DriverOnTheWayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            // Each state that the server sends raises the attention popup over the app.
            flow = new Flow<>();
            session.flowStates.observeOn(Schedulers.from(environment.scheduler::post)).subscribe(state -> {
                flow.states.onNext(state);
                app.startActivity(new Intent(app, DriverAttentionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            });
            String urls = settings.getString("serverUrls");
            client.start((urls != null ? urls : getString(R.string.server_urls)).split(" "));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "channel_status_change", getString(R.string.status_channel_name),
                    NotificationManager.IMPORTANCE_LOW));
        }
        startService(new Intent(this, ForegroundNotificationService.class)
                .putExtra("notificationTitle", getString(R.string.status_notification_title))
                .putExtra("notificationText", getString(R.string.status_notification_text))
                .putExtra("notificationIconId", R.drawable.ic_notification_normal));
        startActivity(new Intent(this, SignInStatusActivity.class));
        finish();
    }
}

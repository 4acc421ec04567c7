package app.ui;

import app.AppHandler;
import app.auth.AuthenticationActor;
import app.config.view.ConfigPresenter;
import app.connection.ConnectionClient;
import app.connection.ConnectionListener;
import app.connection.ConnectionManager;
import app.core.functions.TwoArgFunction;
import app.core.main.host.PresenterHost;
import app.core.main.ui.view.BaseView;
import app.core.sdk.di.Scope;
import app.locale.pt.UiStrings;
import app.storage.PreferencesStore;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;

import java.util.ArrayList;

/**
 * What the presenters work with, made once per process by the start; the scope of the sign-in
 * screens' channels.
 */
public class PresenterContext<TActor extends Actor, TChildManager extends ChildManager> implements Scope {
    public final AppHandler scheduler;
    public final PreferencesStore preferences;
    public final AuthenticationActor account;
    public final ConnectionClient client;
    public final Network network;
    public final UiStrings strings;
    /**
     * Makes the config channel of a host for a presenter.
     */
    public final TwoArgFunction<PresenterHost, BaseView.Factory, ConfigPresenter> configFactory = ConfigPresenter::new;

    public PresenterContext(AppHandler scheduler, PreferencesStore preferences, AuthenticationActor account,
                            ConnectionClient client, UiStrings strings) {
        this.scheduler = scheduler;
        this.preferences = preferences;
        this.account = account;
        this.client = client;
        this.network = new Network(client);
        this.strings = strings;
    }

    @Override
    public UiStrings strings() {
        return strings;
    }

    public void addConnectionListener(ConnectionListener listener) {
        client.listeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        client.listeners.remove(listener);
    }

    /**
     * Dials at once, unless a connection is up. An attempt still waiting to be found idle, and the
     * waiting dial, are dropped first, so that one attempt runs.
     */
    public void reconnectNow() {
        if (!client.connected) {
            ConnectionManager manager = client.connectionManager;
            for (ConnectionManager.ServerConnection attempt : new ArrayList<>(manager.connections)) {
                attempt.disconnect();
            }
            manager.scheduleDial(0);
        }
    }

    public static class Network {
        public final PresenterHost connector;

        public Network(PresenterHost connector) {
            this.connector = connector;
        }
    }
}

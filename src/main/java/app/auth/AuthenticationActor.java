package app.auth;

import io.reactivex.Completable;

import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.function.Consumer;
import app.model.profile.ProfileStatus;
import app.session.AbstractSessionManager;
import app.storage.KeyValueStore;
import app.ui.actor.Actor;
import app.ui.connection.ConnectionListenerAdapter;

/**
 * The driver's authentication, as it follows the connection to the server. Each change of what the
 * driver must be shown goes to the listener, the account status screen's presenter.
 */
public class AuthenticationActor extends ConnectionListenerAdapter implements Actor {
    public enum State {
        NoConnection, Connecting, Connected
    }

    /**
     * The order is relied on: the account status screen dispatches on the ordinal.
     */
    public enum AuthFailureReason {
        Connected, Connecting, ProfileAccessDenied, LogoutRequired, UpdateRequired, ConnectionFailed,
        UpdateAvailable, SigningIn, SignedIn, ExitRequired, ProfileUnavailable, LoginRequired,
        AccountUnavailable, LoginAgain, RedirectToAnotherApp, LogoutAccount, SwitchProfile,
        ReloginRequired, Disconnected, Reconnecting
    }

    public final Log logger = LoggerFactory.getLogger(this);
    /**
     * Where the sign-in is kept across runs of the app.
     */
    public final KeyValueStore store;
    public final AbstractSessionManager session;
    public ProfileStatus profileStatus = ProfileStatus.UNKNOWN;
    public State state = State.NoConnection;
    public AuthFailureReason reason;
    public Consumer<AuthFailureReason> listener;
    /**
     * Once a connection was up, a lost one is being reconnected rather than failed.
     */
    public boolean wasConnected;

    public AuthenticationActor(KeyValueStore store, AbstractSessionManager session) {
        this.store = store;
        this.session = session;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Connecting:
                publish(AuthFailureReason.Connecting);
                break;
            case Connected:
                publish(AuthFailureReason.Connected);
                publish(AuthFailureReason.LoginRequired);
                break;
            default:
                publish(wasConnected ? AuthFailureReason.Reconnecting : AuthFailureReason.ConnectionFailed);
                break;
        }
    }

    /**
     * The listener hears a reason once, until it changes.
     */
    public void publish(AuthFailureReason reason) {
        if (reason == this.reason) {
            return;
        }
        this.reason = reason;
        logger.info("Login state: " + reason);
        final Consumer<AuthFailureReason> listener = this.listener;
        if (listener != null) {
            listener.accept(reason);
        }
    }

    /**
     * Forgets the kept sign-in and the card session, then shows again what the connection calls for.
     */
    public Completable logout() {
        return Completable.fromAction(() -> {
            store.remove("com.google.firebase");
            store.remove("phone");
            session.resetSession();
            reason = null;
            setState(state);
        });
    }

    @Override
    public void onStarted() {
        setState(State.Connecting);
    }

    @Override
    public void onConnected() {
        wasConnected = true;
        setState(State.Connected);
    }

    @Override
    public void onDisconnected() {
        setState(State.NoConnection);
    }

    @Override
    public void onConnectionFailed() {
        setState(State.NoConnection);
    }
}

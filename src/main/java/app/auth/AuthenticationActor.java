package app.auth;

import com.app.core.data.auth.AuthResult;
import com.app.core.data.auth.AuthStatus;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.AppHandler;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.function.Consumer;
import app.function.ValueProvider;
import app.messages.SignInRequest;
import app.messages.SignInResponse;
import app.messages.SmsPasswordRequest;
import app.messages.SmsPasswordResponse;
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
    public final Scheduler mainThread = Schedulers.from(new AppHandler()::post);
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

    /**
     * Asks the server to send the phone an SMS password for the account.
     */
    @SuppressWarnings("unchecked")
    public Maybe<AuthResult> sendSmsPassword(String accountId, String phone) {
        Single<SmsPasswordResponse> answer = session.sendRequest(new SmsPasswordRequest(accountId, phone));
        return answer.map(sent -> {
            AuthResult result = new AuthResult(AuthStatus.SENT);
            result.codeLength = sent.codeLength;
            return result;
        }).toMaybe();
    }

    /**
     * SigningIn, then SignedIn; a refusal fails, a request or response failure sets NoConnection.
     */
    @SuppressWarnings("unchecked")
    public Completable signIn(ValueProvider<Object> id, ValueProvider<Object> provider, ValueProvider<Object> token) {
        Single<SignInResponse> answer = Single.defer(() -> session.sendRequest(
                new SignInRequest((String) id.get(), (String) provider.get(), (String) token.get())));
        return answer.doOnSubscribe(started -> publish(AuthFailureReason.SigningIn))
                .observeOn(mainThread)
                .flatMapCompletable(this::onSignInAnswer)
                .doOnError(new AuthErrorHandler(this))
                .onErrorResumeNext(error -> AuthFailureFilter.INSTANCE.test(error)
                        ? Completable.fromAction(new AuthFallbackAction(this)) : Completable.error(error));
    }

    /**
     * A refused sign-in shows again what the connection calls for.
     */
    public Completable onSignInAnswer(SignInResponse answer) {
        if (!answer.signedIn) {
            setState(state);
            return Completable.error(new SecurityException("The server refused the sign-in."));
        }
        publish(AuthFailureReason.SignedIn);
        return Completable.complete();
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

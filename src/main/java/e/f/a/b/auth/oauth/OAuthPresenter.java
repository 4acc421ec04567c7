/*
 * Presenter for the OAuth screen that copies authentication events into a state object and pushes
 * each change to the view when one is present. onEvent picks a branch by the event type's ordinal,
 * writes the matching field of OAuthState, and runs a small consumer against the view. OAuthState
 * is registered as a view observer in the constructor. When a view attaches, it replays loading,
 * token, error and any pending result. A result stays in pendingResult until a view shows it, so
 * it is shown at most once. Sign-in failures travel the other way, as an action sent through the
 * inherited dispatcher.
 */
package e.f.a.b.auth.oauth;

import app.core.sdk.di.Scope;
import e.f.a.b.signin.SignInFlow;
import app.core.sdk.main.auth.BasePresenter;
import auth.firebase.phone.AuthProvider;
import app.core.sdk.main.event.Event;
import app.core.sdk.main.mvp.Presenter;
import e.f.a.b.binding.ViewObserver;
import app.core.sdk.main.state.AuthEvent;
import app.core.sdk.util.Ref;

public class OAuthPresenter extends BasePresenter<OAuthView> implements OAuthView.Factory {

    /**
     * Created with the presenter and kept across view attach and detach, so values set while no
     * view is present can be replayed later.
     */
    public final OAuthState state = new OAuthState();

    /**
     * This is an inner class, so its attach callback reaches the presenter's state through
     * OAuthPresenter.this, which here is the same object as this.
     */
    public class OAuthState implements ViewObserver<OAuthView> {

        public boolean loading;

        public String token;

        public String error;

        // Result waiting to be shown once a view is attached
        public AuthEvent.Result pendingResult;

        public OAuthState() {
        }

        @Override
        public void onViewAttached(OAuthView view) {
            // Loading and token are pushed on every attach, even when the token is null, so a
            // newly attached view matches the last events.
            view.setLoading(OAuthPresenter.this.state.loading);
            view.setToken(OAuthPresenter.this.state.token);
            String error = OAuthPresenter.this.state.error;
            // An error is shown only when one is stored. It is not cleared here, so each later
            // attach shows it again.
            if (error != null) {
                view.showError(error);
            }
            OAuthState oAuthState = OAuthPresenter.this.state;
            AuthEvent.Result result = oAuthState.pendingResult;
            if (result != null) {
                // Clearing before showing keeps a second attach from repeating the same result.
                oAuthState.pendingResult = null;
                view.showAuthResult(result.provider, result.url, result.redirectUrl, result.primaryFlag, result.secondaryFlag);
            }
        }

        @Override
        public void onViewDetached(OAuthView view) {
        }
    }

    public OAuthPresenter(Scope scope, Presenter.Factory factory) {
        super(scope, factory);
        // Registering the state lets its onViewAttached replay the stored values. Without it, a
        // new view would not receive them.
        registerObserver(this.state);
    }

    /**
     * Reports a failed OAuth request as a SignInFlow action that wraps the provider and the
     * throwable. It changes neither the local state nor the view.
     */
    public void onOAuthRequestFailed(AuthProvider provider, Throwable error) {
        SignInFlow action = new SignInFlow(SignInFlow.Step.OAUTH_REQUEST_FAILED, new SignInFlow.Failure(provider, error));
        dispatcher.dispatch(action);
    }

    // Stores the new state and forwards it to the attached view, if any
    @Override
    public void onEvent(Event event) {
        AuthEvent authEvent = (AuthEvent) event;
        // Ordinal 0 turns loading on, 1 turns it off, 2 carries a token, 3 an error string and 4
        // an AuthEvent.Result. Any other ordinal is ignored.
        int ordinal = ((AuthEvent.Type) authEvent.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            AuthEvent.Result result = (AuthEvent.Result) authEvent.data;
                            // Stored before delivery. With no view present, the result waits for
                            // onViewAttached. With a view present, AuthResultConsumer clears it
                            // again at once.
                            this.state.pendingResult = result;
                            Ref<OAuthView> resultViewRef = view();
                            AuthResultConsumer authResultConsumer = new AuthResultConsumer(this, result);
                            Object resultView = resultViewRef.value;
                            if (resultView != null) {
                                authResultConsumer.accept(resultView);
                            }
                        }
                    } else {
                        String error = (String) authEvent.data;
                        this.state.error = error;
                        // A null error still overwrites the stored one, so later attaches show
                        // nothing. The current view receives no call.
                        if (error != null) {
                            Ref<OAuthView> errorViewRef = view();
                            ErrorConsumer errorConsumer = new ErrorConsumer(error);
                            Object errorView = errorViewRef.value;
                            if (errorView != null) {
                                errorConsumer.accept(errorView);
                            }
                        }
                    }
                } else {
                    String token = (String) authEvent.data;
                    // Unlike the error branch, a null token is both stored and passed to setToken.
                    this.state.token = token;
                    Ref<OAuthView> tokenViewRef = view();
                    TokenConsumer tokenConsumer = new TokenConsumer(token);
                    Object tokenView = tokenViewRef.value;
                    if (tokenView != null) {
                        tokenConsumer.accept(tokenView);
                    }
                }
            } else {
                this.state.loading = false;
                Ref<OAuthView> loadingOffViewRef = view();
                LoadingOffConsumer loadingOffConsumer = LoadingOffConsumer.INSTANCE;
                Object loadingOffView = loadingOffViewRef.value;
                if (loadingOffView != null) {
                    loadingOffConsumer.accept(loadingOffView);
                }
            }
        } else {
            // The loading flag is stored even without a view, so the next attach shows the current
            // loading state.
            this.state.loading = true;
            Ref<OAuthView> loadingOnViewRef = view();
            LoadingOnConsumer loadingOnConsumer = LoadingOnConsumer.INSTANCE;
            Object loadingOnView = loadingOnViewRef.value;
            if (loadingOnView != null) {
                loadingOnConsumer.accept(loadingOnView);
            }
        }
    }
}

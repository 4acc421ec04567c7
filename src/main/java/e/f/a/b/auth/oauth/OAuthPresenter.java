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

/**
 * Keeps the last OAuth state and forwards each change to the view if one is attached.
 */
public class OAuthPresenter extends BasePresenter<OAuthView> implements OAuthView.Factory {

    public final OAuthState state = new OAuthState();

    /**
     * Last known values; bind replays them onto each newly attached view.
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
        public void onViewAttached(OAuthView obj) {
            OAuthView oAuthView = (OAuthView) obj;
            // A null token is passed to the view unchanged.
            oAuthView.setLoading(OAuthPresenter.this.state.loading);
            oAuthView.setToken(OAuthPresenter.this.state.token);
            String str = OAuthPresenter.this.state.error;
            // A null error is skipped here, so the view keeps whatever error it already shows.
            if (str != null) {
                oAuthView.showError(str);
            }
            OAuthState oAuthState = OAuthPresenter.this.state;
            AuthEvent.Result result = oAuthState.pendingResult;
            if (result != null) {
                // Cleared before showing, matching AuthResultConsumer, so each result is shown at
                // most once.
                oAuthState.pendingResult = null;
                oAuthView.showAuthResult(result.provider, result.url, result.redirectUrl, result.primaryFlag, result.secondaryFlag);
            }
        }

        @Override
        public void onViewDetached(OAuthView obj) {
        }
    }

    public OAuthPresenter(Scope scope, Presenter.Factory factory) {
        super(scope, factory);
        // Registers the state so its bind replays stored values onto a view.
        registerObserver(this.state);
    }

    /**
     * Only dispatches a failure action; no field of state is changed here.
     */
    public void onOAuthRequestFailed(AuthProvider provider, Throwable error) {
        SignInFlow action = new SignInFlow(SignInFlow.Step.OAUTH_REQUEST_FAILED, new SignInFlow.Failure(provider, error));
        dispatcher.dispatch(action);
    }

    // Stores the new state and forwards it to the attached view, if any
    @Override
    public void onEvent(Event event) {
        AuthEvent authEvent = (AuthEvent) event;
        // Branches on AuthEvent.Type declaration order: 0 loading on, 1 loading off, 2 token, 3
        // error, 4 result; others are ignored. Reordering the enum changes this mapping.
        int ordinal = ((AuthEvent.Type) authEvent.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            AuthEvent.Result result = (AuthEvent.Result) authEvent.data;
                            OAuthState oAuthState = this.state;
                            // Stored first so bind can show it if no view is attached; if a view
                            // is attached, the consumer clears it right away.
                            oAuthState.pendingResult = result;
                            Ref<OAuthView> ref = view();
                            AuthResultConsumer authResultConsumer = new AuthResultConsumer(this, result);
                            Object obj = ref.value;
                            if (obj != null) {
                                authResultConsumer.accept(obj);
                            }
                        }
                    } else {
                        String str = (String) authEvent.data;
                        OAuthState oAuthState2 = this.state;
                        // Stored even when null, which clears it for later binds, but a null error
                        // is never sent to an attached view.
                        oAuthState2.error = str;
                        if (str != null) {
                            Ref<OAuthView> ref2 = view();
                            ErrorConsumer errorConsumer = new ErrorConsumer(str);
                            Object obj2 = ref2.value;
                            if (obj2 != null) {
                                errorConsumer.accept(obj2);
                            }
                        }
                    }
                } else {
                    String str2 = (String) authEvent.data;
                    OAuthState oAuthState3 = this.state;
                    oAuthState3.token = str2;
                    Ref<OAuthView> ref3 = view();
                    TokenConsumer tokenConsumer = new TokenConsumer(str2);
                    Object obj3 = ref3.value;
                    if (obj3 != null) {
                        tokenConsumer.accept(obj3);
                    }
                }
            } else {
                this.state.loading = false;
                Ref<OAuthView> ref4 = view();
                LoadingOffConsumer loadingOffConsumer = LoadingOffConsumer.INSTANCE;
                Object obj4 = ref4.value;
                if (obj4 != null) {
                    loadingOffConsumer.accept(obj4);
                }
            }
        } else {
            this.state.loading = true;
            Ref<OAuthView> ref5 = view();
            LoadingOnConsumer loadingOnConsumer = LoadingOnConsumer.INSTANCE;
            Object obj5 = ref5.value;
            if (obj5 != null) {
                loadingOnConsumer.accept(obj5);
            }
        }
    }
}

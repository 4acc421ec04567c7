/*
 * Turns the sign-in screen's events into actions. Number and region edits only update fields. A
 * code request builds the full number and asks AuthFlow to send a code, and submitting passes the
 * typed text to AuthFlow. Messages and the completed state are stored, so a view attached later
 * still shows them. An OAuth sign-in opens a presenter and requests a token for the phone. On
 * success it feeds an OAUTH_REQUEST_SUCCEEDED event back into onEvent, which stores the token as
 * the credential and opens the social-linking step. Every subscription goes into one disposable
 * set that close releases.
 */
package auth.flow.steps;

import com.app.core.feature.model.StepTypes;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import app.core.sdk.main.domain.SocialLinking;
import app.core.sdk.main.mvp.Presenter;
import app.core.sdk.main.state.AuthEvent;
import app.locale.pt.UiStrings;
import app.ui.event.ViewEvent;
import app.ui.flow.RouteContext;
import app.ui.flow.auth.CompleteView;
import app.ui.flow.auth.SmsCodeView;
import auth.firebase.phone.AuthProvider;
import e.f.a.b.auth.oauth.OAuthPresenter;
import e.f.a.b.auth.oauth.OAuthView;
import e.f.a.b.signin.SignInFlow;
import standin.OAuthService;

/**
 * The auth page, the SMS code screen's presenter: the phone number asks for a code, the code signs in.
 * It takes the sign-in flow's steps and controls the OAuth screen: a provider's token signs in too.
 * Signed in, the page shows the flow's end, whose done closes it.
 */
public class AuthRouteContext extends RouteContext implements SmsCodeView.Callback, Presenter.Factory<OAuthView>,
        CompleteView.Callback {
    /**
     * Sent to the provider and echoed in the result shown on the OAuth screen.
     */
    public static final String REDIRECT_URL = "driver://oauth";

    public final FlowContext flow;
    public final OAuthService provider = new OAuthService();
    /**
     * Shared with AuthFlow, which adds its own subscriptions here; close disposes all of them
     * together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AuthFlow authFlow;
    public StepTypes.Step step;
    public SmsCodeView view;
    public String text;
    public String region;
    public String message;
    public OAuthPresenter oauth;
    public boolean complete;

    public AuthRouteContext(FlowContext flow) {
        this.flow = flow;
        // Created last, because AuthFlow's constructor reads flow and disposables from this
        // object, and both are set by this point.
        authFlow = new AuthFlow(this);
    }

    public AuthFlow sessionState() {
        return authFlow;
    }

    public UiStrings strings() {
        return flow.environment.strings;
    }

    public void show() {
        flow.navigator.showStep(id, step);
    }

    /**
     * Replays the stored message and completion, so a view attached after they were set still
     * shows them.
     */
    public void attach(SmsCodeView view) {
        this.view = view;
        view.setMessage(message);
        if (complete) {
            view.showComplete();
        }
    }

    /**
     * Records completion even when no view is attached, so that attach can show it later.
     */
    public void complete() {
        complete = true;
        if (view != null) {
            view.showComplete();
        }
    }

    @Override
    public void onComplete() {
        flow.logEvent("complete");
        close();
    }

    public void setMessage(String message) {
        this.message = message;
        if (view != null) {
            view.setMessage(message);
        }
    }

    @Override
    public void onPhoneNumberChanged(String text) {
        this.text = text;
    }

    @Override
    public void requestCode() {
        // Example: region "+251" and text "911234567" give "+251911234567". A null text gives
        // null, and the request stops below.
        final String phone = phone(region, text);
        flow.logEvent("requestCode", phone);
        if (phone == null) {
            setMessage(strings().enterValidPhoneNumber());
            return;
        }
        // The success message names the full number; any error shows the generic retry text.
        disposables.add(authFlow.signIn(phone).subscribe(sent -> setMessage(strings().codeSentBySms(phone)),
                error -> setMessage(strings().errorTryAgain())));
    }

    @Override
    public void submitCode() {
        flow.logEvent("submitCode");
        // The same text field holds the phone number and later the code, so whatever was typed
        // last is submitted.
        authFlow.verify(text);
    }

    @Override
    public void showHelp() {
        setMessage(strings().canRequestAnotherCode());
    }

    /**
     * The region's code, if one was selected, before the number.
     */
    public static String phone(String region, String number) {
        // A null region leaves the number unchanged, and a null number returns null.
        return region == null || number == null ? number : region + number;
    }

    @Override
    public void onEvent(ViewEvent event) {
        // Unchecked cast: an event of any other type throws ClassCastException.
        SignInFlow action = (SignInFlow) event;
        flow.logEvent("signInFlow", action.step);
        switch (action.step) {
            case EXIT:
                close();
                break;
            case REQUEST_CODE:
                requestCode();
                break;
            case PHONE_VALUE_CHANGED:
                onPhoneNumberChanged((String) action.data);
                break;
            case SELECT_REGION:
                region = (String) action.data;
                break;
            case OAUTH_SIGN_IN:
                signInWith((AuthProvider) action.data);
                break;
            case OAUTH_REQUEST_SUCCEEDED:
                SignInFlow.Response response = (SignInFlow.Response) action.data;
                // The token is read from the OAuth presenter's state, not from the response.
                String token = oauth.state.token;
                // The country code and number come from the response, which signInWith fills with
                // the current region and text.
                authFlow.controller.accountId = phone(response.countryCode, response.phoneNumber);
                // The token is stored under a fixed key only when submit runs the completable,
                // before the account sign-in chained after it.
                authFlow.submit(Completable.fromAction(() -> authFlow.put("com.google.firebase", token)));
                SocialLinking social = new SocialLinking(flow.environment);
                flow.navigator.showStep(RouteContext.open(social), StepTypes.Step.SOCIAL);
                // Opens the social-linking step right away, without waiting for the submitted
                // sign-in to finish.
                social.request(null, null);
                break;
            default:
                // Every other step is treated as a failure, and the cast assumes such events carry
                // a Failure.
                flow.logger.warn("OAuth sign-in failed: " + ((SignInFlow.Failure) action.data).error);
                setMessage(strings().googleConnectionFailed());
        }
    }

    /**
     * Opens the OAuth screen and asks the provider for its page and a token for the phone.
     */
    public void signInWith(AuthProvider authProvider) {
        // Only the text is checked; a null region just makes phone return the bare number.
        if (text == null) {
            setMessage(strings().enterValidPhoneNumber());
            return;
        }
        oauth = new OAuthPresenter(flow.environment, this);
        flow.navigator.showStep(id, StepTypes.Step.OAUTH);
        oauth.handleEvent(new AuthEvent(AuthEvent.Type.LOADING_ON, null));
        // doOnEvent turns loading off for both success and error, before either subscriber branch
        // runs.
        disposables.add(provider.request(authProvider, phone(region, text), REDIRECT_URL).observeOn(authFlow.mainThread)
                .doOnEvent((answer, error) -> oauth.handleEvent(new AuthEvent(AuthEvent.Type.LOADING_OFF, null))).subscribe(answer -> {
            oauth.handleEvent(new AuthEvent(AuthEvent.Type.TOKEN, answer.token));
            oauth.handleEvent(new AuthEvent(AuthEvent.Type.RESULT, new AuthEvent.Result(authProvider, answer.url, REDIRECT_URL, false, false)));
            // Re-enters onEvent so the success handling lives in one place.
            onEvent(new SignInFlow(SignInFlow.Step.OAUTH_REQUEST_SUCCEEDED, new SignInFlow.Response(authProvider, region, text)));
        }, error -> {
            oauth.handleEvent(new AuthEvent(AuthEvent.Type.ERROR, error.getMessage()));
            oauth.onOAuthRequestFailed(authProvider, error);
        }));
    }

    @Override
    public void close() {
        super.close();
        // Disposing stops every pending sign-in and OAuth callback, so none of them touches the
        // view after close.
        disposables.dispose();
        if (view != null) {
            view.close();
        }
    }
}

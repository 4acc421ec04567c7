package auth.flow.steps;

import com.app.core.feature.model.StepTypes;

import io.reactivex.disposables.CompositeDisposable;

import app.locale.pt.UiStrings;
import app.ui.flow.RouteContext;
import app.ui.flow.auth.SmsCodeView;

/**
 * The auth page, the SMS code screen's presenter: the phone number asks for a code, the code signs in.
 */
public class AuthRouteContext extends RouteContext implements SmsCodeView.Callback {
    public final FlowContext flow;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AuthFlow authFlow;
    public StepTypes.Step step;
    public SmsCodeView view;
    public String text;
    public String message;

    public AuthRouteContext(FlowContext flow) {
        this.flow = flow;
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

    public void attach(SmsCodeView view) {
        this.view = view;
        view.setMessage(message);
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
        final String phone = text;
        flow.logEvent("requestCode", phone);
        if (phone == null) {
            setMessage(strings().enterValidPhoneNumber());
            return;
        }
        disposables.add(authFlow.signIn(phone).subscribe(sent -> setMessage(strings().codeSentBySms(phone)),
                error -> setMessage(strings().errorTryAgain())));
    }

    @Override
    public void submitCode() {
        flow.logEvent("submitCode");
        authFlow.verify(text);
    }

    @Override
    public void showHelp() {
        setMessage(strings().canRequestAnotherCode());
    }

    @Override
    public void close() {
        super.close();
        disposables.dispose();
        if (view != null) {
            view.close();
        }
    }
}

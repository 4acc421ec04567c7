/*
 * Drives one page's phone sign-in through a swappable controller. It starts with a phone-auth
 * controller that can hand over to an SMS-password controller, and it follows every controller the
 * state stream publishes. A code request goes through the current controller. Verification is a
 * completable that may store a credential through put. Only after it completes does the account
 * sign in, with id, session and token read back from this object. Results of both signIn and
 * submit are delivered on the main-thread scheduler.
 */
package auth.flow.steps;

import com.app.core.data.auth.AuthResult;
import com.app.core.feature.model.StepTypes;
import com.app.core.feature.phone.PhoneAuthConfig;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import app.auth.AuthenticationActor;
import app.client.common.function.KeyValueStore;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import auth.firebase.phone.AuthController;
import auth.firebase.phone.FirebasePhoneController;
import auth.firebase.phone.SmsPasswordController;

/**
 * The phone sign-in of the auth page: the phone-auth service, else the server's SMS password, sends
 * the code; the verified code is kept in the settings under its controller's key, and signs in.
 */
public class AuthFlow implements KeyValueStore<String, String> {
    public final AuthRouteContext page;
    public final AuthenticationActor account;
    public final Scheduler mainThread;
    public final Log logger = LoggerFactory.getLogger(this);
    public AuthController controller;
    public StepTypes.Step step;
    public boolean stepUpdated;
    public boolean running;
    public boolean failed;
    public String key;
    public String credential;

    public AuthFlow(AuthRouteContext page) {
        this.page = page;
        account = page.flow.environment.account;
        // Wraps the environment scheduler's post method, so observeOn moves results back onto that
        // scheduler's thread.
        mainThread = Schedulers.from(page.flow.environment.scheduler::post);
        // The SMS-password controller is built once and handed over through a supplier, so every
        // switch to it reuses this same instance.
        AuthController smsPassword = new SmsPasswordController(this, account::sendSmsPassword);
        controller = new FirebasePhoneController(new PhoneAuthConfig(), System::currentTimeMillis, this, () -> smsPassword);
        // Keeps the field on whatever controller the stream publishes. The subscription sits in
        // the page's disposables, so it ends when the page closes.
        page.disposables.add(controller.stateObservable().subscribe(next -> controller = next));
    }

    /**
     * The phone number is the account.
     */
    public Maybe<AuthResult> signIn(String phone) {
        // Set before the request so that id() returns this number when the account later signs in.
        controller.accountId = phone;
        return controller.signIn(phone).observeOn(mainThread);
    }

    public void verify(String code) {
        // Deferred so the controller is read at subscription time, after any switch the state
        // stream has made since the code was requested.
        submit(Completable.defer(() -> controller.verifyCode(code)));
    }

    /**
     * Signs in with the credential that the completable stores.
     */
    public void submit(Completable credential) {
        // Each submission resets the flags, so a failure from an earlier attempt is cleared before
        // the new one runs.
        running = true;
        failed = false;
        StepCallback callback = new StepCallback();
        // andThen starts the account sign-in only after the credential completes, so any put that
        // the credential makes has already happened by then.
        page.disposables.add(credential
                .andThen(account.signIn(new SessionIdSupplier(page), new SessionSupplier(page), new SessionTokenSupplier(page)))
                .observeOn(mainThread)
                .doOnError(new ErrorReporter(logger))
                .subscribe(new StepCompletionRunnable(callback), new StepFailureHandler(callback)));
    }

    public void onComplete() {
        page.complete();
    }

    public void onFailure() {
        page.setMessage(page.strings().invalidVerificationCode());
    }

    @Override
    public void put(String key, String value) {
        // Persists the pair and also keeps it in memory; session() returns the last key and
        // token() the last value.
        page.flow.environment.preferences.putString(key, value);
        this.key = key;
        credential = value;
    }

    public String id() {
        return controller.accountId;
    }

    public String session() {
        return key;
    }

    public String token() {
        return credential;
    }

    /**
     * Gives the step handlers a reference back to this flow.
     */
    public class StepCallback {
        public final AuthFlow outer = AuthFlow.this;
    }
}

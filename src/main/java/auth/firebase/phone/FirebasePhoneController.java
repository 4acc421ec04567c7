/*
 * Runs phone sign-in through the API in PhoneAuthConfig and falls back to another controller when
 * that fails. signIn initialises the API, loads the session for accountId, caches any emitted
 * value and reports a SENT result; an empty outcome also gives SENT. An error is logged, and the
 * next controller is published on stateSubject and signs in instead. verifyCode needs
 * config.verificationId to be non-null, signs in with it and caches the result. onStart and onStop
 * publish a freshly supplied controller.
 */
package auth.firebase.phone;

import com.app.core.data.auth.AuthResult;
import com.app.core.data.auth.AuthStatus;
import com.app.core.feature.phone.ConfigResultFunction;
import com.app.core.feature.phone.ConfigStepFunction;
import com.app.core.feature.phone.PhoneAuthConfig;
import app.client.common.function.KeyValueStore;
import app.function.ValueProvider;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.util.Clock;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Controller for performing authorization via Firebase Phone Auth service.
 */
public class FirebasePhoneController extends AuthController {

	/**
	 * Shared store: DeliveredCodeCache and PhoneCodeStore both write to the same key in it.
	 */
	public final KeyValueStore<String, String> cache;
	public final Clock clock;

	public final PhoneAuthConfig config;
	public final Log logger = LoggerFactory.getLogger(this);
	/**
	 * Wraps the injected provider so each controller it returns carries this controller's
	 * accountId as it is at that moment.
	 */
	public final ValueProvider<AuthController> stateSupplier;
	/**
	 * Fed by onStart, onStop and NextControllerSignIn; returned as is by stateObservable.
	 */
	public final Subject<AuthController> stateSubject =
			PublishSubject.create();

	public FirebasePhoneController(PhoneAuthConfig config, Clock clock, KeyValueStore<String, String> cache, ValueProvider<AuthController> state) {
		this.config = config;
		this.clock = clock;
		this.cache = cache;
		this.stateSupplier = new PageStateSupplier(this, state);
	}

	/**
	 * Builds the SENT result with codeLength 6, retryAt 30000 after clock.now() (a now of 1000
	 * gives 31000) and expiresAt Long.MAX_VALUE.
	 */
	public final AuthResult sentState() {
		AuthResult state = new AuthResult(AuthStatus.SENT);
		state.codeLength = 6;
		state.retryAt = clock.now() + 30000L;
		state.expiresAt = Long.MAX_VALUE;
		return state;
	}

	@Override
	public void onStart() {
		// A PublishSubject reaches only current subscribers and replays nothing, so an observer
		// that subscribes after this call misses this controller.
		AuthController state = stateSupplier.get();
		stateSubject.onNext(state);
	}

	@Override
	public void onStop() {
		AuthController state = stateSupplier.get();
		stateSubject.onNext(state);
	}

	@Override
	public Completable verifyCode(String code) {
		String id = config.verificationId;
		// Without an id the chain fails at once with a RuntimeException and makes no API call;
		// that error still passes through the logging below.
		Single session = id == null ?
				Single.error(new RuntimeException("verificationId is null. Is code sending request was made?")) :
				config.api.signInWithCode(id, code);
		// doOnError only logs; the error still reaches the caller. On success PhoneCodeStore
		// caches the value and the Completable completes.
		return session.doOnError(new AuthErrorHandler(this)).flatMapCompletable(new PhoneCodeStore(this));
	}

	@Override
	public Maybe<AuthResult> signIn(String phone) {
		// ConfigStepFunction turns the initialisation result into a Completable, which must
		// complete before the session load is subscribed.
		Completable initialization = config.api.initialize().flatMapCompletable(new ConfigStepFunction(config));
		// loadSession runs when signIn is called, so it uses the accountId current at that moment,
		// not at subscription.
		Single sessionLoad = config.api.loadSession(accountId);
		if (sessionLoad == null) {
			throw new NullPointerException("next is null");
		}
		// andThen subscribes to sessionLoad only after initialization completes;
		// ConfigResultFunction may produce an empty Maybe, which switchIfEmpty handles below.
		Maybe sessionState = initialization.andThen(sessionLoad).flatMapMaybe(new ConfigResultFunction(config));
		// Any emitted value is cached first and is then replaced by a fresh SENT result.
		Maybe smsRequest = sessionState.doOnSuccess(new DeliveredCodeCache(this)).map(new SentStatusMapper(this));

		// Report the code as sent when the request completes without a value, and log request errors.
		Maybe fakeWhileSent = Maybe.fromCallable(() -> sentState());
		// fromCallable runs sentState only when the empty case is subscribed, so retryAt uses the
		// clock at that moment. doOnError comes after switchIfEmpty, so it sees errors from every
		// earlier step.
		Maybe fakeOrError = smsRequest.switchIfEmpty(fakeWhileSent).doOnError(new SendCodeErrorHandler(this));

		// On failure, publish the next controller and sign in through it.
		Maybe nextSignIn = Maybe.defer(new NextControllerSignIn(this, phone));
		if (nextSignIn == null) {
			throw new NullPointerException("next is null");
		}
		// defer builds the fallback only when an error arrives; the next controller's signIn
		// result then becomes this Maybe's result.
		return fakeOrError.onErrorResumeNext(nextSignIn);
	}

	@Override
	public Observable<AuthController> stateObservable() {
		return stateSubject;
	}
}

package auth.firebase.phone;

import com.app.core.data.auth.AuthResult;
import com.app.core.data.auth.AuthStatus;
import com.app.core.feature.phone.ConfigResultFunction;
import com.app.core.feature.phone.ConfigStepFunction;
import com.app.core.feature.phone.PhoneAuthConfig;
import com.app.core.function.KeyValueStore;
import com.app.core.function.ValueProvider;
import com.app.core.log.Log;
import com.app.core.log.LoggerFactory;
import com.app.core.time.Clock;

import j.b.o_2;
import j.b.s;

import java.util.concurrent.Callable;

/**
 * Controller for performing authorization via Firebase Phone Auth service.
 */
public class FirebasePhoneController extends AuthController {

	public final KeyValueStore<String, String> cache;
	public final Clock clock;

	public final PhoneAuthConfig config;
	public final Log logger = LoggerFactory.create(this);
	public final ValueProvider<AuthController> stateSupplier;
	/**
	 * Fed by onStart, onStop and SyncCallable; returned as is by stateObservable.
	 */
	public final j.b.f0.h_2<AuthController> stateSubject =
			new j.b.f0.d_2<AuthController>();

	public FirebasePhoneController(PhoneAuthConfig config, Clock clock, KeyValueStore<String, String> cache, ValueProvider<AuthController> state) {
		this.config = config;
		this.clock = clock;
		this.cache = cache;
		// Every controller taken from stateSupplier gets this controller's accountId.
		this.stateSupplier = new PageStateSupplier(this, state);
	}

	/**
	 * Each call builds a new result whose retry time is relative to the current clock.
	 */
	public final AuthResult sentState() {
		AuthResult state = new AuthResult(AuthStatus.SENT);
		state.codeLength = 6;
		// e.g. now = 1000 gives retryAt = 31000.
		state.retryAt = clock.now() + 30000L;
		// Largest long, so an expiry check against any clock value never passes.
		state.expiresAt = Long.MAX_VALUE;
		return state;
	}

	@Override
	public void onStart() {
		AuthController state = stateSupplier.get();
		stateSubject.e(state);
	}

	@Override
	public void onStop() {
		AuthController state = stateSupplier.get();
		// Same as onStart: publishes a fresh controller with the current accountId.
		stateSubject.e(state);
	}

	@Override
	public j.b.a verifyCode(String code) {
		// Read once; without a verification id the API is not called.
		String id = config.verificationId;
		s session = id == null ?
				s.l(new RuntimeException("verificationId is null. Is code sending request was made?")) :
				config.api.signInWithCode(id, code);
		return session.j(new AuthErrorHandler(this)).n(new PhoneCodeStore(this));
	}

	@Override
	public j.b.i_2<AuthResult> signIn(String phone) {
		j.b.a completable = config.api.initialize().o(new ConfigStepFunction(config));
		s api = config.api.loadSession(accountId);
		if (api == null) {
			// Fails at call time, outside the returned stream.
			throw new NullPointerException("next is null");
		}
		// Session load is combined with initialization before config results are applied.
		j.b.i_2 sessionState = j.b.d0.a.k(new j.b.b0.e.f.d_2(api, completable)).o(new ConfigResultFunction(config));
		// A delivered code is cached, then replaced by the sent status.
		j.b.i_2 smsRequest = sessionState.n(new FirebaseCompletable(this)).u(new SentStatusMapper(this));

		// Report the code as sent when the request completes without a value, and log request errors.
		Callable fakeSent = () -> sentState();
		j.b.i_2 fakeWhileSent = j.b.d0.a.i(new j.b.b0.e.c.n_2(fakeSent));
		j.b.i_2 fakeOrError = smsRequest.B(fakeWhileSent).k(new SendCodeErrorHandler(this));

		// On failure, publish the next controller and sign in through it.
		Callable syncCallable = new SyncCallable(this, phone);
		j.b.i_2 thisAsync = j.b.d0.a.i(new j.b.b0.e.c.e_2(syncCallable));
		if (thisAsync == null) {
			throw new NullPointerException("next is null");
		}
		return fakeOrError.w(new j.b.b0.b.a.h_2(thisAsync));
	}

	@Override
	public o_2<AuthController> stateObservable() {
		return stateSubject;
	}
}

/*
 * Alternative controller that hands code sending to an injected function and verifies by caching a
 * password. signIn passes accountId and the phone number to sender and logs any error. verifyCode
 * writes the password to the cache and completes at once, and stateObservable emits nothing.
 */
package auth.firebase.phone;

import com.app.core.data.auth.AuthResult;
import app.client.common.function.KeyValueStore;
import app.core.functions.TwoArgFunction;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public class SmsPasswordController extends AuthController {

	public final KeyValueStore<String, String> cache;
	public final TwoArgFunction<String, String, Maybe<AuthResult>> sender;
	public final Log logger = LoggerFactory.getLogger(this);

	public SmsPasswordController(KeyValueStore<String, String> cache,
	                             TwoArgFunction<String, String, Maybe<AuthResult>> sender) {
		this.cache = cache;
		this.sender = sender;
	}

	@Override
	public Maybe<AuthResult> signIn(String phone) {
		return sender.apply(accountId, phone).doOnError(new SmsErrorHandler(this));
	}

	@Override
	public Completable verifyCode(String code) {
		// Example: accountId acc and code " 123456 " give "acc:123456". A null accountId gives
		// "null:123456". A null code throws NullPointerException before anything is written to the
		// cache.
		String password = accountId + ":" + code.trim();
		cache.put("phone", password);
		return Completable.complete();
	}

	@Override
	public Observable<AuthController> stateObservable() {
		return Observable.empty();
	}
}

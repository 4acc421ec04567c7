package auth.firebase.phone;

import com.app.core.data.auth.AuthResult;
import com.app.core.function.KeyValueStore;
import com.app.core.function.TwoArgFunction;
import com.app.core.log.Log;
import com.app.core.log.LoggerFactory;

import j.b.o_2;

public class SmsPasswordController extends AuthController {

	public final KeyValueStore<String, String> cache;
	public final TwoArgFunction<String, String, j.b.i_2<AuthResult>> sender;
	public final Log logger = LoggerFactory.create(this);

	public SmsPasswordController(KeyValueStore<String, String> cache,
	                             TwoArgFunction<String, String, j.b.i_2<AuthResult>> send) {
		this.cache = cache;
		this.sender = send;
	}

	@Override
	public j.b.i_2<AuthResult> signIn(String phone) {
		// Failures are logged as warnings by SmsErrorHandler.
		return sender.apply(accountId, phone).k(new SmsErrorHandler(this));
	}

	@Override
	public j.b.a verifyCode(String code) {
		// e.g. accountId "42" and code " 123456 " store "42:123456". Throws on a null code.
		String password = accountId + ":" + code.trim();
		// Overwrites any stored password.
		cache.put("phone", password);
		return j.b.a.h();
	}

	@Override
	public o_2<AuthController> stateObservable() {
		return o_2.m();
	}
}

package auth.firebase.phone;

import com.app.core.data.auth.AuthResult;

import j.b.o_2;

/**
 * Base class for performing authorization via some identity service.
 */
public abstract class AuthController {

	/**
	 * Public and mutable; PageStateSupplier overwrites it on each controller it supplies.
	 */
	public String accountId;

	/**
	 * Default start and stop hooks do nothing.
	 */
	public void onStart() {
	}

	public void onStop() {
	}

	public abstract j.b.a verifyCode(String code);

	public abstract j.b.i_2<AuthResult> signIn(String account);

	public abstract o_2<AuthController> stateObservable();
}

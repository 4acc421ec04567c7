/*
 * Abstract base for phone sign-in controllers: subclasses send a code for a phone number, check
 * the code the user enters, and publish which controller to use next; onStart and onStop do
 * nothing unless overridden.
 */
package auth.firebase.phone;

import com.app.core.data.auth.AuthResult;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Base class for performing authorization via some identity service.
 */
public abstract class AuthController {

	/**
	 * Account the controller signs in for; PageStateSupplier overwrites it on every controller it
	 * hands out.
	 */
	public String accountId;

	public void onStart() {
	}

	public void onStop() {
	}

	public abstract Completable verifyCode(String code);

	public abstract Maybe<AuthResult> signIn(String phone);

	public abstract Observable<AuthController> stateObservable();
}

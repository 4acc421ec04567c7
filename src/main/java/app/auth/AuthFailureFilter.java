/*
 * Matches a throwable only when it is the shared RequestFailure or ResponseFailure instance
 * itself, compared by identity, so any other instance is rejected.
 */
package app.auth;

import app.requests.RequestFailure;
import app.requests.ResponseFailure;

public final class AuthFailureFilter implements io.reactivex.functions.Predicate<Throwable> {

    public static final AuthFailureFilter INSTANCE = new AuthFailureFilter();

    public AuthFailureFilter() { }

    @Override
    public boolean test(Throwable error) {
        return error == RequestFailure.INSTANCE || error == ResponseFailure.INSTANCE;
    }
}

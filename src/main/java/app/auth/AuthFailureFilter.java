package app.auth;

import app.requests.RequestFailure;
import app.requests.ResponseFailure;

public final class AuthFailureFilter implements j.b.a0.h_2<Throwable> {

    public static final AuthFailureFilter INSTANCE = new AuthFailureFilter();

    public AuthFailureFilter() { }

    @Override
    public boolean c(Throwable error) {
        // Matches only these two shared instances by identity; other failure objects never match.
        return error == RequestFailure.INSTANCE || error == ResponseFailure.INSTANCE;
    }
}

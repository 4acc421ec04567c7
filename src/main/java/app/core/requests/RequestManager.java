package app.core.requests;

import app.requests.ResponseFailure;

import java.io.IOException;

public final class RequestManager {
    /**
     * The error of the requests that a session reset ends.
     */
    public static final IOException RESET_ERROR = ResponseFailure.INSTANCE;
}

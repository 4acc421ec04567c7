package app.requests;

import java.io.IOException;

/**
 * A request that could not be sent: there is no connection to send it on.
 */
public class RequestFailure extends IOException {
    public static final RequestFailure INSTANCE = new RequestFailure();

    public RequestFailure() {
        super("No connection to send the request.");
    }
}

package app.requests;

import java.io.IOException;

/**
 * A request whose answer will not come: the session was reset while it waited.
 */
public class ResponseFailure extends IOException {
    public static final ResponseFailure INSTANCE = new ResponseFailure();

    public ResponseFailure() {
        super("The session was reset.");
    }
}

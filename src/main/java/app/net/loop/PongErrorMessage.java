/*
 * Shared constant that supplies the log text runStep uses when a PongOperation fails.
 */
package app.net.loop;

import app.function.ValueProvider;

public final class PongErrorMessage implements ValueProvider {
    public static final PongErrorMessage INSTANCE = new PongErrorMessage();

    @Override
    public final Object get() {
        return "Exception on Pong message handling.";
    }
}

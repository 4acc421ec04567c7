/*
 * Supplies, as one shared instance, the fixed log text for a failure of the loop's initial step.
 */
package app.net.loop;

import app.function.ValueProvider;

public final class InitialStepErrorMessage implements ValueProvider {
    public static final InitialStepErrorMessage INSTANCE = new InitialStepErrorMessage();

    @Override
    public Object get() {
        return "Exception on the initial loop step.";
    }
}

/*
 * Rx function that maps an IdMessage to its id; any other input fails the cast.
 */
package app.session;

import io.reactivex.functions.Function;

import app.messages.IdMessage;

public final class ExtractIdFunction implements Function {
    public static final ExtractIdFunction INSTANCE = new ExtractIdFunction();

    @Override
    public final Object apply(Object message) {
        return ((IdMessage) message).id;
    }
}

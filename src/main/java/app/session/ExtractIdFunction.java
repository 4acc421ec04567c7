package app.session;

import app.messages.IdMessage;

/**
 * Maps an IdMessage to its id; one shared stateless instance.
 */
public final class ExtractIdFunction implements j.b.a0.g_2 {
    public static final ExtractIdFunction INSTANCE = new ExtractIdFunction();

    @Override
    public final Object a(Object obj) {
        return ((IdMessage) obj).id;
    }
}

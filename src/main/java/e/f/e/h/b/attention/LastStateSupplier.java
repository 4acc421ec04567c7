/*
 * Value provider that reads the presenter's state on every get call and returns its last state, so
 * bindings always see current data.
 */
package e.f.e.h.b.attention;

import app.taxi.core.function.ValueProvider;

public final class LastStateSupplier
implements ValueProvider {
    public final AttentionModule attention;

    public LastStateSupplier(AttentionModule attention) {
        this.attention = attention;
    }

    @Override
    public final Object get() {
        return this.attention.getState().getLastState();
    }
}

/*
 * Value provider that reads the presenter's state on every get call and returns its status, so
 * bindings always see current data.
 */
package e.f.e.h.b.attention;

import app.taxi.core.function.ValueProvider;

public final class StatusSupplier
implements ValueProvider {
    public final AttentionModule attention;

    public StatusSupplier(AttentionModule attention) {
        this.attention = attention;
    }

    @Override
    public final Object get() {
        return this.attention.getState().getStatus();
    }
}

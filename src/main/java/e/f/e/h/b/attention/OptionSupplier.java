/*
 * Value provider that reads the presenter's state on every get call and returns its option, so
 * bindings always see current data.
 */
package e.f.e.h.b.attention;

import app.taxi.core.function.ValueProvider;

public final class OptionSupplier
implements ValueProvider {
    public final AttentionModule attention;

    public OptionSupplier(AttentionModule attention) {
        this.attention = attention;
    }

    @Override
    public final Object get() {
        return this.attention.getState().getOption();
    }
}

package ui.binding.bridge;

import app.client.common.function.Callback;
import app.core.util.OptionalValue;

/** Passes values reported by the widget to the binding, its subject and its change listener. */
public final class ChangeForwarder<T> implements Callback<T> {
    public final PropertyBinding<?, ?, T> binding;

    @Override
    public final void call(T value) {
        // The binding is read once, but the listener is read on every call, so it can be set or
        // cleared after attach.
        PropertyBinding<?, ?, T> binding = this.binding;
        // The bound value is updated first, then pendingValue, then the listener, each with the
        // same widget value.
        binding.valueProperty.updateValue(value);
        binding.pendingValue.onNext(OptionalValue.of(value));
        Callback<T> listener = binding.changeListener;
        if (listener != null) {
            listener.call(value);
        }
    }

    public ChangeForwarder(PropertyBinding<?, ?, T> binding) {
        this.binding = binding;
    }
}

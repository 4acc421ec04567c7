/*
 * Callback installed by ValueBinding.attach that handles each value the widget reports. It stores
 * the value in mappedValue, emits it wrapped in OptionalValue on onValueChanged, and then calls
 * valueListener if one is set.
 */
package ui.binding.bridge;

import app.client.common.function.Callback;
import app.core.util.OptionalValue;

/** Passes values reported by the widget to the binding, its subject and its listener. */
public final class ValueForwarder<TValue> implements Callback<TValue> {
    public final ValueBinding<?, TValue, ?> binding;

    @Override
    public final void call(TValue value) {
        ValueBinding<?, TValue, ?> binding = this.binding;
        binding.mappedValue.updateValue(value);
        binding.onValueChanged.onNext(OptionalValue.of(value));
        Callback<TValue> valueListener = binding.valueListener;
        if (valueListener != null) {
            valueListener.call(value);
        }
    }

    public ValueForwarder(ValueBinding<?, TValue, ?> binding) {
        this.binding = binding;
    }
}

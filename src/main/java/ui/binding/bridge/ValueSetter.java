/*
 * Setter behind MappedBinding's bound value: put runs the converter on the state value and passes
 * the result to the widget's setValue, so with IdentityConverter the value goes through unchanged.
 */
package ui.binding.bridge;

import app.client.common.function.KeyValueStore;
import app.client.common.function.Mapper;
import app.client.common.ui.widget.HasValue;

/** Converts a value and writes the result to the widget. */
public final class ValueSetter<TWidget extends HasValue<TMapped>, TValue, TMapped> implements KeyValueStore<TWidget, TValue> {
    public final Mapper<TValue, TMapped> valueToMapped;

    @Override
    public final void put(TWidget target, TValue value) {
        target.setValue(valueToMapped.map(value));
    }

    public ValueSetter(Mapper<TValue, TMapped> valueToMapped) {
        this.valueToMapped = valueToMapped;
    }
}

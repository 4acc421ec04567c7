/*
 * Called by the selection widget with the new index, which is stored in indexContainer and emitted
 * on indexSubject wrapped in OptionalValue. It is then handed to changeListener when one is set.
 */
package ui.binding.bridge;

import app.client.common.function.Callback;
import app.core.util.OptionalValue;

/** Passes index changes reported by the widget to the list binding. */
public final class IntegerChangeForwarder implements Callback<Integer> {
    public final ListBinding<?, ?, ?> binding;

    @Override
    public final void call(Integer index) {
        ListBinding<?, ?, ?> binding = this.binding;
        binding.indexContainer.updateValue(index);
        binding.indexSubject.onNext(OptionalValue.of(index));
        Callback<Integer> listener = binding.changeListener;
        if (listener != null) {
            listener.call(index);
        }
    }

    public IntegerChangeForwarder(ListBinding<?, ?, ?> binding) {
        this.binding = binding;
    }
}

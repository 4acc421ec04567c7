package ui.binding.bridge;

import app.client.common.function.Callback;

/** Invoked whenever the index was changed; notifies the listener unless changes are suppressed. */
public final class IndexForwarder implements Callback<Integer> {
    public final OptionGroupBinding<?> binding;

    @Override
    public final void call(Integer index) {
        OptionGroupBinding<?> binding = this.binding;
        // The index is stored even while changes are suppressed; only the listener call is
        // skipped.
        binding.selectedIndex.set(index);
        Callback<Integer> listener = binding.listener;
        if (listener != null && !binding.changesSuppressed) {
            listener.call(index);
        }
    }

    public IndexForwarder(OptionGroupBinding<?> binding) {
        this.binding = binding;
    }
}

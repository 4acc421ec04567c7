package ui.binding.bridge;

/** Invoked upon switching off; runs the registered off action. */
public final class ToggleOffRunner implements Runnable {
    public final ToggleBinding<?> binding;

    @Override
    public final void run() {
        // The action is read at toggle time; if it is null, switching off runs nothing.
        Runnable offAction = binding.offAction;
        if (offAction != null) {
            offAction.run();
        }
    }

    public ToggleOffRunner(ToggleBinding<?> binding) {
        this.binding = binding;
    }
}

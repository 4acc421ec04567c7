package ui.binding.bridge;

/** Invoked upon switching on; runs the registered on action. */
public final class ToggleOnRunner implements Runnable {
    public final ToggleBinding<?> binding;

    @Override
    public final void run() {
        // The action is read at toggle time; if it is null, switching on runs nothing.
        Runnable onAction = binding.onAction;
        if (onAction != null) {
            onAction.run();
        }
    }

    public ToggleOnRunner(ToggleBinding<?> binding) {
        this.binding = binding;
    }
}

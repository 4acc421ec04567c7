package ui.binding.bridge;

/** Invoked on a click of the expandable; runs the registered expand action. */
public final class ExpandRunner implements Runnable {
    public final ExpandableBinding<?> parent;

    @Override
    public final void run() {
        // The action is read at click time, so one set after attach still runs; null means nothing
        // runs.
        Runnable expandAction = parent.expandAction;
        if (expandAction != null) {
            expandAction.run();
        }
    }

    public ExpandRunner(ExpandableBinding<?> parent) {
        this.parent = parent;
    }
}

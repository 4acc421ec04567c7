package app.ui.flow.client;

/**
 * A view that keeps its client's instance state.
 */
public interface ClientView {
    Object getInstanceState();
}

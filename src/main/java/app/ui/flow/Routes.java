package app.ui.flow;

import app.function.ValueProvider;

public final class Routes {
    /**
     * A page to open: its screen and its presenter, each made when the page opens.
     */
    public static class Route<V, P> {
        public final ValueProvider<V> view;
        public final ValueProvider<P> presenter;

        public Route(ValueProvider<V> view, ValueProvider<P> presenter) {
            this.view = view;
            this.presenter = presenter;
        }
    }
}

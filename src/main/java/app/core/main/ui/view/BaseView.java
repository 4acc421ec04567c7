package app.core.main.ui.view;

import app.ui.event.ViewEvent;

public interface BaseView {
    /**
     * Takes the events of a view of type V.
     */
    interface Factory<V> {
        void onEvent(ViewEvent event);
    }
}

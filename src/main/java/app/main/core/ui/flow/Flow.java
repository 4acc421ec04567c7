package app.main.core.ui.flow;

import app.ui.event.ViewEvent;

/**
 * What a screen's channel tells its controller: the step, and the data that it carries.
 */
public class Flow<T> implements ViewEvent {
    public final T step;
    public final Object data;

    public Flow(T step) {
        this(step, null);
    }

    public Flow(T step, Object data) {
        this.step = step;
        this.data = data;
    }
}

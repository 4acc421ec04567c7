/*
 * Holds one value and an optional Listener. updateValue stores a new value and calls the
 * listener's onEvent only when Classes.equal says it differs from the held one, and it returns
 * whether the value changed.
 */
package e.f.a.b.binding;

import app.base.util.Classes;

public class ObservableValue<TValue> {

    public TValue value;
    public Listener listener;

    public ObservableValue(TValue initial) {
        this.value = initial;
    }

    public boolean updateValue(TValue value) {
        if (Classes.equal(this.value, value)) {
            return false;
        }

        this.value = value;

        final Listener l = listener;

        if (l != null) {
            l.onEvent();
        }
        return true;
    }

    public interface Listener {
        void onEvent();
    }
}

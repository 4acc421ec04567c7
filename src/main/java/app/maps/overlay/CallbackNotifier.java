/*
 * Consumer that, when given a view, tells the fragment's layout listener the view is available.
 * The view argument itself is not used.
 */
package app.maps.overlay;

import app.taxi.platform.view.maps.fragment.MapFragment;
import core.function.Consumer;
import core.maps.view.MapLayoutListener;

public final class CallbackNotifier implements Consumer {
    public final MapFragment fragment;

    @Override
    public final void accept(Object view) {
        MapLayoutListener listener = this.fragment.layoutListener;
        // With no listener registered, the notice is dropped.
        if (listener != null) {
            listener.onViewAvailable();
        }

    }

    public CallbackNotifier(MapFragment fragment) {
        this.fragment = fragment;
    }
}

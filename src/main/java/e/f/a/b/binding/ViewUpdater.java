/*
 * ViewObserver that runs its Updater on every attached or changed view and ignores detach, so it
 * keeps no per-view state.
 */
package e.f.a.b.binding;

import app.main.core.function.Updater;

public class ViewUpdater<TView> implements ViewObserver<TView> {

    public final Updater<TView> updater;

    public ViewUpdater(Updater<TView> updater) {
        this.updater = updater;
    }

    @Override
    public void onViewAttached(TView value) {
        updater.update(value);
    }

    @Override
    public void onViewDetached(TView value) {

    }
}

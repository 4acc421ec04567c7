/*
 * BindingHost for widgets layered on a base host. It keeps the base and returns the base's
 * scheduler, so the values bound here reload on the base's signals.
 */
package e.f.a.b.binding;

import io.reactivex.Observable;

import app.main.core.ui.widget.Widget;
import app.cache.rx.SingletonHolder;

public abstract class WrappingBinding<TBaseView, TWidget extends Widget> extends BindingHost<TWidget> {

    public final BindingHost<TBaseView> base;

    public WrappingBinding(BindingHost<TBaseView> base) {
        this.base = base;
    }

    @Override
    public Observable<SingletonHolder> scheduler() {
        return base.scheduler();
    }
}

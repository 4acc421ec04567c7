/*
 * Holds the observers added through addObserver and calls each of them on attach and detach, in
 * the order they were added. A changed view is also reported through onViewAttached. Subclasses
 * supply the scheduler stream.
 */
package e.f.a.b.binding;

import io.reactivex.Observable;

import app.cache.rx.SingletonHolder;

import java.util.LinkedList;
import java.util.List;

public abstract class BindingHost<TModelView> implements BindingSource<TModelView> {

    public final List<ViewObserver<TModelView>> observers = new LinkedList<>();

    @Override
    public abstract Observable<SingletonHolder> scheduler();

    public void notifyViewChanged(TModelView view) {
        // Adding an observer from inside a callback makes LinkedList's iterator throw
        // ConcurrentModificationException.
        for (ViewObserver<TModelView> observer : observers) {
            observer.onViewAttached(view);
        }
    }

    public void notifyViewDetached(TModelView view) {
        for (ViewObserver<TModelView> observer : observers) {
            observer.onViewDetached(view);
        }
    }

    @Override
    public final void addObserver(ViewObserver<TModelView> observer) {
        observers.add(observer);
    }
}

/*
 * Contract a view provider offers: a reload signal stream and registration of ViewObservers.
 */
package e.f.a.b.binding;

import io.reactivex.Observable;

import app.cache.rx.SingletonHolder;

public interface BindingSource<TModelView> {

    Observable<SingletonHolder> scheduler();

    void addObserver(ViewObserver<TModelView> observer);
}

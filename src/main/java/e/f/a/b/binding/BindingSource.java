package e.f.a.b.binding;

import app.cache.rx.SingletonHolder;

/**
 * Supplies views to observers and the scheduler that observers take from it.
 */
public interface BindingSource<TModelView> {

    j.b.o_2<SingletonHolder> scheduler();

    void addObserver(ViewObserver<TModelView> observer);
}

/*
 * Combines several close providers into one Completable. Each provider's Completable is obtained
 * and subscribed, and the result completes once all of them complete, or errors on the first
 * error.
 */
package app.connection;

import io.reactivex.Completable;
import io.reactivex.Observable;

import app.function.ValueProvider;
import java.util.List;

public final class CloseAllSupplier implements ValueProvider<Completable> {

    public final List<ValueProvider<Completable>> sources;

    public CloseAllSupplier(List<ValueProvider<Completable>> sources) {
        this.sources = sources;
    }

    @Override
    public Completable get() {
        return Observable
                .fromIterable(sources)
                .flatMapCompletable(SupplierUnwrapper.INSTANCE);
    }
}

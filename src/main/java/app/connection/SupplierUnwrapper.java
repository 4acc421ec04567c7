/*
 * Maps a close provider to its Completable by calling get, which is deferred until
 * CloseAllSupplier's result is subscribed.
 */
package app.connection;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import app.function.ValueProvider;

public final class SupplierUnwrapper implements Function<ValueProvider<Completable>, Completable> {

    public static final SupplierUnwrapper INSTANCE = new SupplierUnwrapper();

    public SupplierUnwrapper() { }

    @Override
    public Completable apply(ValueProvider<Completable> supplier) {
        return supplier.get();
    }
}

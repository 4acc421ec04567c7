package app.connection;

import app.function.ValueProvider;

public final class SupplierUnwrapper implements j.b.a0.g_2<ValueProvider<j.b.a>, j.b.a> {

    public static final SupplierUnwrapper INSTANCE = new SupplierUnwrapper();

    public SupplierUnwrapper() { }

    /**
     * Calls the provider every time; nothing is cached here.
     */
    @Override
    public j.b.a a(ValueProvider<j.b.a> supplier) {
        return supplier.get();
    }
}

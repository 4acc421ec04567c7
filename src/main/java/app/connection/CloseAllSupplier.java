package app.connection;

import app.function.ValueProvider;
import java.util.List;

public final class CloseAllSupplier implements ValueProvider<j.b.a> {

    public final List<ValueProvider<j.b.a>> sources;

    public CloseAllSupplier(List<ValueProvider<j.b.a>> sources) {
        this.sources = sources;
    }

    /**
     * No source is asked for its value until this get() is called; construction only stores the
     * list.
     */
    @Override
    public j.b.a get() {
        return j.b.o_2
                .s(sources)
                .q(SupplierUnwrapper.INSTANCE);
    }
}

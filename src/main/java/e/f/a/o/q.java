package e.f.a.o;

import java.util.Collection;

public final class q {
    /**
     * The number of items, 0 for none.
     */
    public static int j(Collection<?> items) {
        return items == null ? 0 : items.size();
    }
}

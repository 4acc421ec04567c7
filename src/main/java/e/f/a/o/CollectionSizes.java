package e.f.a.o;

import java.util.Collection;

public final class CollectionSizes {
    /**
     * The number of items, 0 for none.
     */
    public static int sizeOf(Collection<?> items) {
        return items == null ? 0 : items.size();
    }
}

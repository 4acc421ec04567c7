/*
 * Null-tolerant helpers: orEmpty swaps a null list for an immutable empty one, and isNotEmpty
 * treats null as empty.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Lists {
    public static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}

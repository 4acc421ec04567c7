/*
 * Adapts a TwoArgFunction that returns an Integer into a Comparator over HistoryItem values. When
 * the function reports equal keys, the items' ids decide, so the resulting order stays stable.
 */
package app.session;

import app.core.functions.SortFilter;
import app.core.functions.TwoArgFunction;

import java.util.Comparator;

public final class CompositeComparator implements Comparator {
    public final SortFilter filter;

    public final TwoArgFunction function;

    @Override
    public final int compare(Object first, Object second) {
        HistoryItem left = (HistoryItem) first;
        HistoryItem right = (HistoryItem) second;
        // The function must return a non-null Integer, because the check below unboxes it.
        Integer result = (Integer) this.function.apply(left, right);
        // Equal by the function: fall back to the ids.
        return result != 0 ? result : left.getId().compareTo(right.getId());
    }

    public CompositeComparator(SortFilter filter, TwoArgFunction function) {
        this.filter = filter;
        this.function = function;
    }
}

/*
 * Orders HistoryItem values by amount, largest first, and returns a boxed -1, 0 or 1. Because it
 * compares instead of subtracting, large amounts cannot overflow the result.
 */
package app.session;

import app.core.functions.TwoArgFunction;

public final class DescendingAmountComparator implements TwoArgFunction {
    public static final DescendingAmountComparator INSTANCE = new DescendingAmountComparator();

    @Override
    public final Object apply(Object first, Object second) {
        HistoryItem left = (HistoryItem) first;
        HistoryItem right = (HistoryItem) second;
        long leftAmount = left.getAmount();
        long rightAmount = right.getAmount();
        return leftAmount > rightAmount ? -1 : (leftAmount == rightAmount ? 0 : 1);
    }
}

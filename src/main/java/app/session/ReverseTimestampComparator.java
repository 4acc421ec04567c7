/*
 * Orders HistoryItem values by update time, newest first, and returns a boxed -1, 0 or 1. Because
 * it compares instead of subtracting, large gaps between times cannot overflow.
 */
package app.session;

import app.core.functions.TwoArgFunction;

public final class ReverseTimestampComparator implements TwoArgFunction {
    public static final ReverseTimestampComparator INSTANCE = new ReverseTimestampComparator();

    @Override
    public final Object apply(Object first, Object second) {
        HistoryItem left = (HistoryItem) first;
        HistoryItem right = (HistoryItem) second;
        long leftTime = left.getUpdatedTime();
        long rightTime = right.getUpdatedTime();
        return leftTime > rightTime ? -1 : (leftTime == rightTime ? 0 : 1);
    }
}

/*
 * Orders HistoryItem values by creation time, oldest first, and returns a boxed -1, 0 or 1.
 * Because it compares instead of subtracting, large gaps between times cannot overflow.
 */
package app.session;

import app.core.functions.TwoArgFunction;

public final class AscendingTimestampComparator implements TwoArgFunction {
    public static final AscendingTimestampComparator INSTANCE = new AscendingTimestampComparator();

    @Override
    public final Object apply(Object first, Object second) {
        HistoryItem left = (HistoryItem) first;
        HistoryItem right = (HistoryItem) second;
        long leftTime = left.getCreatedTime();
        long rightTime = right.getCreatedTime();
        return leftTime < rightTime ? -1 : (leftTime == rightTime ? 0 : 1);
    }
}

package e.f.e.h.ui;

import android.util.Pair;

import java.util.Comparator;

/**
 * Sorts Pairs by their Integer first element, smallest first. Both arguments must be Pairs whose
 * first element is a non-null Integer.
 */
public final class RangeStartAscComparator
implements Comparator {
    public static final RangeStartAscComparator INSTANCE = new RangeStartAscComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Pair left = (Pair) o1;
        Pair right = (Pair) o2;
        return ((Integer) left.first).compareTo((Integer) right.first);
    }
}

/*
 * Orders KeyedEntry values by the natural order of their keys. The first entry's key must not be
 * null, or compareTo throws.
 */
package app.session;

import app.messages.KeyedEntry;

import java.util.Comparator;

public final class EntryKeyComparator implements Comparator {
    public static final EntryKeyComparator INSTANCE = new EntryKeyComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable k1 = ((KeyedEntry) first).key;
        Comparable k2 = ((KeyedEntry) second).key;
        return k1.compareTo(k2);
    }
}

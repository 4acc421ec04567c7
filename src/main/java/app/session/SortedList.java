package app.session;

import android.util.Pair;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Entries kept in the order of their values. The comparator orders values and entries alike, an
 * entry by its committed value; moves reports an entry that changed place as (from, to).
 */
public class SortedList {
    public final List<SortedListEntry> items = new ArrayList<>();
    public final Subject<Pair<Integer, Integer>> moves = PublishSubject.create();
    public final Comparator comparator;

    @SuppressWarnings("unchecked")
    public SortedList(Comparator valueComparator) {
        this.comparator = (a, b) -> valueComparator.compare(valueOf(a), valueOf(b));
    }

    private static Object valueOf(Object item) {
        return item instanceof SortedListEntry ? ((SortedListEntry) item).oldValue : item;
    }

    /**
     * The place of the entry whose committed value is the given one, or -1.
     */
    public int indexOf(Object value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).oldValue == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An entry with its committed value and the value that replaces it on commit.
     */
    public static class SortedListEntry {
        public Object oldValue;
        public Object newValue;

        public SortedListEntry(Object value) {
            this.oldValue = value;
            this.newValue = value;
        }

        public void commit() {
            oldValue = newValue;
        }
    }
}

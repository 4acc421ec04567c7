package app.session;

import io.reactivex.functions.Consumer;

import android.util.Pair;

import java.util.Collections;

/**
 * Moves one entry of a SortedList to its new place after its value changed, and reports the move.
 */
public final class SortedInsertConsumer implements Consumer {
    public final SortedList list;
    public final SortedList.SortedListEntry entry;

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        // A single item has no order to keep, so the change is only committed.
        if (this.list.items.size() == 1) {
            this.entry.commit();
        } else if (list.comparator.compare(this.entry.newValue, this.entry.oldValue) != 0) {
            // The sort key changed: move the entry to its new position.
            int idx = list.indexOf(this.entry.oldValue);
            // idx stays -1 when the old value is not found, and the move is then reported from -1.
            if (idx >= 0) {
                this.list.items.remove(idx);
            }

            this.entry.commit();

            // binarySearch returns -(insertion point) - 1 when no equal item exists, so -3 means
            // insert at 2.
            int insertAt = Collections.binarySearch(list.items, this.entry, list.comparator);
            if (insertAt < 0) {
                insertAt = -(insertAt + 1);
            }

            this.list.items.add(insertAt, this.entry);
            this.list.moves.onNext(new Pair<>(idx, insertAt));
        } else {
            // The sort key is the same: the entry keeps its place, and the change is only committed.
            this.entry.commit();
        }
    }

    public SortedInsertConsumer(SortedList list, SortedList.SortedListEntry entry) {
        this.list = list;
        this.entry = entry;
    }
}

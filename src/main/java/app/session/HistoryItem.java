package app.session;

/**
 * An entry of a history, in the orders that the comparators give.
 */
public interface HistoryItem {
    long getCreatedTime();

    long getUpdatedTime();

    long getAmount();

    Comparable getId();
}

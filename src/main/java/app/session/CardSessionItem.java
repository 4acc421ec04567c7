/*
 * Wraps a CardSessionEntry as a history item and passes its times, amount and key through as the
 * item's values.
 */
package app.session;

import app.core.util.Clock;
import app.messages.CardSessionEntry;

/**
 * A payment of a card session, with the time it reached the app.
 */
public class CardSessionItem extends SessionItem<CardSessionEntry> implements HistoryItem {
    /**
     * Read from the clock once, in the constructor; unlike getCreatedTime, it is the app's time,
     * not the entry's.
     */
    public final long receivedTime;

    public CardSessionItem(Clock clock, CardSessionEntry entry) {
        this.entity = entry;
        this.receivedTime = clock.now();
    }

    @Override
    public long getCreatedTime() {
        return entity.createdTime;
    }

    @Override
    public long getUpdatedTime() {
        return entity.updatedTime;
    }

    @Override
    public long getAmount() {
        return entity.amount;
    }

    @Override
    public Comparable getId() {
        // The entry's key serves as the item's id.
        return entity.key;
    }
}

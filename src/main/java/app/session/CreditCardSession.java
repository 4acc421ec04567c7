/*
 * Wraps a card session message and turns each of its entries, in order, into a CardSessionItem
 * that shares the given clock. The item list is built once, in the constructor.
 */
package app.session;

import app.core.util.Clock;
import app.messages.CardSessionEntry;
import app.messages.CardSessionMessage;
import app.util.Lists;

import java.util.ArrayList;
import java.util.List;

public class CreditCardSession extends SessionItem<CardSessionMessage> {
    public final List<CardSessionItem> cardItems = new ArrayList<>();

    public CreditCardSession(CardSessionMessage message, Clock clock) {
        this.entity = message;
        for (CardSessionEntry item : Lists.orEmpty(message.entries)) {
            cardItems.add(new CardSessionItem(clock, item));
        }
    }
}

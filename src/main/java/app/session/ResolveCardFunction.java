/*
 * Turns a CardInfoMessage into a Maybe holding a session item for its card. The Maybe is empty
 * when the message has no card. Otherwise it holds the matching entry from acceptedCards or, when
 * there is none, a fresh entry filled with the card. Only acceptedCards is searched, so a card
 * held only in otherCards also gets a fresh entry.
 */
package app.session;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.EntityId;
import app.messages.CardInfoMessage;

public final class ResolveCardFunction implements Function {

    public final AbstractSessionManager manager;

    @Override
    public Object apply(Object message) {
        CreditCardInfo card = ((CardInfoMessage) message).card;
        Maybe result;
        if (card == null) {
            result = Maybe.empty();
        } else {
            AbstractSessionManager.CreditCardsManager cards = manager.acceptedCards;
            EntityId cardId = card.id;
            SessionItem item = (SessionItem) cards.items.get(cardId);
            if (item == null) {
                // createItem only builds a CardEntry, and nothing here puts it into
                // acceptedCards.items.
                item = cards.createItem(cardId);
                item.setEntity(card);
            }
            result = Maybe.just(item);
        }
        return result;
    }

    public ResolveCardFunction(AbstractSessionManager manager) {
        this.manager = manager;
    }
}

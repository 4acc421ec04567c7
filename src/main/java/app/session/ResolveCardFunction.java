package app.session;

import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.EntityId;
import app.messages.CardInfoMessage;

/**
 * Maps a CardInfoMessage to the accepted manager's item for its card, whatever the card's status.
 */
public final class ResolveCardFunction implements j.b.a0.g_2 {

    public final AbstractSessionManager manager;

    @Override
    public Object a(Object obj) {
        AbstractSessionManager owner = manager;
        CreditCardInfo card = ((CardInfoMessage) obj).card;
        j.b.i_2 result;
        // A message without a card gives an empty result.
        if (card == null) {
            result = j.b.i_2.o();
        } else {
            AbstractSessionManager.CreditCardsManager cards = owner.acceptedCards;
            EntityId cardId = card.id;
            SessionItem item = (SessionItem) cards.items.get(cardId);
            // An unknown id gets a fresh item holding the card; that item is not put into
            // cards.items here.
            if (item == null) {
                item = cards.createItem(cardId);
                item.setEntity(card);
            }
            result = j.b.i_2.t(item);
        }
        return result;
    }

    public ResolveCardFunction(AbstractSessionManager manager) {
        this.manager = manager;
    }
}

/*
 * Message 253, the reply to a card list request; it reuses CreditCardListMessage's cards field and
 * encoding and changes only the id.
 */
package app.messages;

import app.core.protocol.model.CreditCardInfo;

import java.util.List;

/**
 * The answer to a CardListRequest: all cards.
 */
public class CardListResponse extends CreditCardListMessage {

    public CardListResponse() {
    }

    public CardListResponse(List<CreditCardInfo> cards) {
        super(cards);
    }

    @Override
    public int getId() {
        return 253;
    }
}

package app.messages;

import app.core.protocol.model.CreditCardInfo;

/**
 * The answer to a CardRequest: the card, or none.
 */
public class CardResponse extends CardInfoMessage {
    public CardResponse() {
    }

    public CardResponse(CreditCardInfo card) {
        this.card = card;
    }

    @Override
    public int getId() {
        return 911;
    }
}

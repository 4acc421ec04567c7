/*
 * A session card that exposes the wrapped CreditCardInfo's id and details.
 */
package app.session;

import app.core.protocol.model.CardDetails;
import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.EntityId;

/**
 * A card of the session.
 */
public class CardEntry extends CardInfoBase<CreditCardInfo> {

    /**
     * Both getters read the wrapped entity, which must already be set.
     */
    public EntityId getCardId() {
        return entity.id;
    }

    @Override
    public CardDetails getCardDetails() {
        return entity.details;
    }
}

/*
 * Base for session items whose card details come from the subclass. The number and holder
 * accessors return null when there are no details, instead of throwing.
 */
package app.session;

import app.proto.Message;
import app.core.protocol.model.CardDetails;

public abstract class CardInfoBase<EntityType extends Message> extends SessionItem<EntityType> {
    public CardInfoBase() {
    }

    public abstract CardDetails getCardDetails();

    public String getCardNumber() {
        CardDetails creditCard = getCardDetails();
        return creditCard == null ? null : creditCard.number;
    }

    public String getCardHolder() {
        CardDetails creditCard = getCardDetails();
        return creditCard == null ? null : creditCard.holder;
    }
}

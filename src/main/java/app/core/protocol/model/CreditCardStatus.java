/*
 * The states a payment card can be in, as CreditCardInfo carries them.
 */
package app.core.protocol.model;

public enum CreditCardStatus {
    ACCEPTED,
    PENDING,
    DECLINED
}

/*
 * Kinds of entity that an EntityRemovedMessage can name through writeEnum.
 */
package app.messages;

public enum RemovedEntityType {
    CREDIT_CARD,
    ROUTE
}

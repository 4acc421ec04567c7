package app.logic.wallet.model;

/**
 * An item of the wallet.
 */
public final class WalletItem {
    public enum WalletItemType {
        CREDIT_CARD
    }
}

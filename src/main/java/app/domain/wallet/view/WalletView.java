package app.domain.wallet.view;

import app.logic.wallet.model.WalletItem.WalletItemType;

/**
 * The wallet screen as its presenter drives it: the items by position.
 */
public interface WalletView {
    void updateItem(int position);

    void addItem(int position, WalletItemType type);

    void removeItem(int position);

    void setAddButtonVisible(boolean visible);

    /**
     * Null deselects.
     */
    void setSelectedItem(Integer position);

    void setProgressVisible(boolean visible);

    /**
     * Null hides the text.
     */
    void setEmptyText(String text);

    void setExpiredButtonText(String text);

    void setExpiredButtonVisible(boolean visible);

    void setToolbarTitle(String title);

    void showAddCard();

    /**
     * Leaves the screen.
     */
    void finish();

    interface Callback {
    }
}

/*
 * Records a wallet selection in the presenter: it logs the index, stores it as selectedIndex and
 * redraws only that item.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;

public final class WalletItemSelectedCallback implements Consumer {
    public final int index;

    public WalletItemSelectedCallback(int index) {
        this.index = index;
    }

    @Override
    public void accept(Object callback) {
        WalletManager presenter = (WalletManager) callback;
        presenter.logEvent(true, "walletItemSelected", index);
        // This is stored before refreshItem, so the redraw sees the new selection.
        presenter.selectedIndex = index;
        presenter.refreshItem(index);
    }
}

package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;

public final class WalletItemDeselectedCallback
        implements Consumer {

    public final int index;

    public WalletItemDeselectedCallback(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object callback) {
        WalletManager presenter = (WalletManager) callback;
        presenter.logEvent(true, "walletItemDeselected", index);
        // The selection is cleared outright, without checking that index was the selected item. Then
        // only that item is refreshed.
        presenter.selectedIndex = null;
        presenter.refreshItem(index);
    }
}

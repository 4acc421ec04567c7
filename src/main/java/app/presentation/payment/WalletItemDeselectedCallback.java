package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;
import app.domain.wallet.view.WalletView;

public final class WalletItemDeselectedCallback
        implements Consumer {

    public final int index;

    public WalletItemDeselectedCallback(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.index;
        int initialIndex = WalletBaseActivity.INITIAL_INDEX;
        WalletView.Callback callback = (WalletView.Callback) obj;
        WalletManager presenter = (WalletManager) callback;
        presenter.logEvent(true, "walletItemDeselected", i);
        // The selection is cleared outright, without checking that i was the selected item. Then
        // only that item is refreshed.
        presenter.selectedIndex = null;
        presenter.refreshItem(i);
    }
}

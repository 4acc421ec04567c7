package app.presentation.payment;

import android.view.View;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;

/**
 * A click on a card of the wallet selects it, or deselects it when it was selected.
 */
public final class WalletItemClickCallback implements Consumer {
    public final WalletBaseActivity activity;

    public WalletItemClickCallback(WalletBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object view) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            WalletManager presenter = (WalletManager) callback;
            int index = activity.walletList.indexOfChild((View) view);
            presenter.logEvent(true, "walletItemClicked", index);
            presenter.view.setSelectedItem(Integer.valueOf(index).equals(presenter.selectedIndex) ? null : index);
        }
    }
}

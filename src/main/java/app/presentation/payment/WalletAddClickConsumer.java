/*
 * The class is stateless, so one shared instance serves every click. The callback must be a
 * WalletManager, and the click is logged before its view is asked to showAddCard.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;

/**
 * The wallet's Add button opens the add-card screen.
 */
public final class WalletAddClickConsumer implements Consumer {
    public static final WalletAddClickConsumer INSTANCE = new WalletAddClickConsumer();

    @Override
    public void accept(Object callback) {
        WalletManager presenter = (WalletManager) callback;
        presenter.logEvent(true, "addClicked");
        presenter.view.showAddCard();
    }
}

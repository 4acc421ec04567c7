package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;

/**
 * The wallet's expired-cards button switches between the accepted cards and the others.
 */
public final class WalletExpiredClickConsumer implements Consumer {
    public static final WalletExpiredClickConsumer INSTANCE = new WalletExpiredClickConsumer();

    @Override
    public void accept(Object callback) {
        WalletManager presenter = (WalletManager) callback;
        presenter.logEvent(true, "expiredClicked");
        presenter.expired = !presenter.expired;
        presenter.reload();
    }
}

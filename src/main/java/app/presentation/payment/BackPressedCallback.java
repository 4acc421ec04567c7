/*
 * Casts the given callback to the wallet presenter, logs the back press, then has the presenter's
 * view finish.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.wallet.manager.WalletManager;

/**
 * Back and up on the wallet leave it.
 */
public final class BackPressedCallback implements Consumer {
    public static final BackPressedCallback INSTANCE = new BackPressedCallback();

    @Override
    public void accept(Object callback) {
        // Any other callback type throws ClassCastException here.
        WalletManager presenter = (WalletManager) callback;
        presenter.logEvent(true, "backPressed");
        presenter.view.finish();
    }
}

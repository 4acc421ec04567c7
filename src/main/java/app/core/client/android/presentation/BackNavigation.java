package app.core.client.android.presentation;

import app.logic.card.add.AddCreditCardManager;

/**
 * Back and up on the add-card screen: the presenter leaves it.
 */
public final class BackNavigation {
    public static final BackNavigation INSTANCE = new BackNavigation();

    public void navigateBack(Object callback) {
        AddCreditCardManager presenter = (AddCreditCardManager) callback;
        presenter.logEvent(true, "backPressed");
        presenter.finish(false);
    }
}

package app.presentation.payment;

import app.client.common.ui.widget.ButtonWidget;

/**
 * A screen whose navigation button leaves it.
 */
public interface NavigationHost {
    ButtonWidget navigationButton();
}

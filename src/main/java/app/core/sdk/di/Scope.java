package app.core.sdk.di;

import app.core.main.host.PresenterHost;
import app.locale.pt.UiStrings;

/**
 * The host of the sign-in screens' channels, with the texts that they show.
 */
public interface Scope extends PresenterHost {
    UiStrings strings();
}

/*
 * A shared, stateless handler for the sync-time screen. It logs an "okClicked" action on the
 * sync-time presenter and then closes its route.
 */
package app.driver.listeners;

import app.driver.screens.SyncTimePresenter;
import app.functions.Consumer;
import app.ui.flow.RouteContext;

public final class OkClickedAction implements Consumer {
    public static final OkClickedAction INSTANCE = new OkClickedAction();

    @Override
    public final void accept(Object listener) {
        RouteContext routeContext = (SyncTimePresenter) listener;
        routeContext.logAction(true, "okClicked");
        routeContext.close();
    }
}

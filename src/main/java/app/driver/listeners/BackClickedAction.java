/*
 * A shared, stateless handler. It casts the listener to the time-input presenter, logs a
 * "backClicked" action, and closes that presenter's route.
 */
package app.driver.listeners;

import app.driver.screens.TimeInputPresenter;
import app.functions.Consumer;
import app.ui.flow.RouteContext;

public final class BackClickedAction implements Consumer {
    public static final BackClickedAction INSTANCE = new BackClickedAction();

    @Override
    public final void accept(Object listener) {
        RouteContext routeContext = (TimeInputPresenter) listener;
        routeContext.logAction(true, "backClicked");
        routeContext.close();
    }
}

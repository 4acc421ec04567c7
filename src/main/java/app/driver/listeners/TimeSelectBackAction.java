/*
 * A shared, stateless handler. It casts the listener to the time-select presenter, logs a
 * "backClicked" action, and closes its route.
 */
package app.driver.listeners;

import app.driver.screens.TimeSelectPresenter;
import app.functions.Consumer;
import app.ui.flow.RouteContext;

public final class TimeSelectBackAction implements Consumer {
    public static final TimeSelectBackAction INSTANCE = new TimeSelectBackAction();

    @Override
    public final void accept(Object listener) {
        RouteContext routeContext = (TimeSelectPresenter) listener;
        routeContext.logAction(true, "backClicked");
        routeContext.close();
    }
}

package app.route.screen;

import app.common.framework.levels.LogLevel;
import app.common.framework.logging.Logger;
import j.b.a0.f_2;

/**
 * Logs any error that occur.
 */
public final class RouteErrorHandler implements f_2 {

    /**
     * The route
     */
    public final RouteController route;

    /**
     * @param route The route controller
     */
    public RouteErrorHandler(RouteController route) {
        this.route = route;
    }

    /**
     * The argument is cast to Throwable, so any other type throws ClassCastException. The error is
     * logged at ERROR level and never rethrown.
     */
    @Override
    public final void c(Object obj) {
        RouteController routeController = route;
        Throwable th = (Throwable) obj;
        ((Logger) routeController.logger).log(LogLevel.ERROR, th, "Impossible to display the route");
    }
}

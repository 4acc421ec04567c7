/*
 * RxJava error consumer that sends each throwable to the controller's logger at error level with a
 * fixed message.
 */
package app.route.screen;

import app.core.common.log.LogLevel;
import io.reactivex.functions.Consumer;

/**
 * Logs any error that occur.
 */
public final class RouteErrorHandler implements Consumer {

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

    @Override
    public final void accept(Object errorObject) {
        RouteController routeController = route;
        // RxJava error callbacks deliver a Throwable, so this cast holds for errors coming from a
        // stream.
        Throwable error = (Throwable) errorObject;
        routeController.logger.log(LogLevel.ERROR, error, "Impossible to display the route");
    }
}

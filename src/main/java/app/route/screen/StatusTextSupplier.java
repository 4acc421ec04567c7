/*
 * Chooses the route's status line. An override in the route info comes first. Next, completed or
 * finished unpaid routes use the stored status text. In every other case the text describes the
 * current step's from and to.
 */
package app.route.screen;

import app.common.client.api.RouteStatus;
import app.common.client.text.RouteTexts;
import app.support.RouteStatusUtil;
import app.common.framework.function.ValueSupplier;
import app.common.framework.model.route.RouteStep;

/**
 * Builds the status of the route
 *
 */
public final class StatusTextSupplier implements ValueSupplier {
    public final RouteController route;
    public final RouteStatus status;

    public StatusTextSupplier(RouteController route, RouteStatus status) {
        this.route = route;
        this.status = status;
    }

    @Override
    public final Object get() {
        String statusText;
        RouteController routeController = route;
        RouteStatus routeStatus = status;
        // Because the override is checked first, it hides both other cases, even for a completed
        // route.
        if (routeController.routeInfo.hasOverride()) {
            statusText = routeController.labelFormatter().format(routeController.converter().convert(routeController.routeInfo.getOverride()));
        } else if (RouteStatusUtil.isCompleted(routeStatus) || routeStatus == RouteStatus.FINISHED_UNPAID) {
            statusText = routeController.routeInfo.getStatusText();
        } else {
            RouteStep step = routeController.routeInfo.getCurrentStep();
            // With no current step the supplier returns null instead of a step text.
            statusText = step != null ? RouteTexts.formatStep(step.from, step.to, routeController.labelFormatter()) : null;
        }
        return statusText;
    }
}

package app.support;

import app.common.client.api.RouteStatus;

public final class RouteStatusUtil {
    /**
     * True while the route is being driven.
     */
    public static boolean isActive(RouteStatus status) {
        return status == RouteStatus.ACTIVE;
    }

    /**
     * True once the route is over.
     */
    public static boolean isCompleted(RouteStatus status) {
        return status == RouteStatus.COMPLETED;
    }
}

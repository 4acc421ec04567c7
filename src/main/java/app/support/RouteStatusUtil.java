package app.support;

import app.common.client.api.RouteStatus;

public final class RouteStatusUtil {
    /**
     * True while the route is being driven.
     */
    public static boolean isEnabled(RouteStatus status) {
        return status == RouteStatus.ACTIVE;
    }
}

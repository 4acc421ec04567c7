/*
 * Stateless mapper that wraps a route response in a new card model; having no fields, the shared
 * INSTANCE can be reused.
 */
package app.route.screen;

import app.common.client.api.RouteResponse;
import app.common.client.presentation.card.RouteCardModel;
import app.common.framework.function.Mapper;

public final class RouteCardMapper implements Mapper {

    public static final RouteCardMapper INSTANCE = new RouteCardMapper();

    @Override
    public final Object map(Object response) {
        // Input must be a RouteResponse, or the cast throws ClassCastException.
        return new RouteCardModel((RouteResponse) response);
    }
}

package app.common.client.presentation.card;

import app.cache.rx.SingletonHolder;
import app.common.client.api.RouteResponse;
import app.main.core.items.ItemData;

/**
 * The card of a point of the route.
 */
public class RouteCardModel implements ItemData<SingletonHolder> {
    public final RouteResponse point;

    public RouteCardModel(RouteResponse point) {
        this.point = point;
    }
}

package app.session;

import app.common.client.api.RouteStatus;

/**
 * What a card request says besides the card.
 */
public class CardRequestParams {
    public RouteStatus routeStatus;
    public String extraData;
    public String note;
}

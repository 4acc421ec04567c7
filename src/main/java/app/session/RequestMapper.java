/*
 * Sends a RoutePointRequest carrying a route point's latitude and longitude through the manager.
 * ignoreElement drops the reply and keeps only completion or error. AbstractSessionManager passes
 * this mapper to its timeout scheduler.
 */
package app.session;

import app.core.functions.Mapper;
import app.core.protocol.model.RoutePoint;
import app.messages.RoutePointRequest;

public final class RequestMapper implements Mapper {

    public final AbstractSessionManager manager;

    @Override
    public final Object map(Object value) {
        return this.manager.sendMessage(new RoutePointRequest(((RoutePoint) value).latitude, ((RoutePoint) value).longitude)).ignoreElement();
    }

    public RequestMapper(AbstractSessionManager manager) {
        this.manager = manager;
    }
}

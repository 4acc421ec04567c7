package app.session.scheduling;

import app.AppHandler;
import app.core.functions.Mapper;
import app.core.protocol.model.RoutePoint;

import io.reactivex.Completable;

/**
 * Sends the pending route point through the mapper when its task runs on the handler.
 */
public class RequestScheduler {
    public final Mapper mapper;
    public AppHandler handler;
    public RoutePoint pending;
    public final Runnable task = this::sendPending;

    public RequestScheduler(Mapper mapper) {
        this.mapper = mapper;
    }

    @SuppressWarnings("unchecked")
    public void sendPending() {
        RoutePoint point = pending;
        pending = null;
        if (point != null) {
            ((Completable) mapper.map(point)).subscribe();
        }
    }
}

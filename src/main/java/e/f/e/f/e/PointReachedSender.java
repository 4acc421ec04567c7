package e.f.e.f.e;

import app.core.protocol.model.RoutePoint;

import e.f.a.o.MaybeValue;
import e.f.e.i.PointReachedRequest;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Sends the request that the driver reached a point, with the driver's place when it is known.
 */
public class PointReachedSender implements Function<MaybeValue, Completable> {
    public final OrderHost host;
    public final PointReachedRequest request;

    public PointReachedSender(OrderHost host, PointReachedRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public Completable apply(MaybeValue place) {
        request.place = (RoutePoint) place.value;
        return host.session.sendRequest(request).ignoreElement();
    }
}

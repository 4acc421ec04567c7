package e.f.e.f.e;

import app.core.protocol.model.RoutePoint;

import e.f.a.o.MaybeValue;
import e.f.e.i.ma;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Sends the request that the driver reached a point, with the driver's place when it is known.
 */
public class k_2 implements Function<MaybeValue, Completable> {
    public final g0 host;
    public final ma request;

    public k_2(g0 host, ma request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public Completable apply(MaybeValue place) {
        request.e = (RoutePoint) place.value;
        return host.session.sendRequest(request).ignoreElement();
    }
}

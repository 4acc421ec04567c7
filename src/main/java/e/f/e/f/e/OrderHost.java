package e.f.e.f.e;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.AppHandler;
import app.core.location.LocationTracker;
import app.core.util.ValueUtils;
import app.maps.overlay.IconOptions;
import app.order.stats.LocationRecord;
import app.order.stats.OrderStatistics;
import app.session.SessionManager;
import app.ui.actor.Actor;

import e.f.a.k.j.Place;
import e.f.a.k.j.EntityRef;
import e.f.a.o.MillisClock;
import e.f.e.d.StatusRequest;
import e.f.e.d.StatusRequests;
import e.f.e.i.OrderStatus;
import e.f.e.i.OrderAnswer;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The driver's order as the server sends it (the session's orders), and the order's requests. Its
 * streams come on the main thread: the versions of the orders still going (liveVersions), the orders
 * that the passenger cancelled or that were taken away, every version, the last point reached and the
 * expected arrival. places is where the driver is, as the device's GPS tells while it follows the
 * device, lastPlace the last place, which it gives as a tracker. The icons are the markers of the
 * order's points and of the passenger.
 */
public class OrderHost implements Actor, StatusRequests, LocationTracker, LocationListener {
    public final MillisClock clock = System::currentTimeMillis;
    public final SessionManager session;
    public final Scheduler main;
    public final IconOptions pointIcon = icon();
    public final IconOptions passengerIcon = icon();
    public final BehaviorSubject<Place> places = BehaviorSubject.create();
    public final Observable<DriverOrder> versions;
    public final Observable<DriverOrder> liveVersions;
    public final Observable<EntityRef> cancelledByPassenger;
    public final Observable<EntityRef> disposedOrders;
    public final Observable<Integer> reachedStops;
    public final Observable<Long> etas;
    public Place lastPlace;
    public OrderStatistics statistics;
    public LocationManager device;

    public OrderHost(SessionManager session, AppHandler handler) {
        this.session = session;
        main = Schedulers.from(handler::post);
        versions = session.orders.observeOn(main);
        liveVersions = versions.filter(order -> order.status != OrderStatus.CANCELED_BY_PASSENGER && order.status != OrderStatus.DISPOSED);
        cancelledByPassenger = versions.filter(order -> order.status == OrderStatus.CANCELED_BY_PASSENGER).map(order -> order.ref);
        disposedOrders = versions.filter(order -> order.status == OrderStatus.DISPOSED).map(order -> order.ref);
        reachedStops = versions.map(order -> order.stop);
        etas = versions.filter(order -> order.eta != null).map(order -> order.eta);
        places.subscribe(place -> lastPlace = place);
    }

    private static IconOptions icon() {
        return new IconOptions(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888));
    }

    /**
     * Follows the device's place, once the driver allowed it; false while not allowed.
     */
    @SuppressLint("MissingPermission")
    public boolean follow(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        device = context.getSystemService(LocationManager.class);
        device.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
        return true;
    }

    public void stop() {
        if (device != null) {
            device.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        places.onNext(new Place(location.getLatitude(), location.getLongitude()));
    }

    /**
     * Counts the driver's place as a location sample of the order (one order's statistics at a time).
     */
    public void record(DriverOrder order, Place place) {
        if (statistics == null || ((DriverOrder) statistics.source).ref.id != order.ref.id) {
            statistics = new OrderStatistics(order);
        }
        statistics.add(new LocationRecord(order, place, clock.millis()));
    }

    /**
     * The order that the server gave last, unless the driver is done with it.
     */
    public DriverOrder current() {
        DriverOrder order = session.orders.getValue();
        return order == null || order.closed ? null : order;
    }

    @Override
    public Single<OrderAnswer> requestStatus(EntityRef order, OrderStatus status, StatusRequest request, Place driver, LocationTracker tracker, Scheduler scheduler) {
        request.ref = order;
        request.from = status;
        return session.<OrderAnswer>sendRequest(request).observeOn(scheduler);
    }

    /**
     * The driver's last place, else the device's next one.
     */
    @Override
    public Maybe<Location> locate(Location near) {
        return places.firstElement().map(ValueUtils::wrap);
    }
}

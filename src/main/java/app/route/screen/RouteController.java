/*
 * Routes every update through a private event bus into onEvent: the starting order, each later
 * version of the same order from OrderHost, and every other event, which is cast to RouteEvent.
 * onEvent recomputes the status, the next segment and the running fare, then rebinds each
 * presenter binding. The route is taken from the session cache when present; otherwise a
 * RouteRequest is sent, its answer is handled on orders.main and then cached. order, status,
 * points and cards are shared by onEvent, the supplier objects that receive this controller, and
 * the inner RouteInfo.
 */
package app.route.screen;

import app.cache.rx.SingletonHolder;
import app.common.client.api.RouteListResponse;
import app.common.client.api.RouteRequest;
import app.common.client.api.RouteResponse;
import app.common.client.api.RouteSegment;
import app.common.client.api.RouteStatus;
import app.common.client.presentation.card.RouteCardModel;
import app.common.client.session.event.RouteEvent;
import app.common.client.text.RouteTexts;
import app.common.framework.model.route.RouteItem;
import app.common.framework.model.route.RouteLeg;
import app.common.framework.model.route.RouteStep;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.locale.pt.UiStrings;
import app.session.SessionManager;
import app.ui.flow.RouteContext;
import app.ui.flow.ValueConverter;
import core.ui.presenter.ScreenPresenter;

import e.f.a.b.binding.BindingHost;
import e.f.a.b.cache.CacheKey;
import e.f.a.k.j.Money;
import e.f.e.f.e.DriverOrder;
import e.f.e.f.e.OrderHost;
import e.f.e.f.f.DriverController;
import e.f.e.i.OrderStatus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The route screen's controller. It asks the server for the order's route (the session's cache keeps
 * it by order) and follows the order's versions; on each (ORDER_ROUTE brings the route) it binds the
 * presenter's texts for the step from the point last reached to the next one, and the stop cards. It
 * is its own formatter: a leg is converted to its fare, metres to their length, a place to its first
 * line.
 */
public class RouteController extends RouteContext implements ValueConverter, RouteTexts.LabelFormatter {
    /**
     * All updates pass through this one bus into onEvent.
     */
    public final ScreenPresenter.IntentSubject eventBus = new ScreenPresenter.IntentSubject();
    public final Log logger = LoggerFactory.getLogger(this);
    /**
     * Fixed 24-hour pattern in Locale.US, used for the arrival time.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    public final RouteInfo routeInfo = new RouteInfo();
    /**
     * Its scheduler returns Observable.never(), which emits nothing and never completes.
     */
    public final BindingHost<RouteScreenView> screen = new BindingHost<RouteScreenView>() {
        @Override
        public Observable<SingletonHolder> scheduler() {
            return Observable.never();
        }
    };
    public final RouteScreenPresenter presenter = new RouteScreenPresenter(screen);
    /**
     * Holds the bus, order-version and route subscriptions; disposing it ends all three.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Rebuilt together with cards on each route event, so index i of one list matches index i of
     * the other.
     */
    public final List<RouteResponse> points = new ArrayList<>();
    public final List<RouteCardModel> cards = new ArrayList<>();
    public final UiStrings strings;
    public DriverOrder order;
    public RouteStatus status;
    public RouteScreenView view;

    public RouteController(SessionManager session, OrderHost orders, DriverOrder order, UiStrings strings) {
        this.strings = strings;
        // Subscribed before the post below so that the starting order reaches onEvent.
        disposables.add(eventBus.intents.subscribe(this::onEvent));
        eventBus.post(order);
        // Only versions of this order pass; matching on the id rather than the object lets newer
        // copies through.
        disposables.add(orders.versions.filter(version -> version.ref.id == order.ref.id).subscribe(eventBus::post));
        HashMap<String, String> params = new HashMap<>();
        params.put("order", String.valueOf(order.ref.id));
        // One cache key per order id, so reopening the screen for the same order reuses the route.
        CacheKey key = new CacheKey("ORDER_ROUTE", params);
        Object cached = session.sessionCache.get(key);
        // A cache hit skips the request; only a successful answer is stored, so after a failure
        // the next controller for this order sends the request again.
        Single<RouteListResponse> route = cached != null ? Single.just((RouteListResponse) cached)
                : session.<RouteListResponse>sendRequest(new RouteRequest(order.ref.id)).observeOn(orders.main)
                .doOnSuccess(response -> session.sessionCache.put(key, response));
        disposables.add(route.subscribe(new OrderRouteHandler(this), new RouteErrorHandler(this)));
    }

    /**
     * The passenger's cancellation and an order taken away replace the route's status with their news.
     */
    public void onEvent(Object event) {
        if (event instanceof DriverOrder) {
            order = (DriverOrder) event;
            // REVIEW_SUMMARY gives FINISHED_UNPAID; any status that is neither on the way nor
            // REVIEW_SUMMARY, cancellations included, gives COMPLETED.
            status = order.status.isOnTheWay() ? RouteStatus.ACTIVE
                    : order.status == OrderStatus.REVIEW_SUMMARY ? RouteStatus.FINISHED_UNPAID : RouteStatus.COMPLETED;
            // A passenger cancellation or a disposed order sets the news text; any other status
            // clears an earlier override.
            routeInfo.override = order.status == OrderStatus.CANCELED_BY_PASSENGER ? strings.clientRequestedCancellation()
                    : order.status == OrderStatus.DISPOSED ? strings.noDriverAssigned() : null;
        } else {
            points.clear();
            cards.clear();
            // Any event that is not a DriverOrder is cast to RouteEvent, so an event of another
            // type throws ClassCastException.
            for (RouteItem item : ((RouteEvent) event).items) {
                points.add(item.point);
                cards.add((RouteCardModel) RouteCardMapper.INSTANCE.map(item.point));
            }
        }
        // The step after the last reached stop is points[stop + 1]; for example, stop 0 with three
        // points gives points[1], while stop -1 or stop 2 gives no segment.
        int next = order.stop + 1;
        RouteSegment segment = next > 0 && next < points.size() ? points.get(next) : null;
        Money fare = null;
        for (RouteResponse point : points) {
            // Running sum of the points' prices that skips points without one and takes the
            // currency of the last priced point; prices 5, none and 7 give 12, and no prices at
            // all leave fare null.
            fare = point.price == null ? fare : new Money((fare == null ? 0 : fare.amount) + point.price.amount, point.price.currency);
        }
        presenter.headerBinding.mappedValue.bind(new FareSupplier(this, fare == null ? null : new RouteLeg(fare)));
        presenter.routeBinding.mappedValue.bind(new SummarySupplier(this));
        // These lambdas read points when called, so an empty route gives null labels instead of
        // failing.
        presenter.originBinding.mappedValue.bind(() -> format(label(0)));
        presenter.destinationBinding.mappedValue.bind(() -> format(label(points.size() - 1)));
        presenter.departureBinding.mappedValue.bind(new TimeTextSupplier(this));
        presenter.arrivalBinding.mappedValue.bind(() -> order.eta == null ? null : timeFormat.format(order.eta));
        presenter.durationBinding.mappedValue.bind(new SubtitleSupplier(this, status, segment));
        presenter.distanceBinding.mappedValue.bind(new DistanceSupplier(this, segment));
        presenter.priceBinding.mappedValue.bind(new PriceTextSupplier(this, segment != null, segment));
        presenter.statusBinding.mappedValue.bind(new StatusTextSupplier(this, status));
        presenter.notesBinding.mappedValue.bind(new DetailSupplier(this, segment != null, segment));
        // The stop list is shown only when the route has cards.
        presenter.stopsBinding.setVisible(!cards.isEmpty());
        // view may be null; the bindings above are set either way.
        if (view != null) {
            view.refresh();
        }
    }

    public String label(int index) {
        // Out-of-range indexes, including -1 and any index on an empty route, give null.
        return index >= 0 && index < points.size() ? points.get(index).address : null;
    }

    /**
     * Each formatter getter returns this controller, so every formatting role shares its strings
     * and timeFormat.
     */
    public RouteController textFormatter() {
        return this;
    }

    @Override
    public RouteController converter() {
        return this;
    }

    public RouteController labelFormatter() {
        return this;
    }

    public RouteController durationFormatter() {
        return this;
    }

    public RouteController dateFormats() {
        return this;
    }

    @Override
    public Object convert(Object value) {
        // A RouteLeg becomes its fare and a Long is read as metres (850 gives "850 " plus the
        // metre unit); anything else passes through unchanged.
        return value instanceof RouteLeg ? ((RouteLeg) value).fare : value instanceof Long ? format((long) value, false) : value;
    }

    public String formatDetail(Object detail) {
        // A detail that is not a String throws ClassCastException.
        return (String) detail;
    }

    public String formatFare(Object fare) {
        return formatPrice(fare);
    }

    public String formatPrice(Object price) {
        // A price that is not Money throws ClassCastException; a new Formats is made on each call.
        return price == null ? null : new DriverController.Formats().money((Money) price);
    }

    public String format(long metres, boolean inKilometres) {
        // Below 1000 m, unless kilometres are forced, it shows whole metres; otherwise one decimal
        // with a dot, so 1234 gives "1.2" plus the kilometre unit.
        return metres < 1000 && !inKilometres ? metres + " " + strings.metersShort()
                : String.format(Locale.US, "%.1f %s", metres / 1000.0, strings.kilometersShort());
    }

    public String format(long seconds) {
        // Rounds up to whole minutes: 60 s gives 1, 61 s gives 2, and 0 gives 0.
        return (seconds + 59) / 60 + " " + strings.minutesShort();
    }

    @Override
    public String format(Object place) {
        // Keeps the text before the first ", ", so "A, B, C" gives "A"; text without that
        // separator comes back whole.
        return place == null ? null : String.valueOf(place).split(", ", 2)[0];
    }

    /**
     * Where the route stands: the news in place of its status, the point last reached, the step on.
     */
    public class RouteInfo {
        /**
         * Set by onEvent from the order's status; null when the status needs no special text.
         */
        public String override;

        public boolean hasOverride() {
            return override != null;
        }

        public String getOverride() {
            return override;
        }

        public String getStatusText() {
            // The name of the point last reached; null while order.stop lies outside the points.
            return label(order.stop);
        }

        public RouteStep getCurrentStep() {
            // Unlike onEvent, this does not require next > 0, so with stop -1 the step runs from
            // null to the first point.
            int next = order.stop + 1;
            return next < points.size() ? new RouteStep(label(next - 1), label(next)) : null;
        }

        public RouteController lengthFormatter() {
            return RouteController.this;
        }

        /**
         * A fresh list of every point's address in route order, nulls included.
         */
        public List<String> getSummary() {
            List<String> places = new ArrayList<>();
            for (RouteResponse point : points) {
                places.add(point.address);
            }
            return places;
        }

        public long getTimestamp() {
            // Read from the current order, so it follows the latest version that onEvent stored.
            return order.startedAt;
        }
    }
}

package driver.runorder.controller;

import app.client.common.function.Mapper;
import app.core.common.logging.Log;
import app.function.ValueProvider;
import app.locale.pt.UiStrings;

import e.f.a.b.w.Dialogs;
import e.f.a.k.j.Place;
import e.f.a.k.j.EntityRef;
import e.f.e.d.r0.r.FollowMode;
import e.f.e.f.f.DriverController;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Arrays;

/**
 * The small parts that DriverRunOrderController hands its views, dialogs and streams, under the names
 * that it gives them; most wrap what they do.
 */
public final class RunOrderParts {
    // Texts of the dialogs and their buttons.
    public static class y0 extends Text { public y0(Object owner) { super(UiStrings::cancellationFee); } }
    public static class t0 extends Text { public t0(Object owner) { super(UiStrings::passengerCharged); } }
    public static class o_2 extends Text { public o_2(Object owner) { super(UiStrings::errorTryAgain); } }
    public static class i0 extends Text { public i0(Object owner) { super(UiStrings::driverVeryFar); } }
    public static class p_2 extends Text { public p_2(Object owner) { super(UiStrings::farFromPickup); } }
    public static class r0 extends Text { public r0(Object owner) { super(UiStrings::call); } }
    public static class s0 extends Text { public s0(Object owner) { super(UiStrings::userContact); } }
    public static class u0 extends Text { public u0(Object owner) { super(UiStrings::nextStop); } }
    public static class w0 extends Text { public w0(Object owner) { super(UiStrings::shortTrip); } }
    public static class v0 extends Text { public v0(Object owner) { super(UiStrings::finishTrip); } }
    public static class x0 extends Text { public x0(Object owner) { super(UiStrings::shortTrip); } }
    public static class e0 extends Text { public e0(Object owner) { super(UiStrings::yesCancelOrder); } }
    public static class b2 extends Text { public b2(Object owner) { super(UiStrings::doNotCancelOrder); } }
    public static class k1 extends Text { public k1(Object owner) { super(UiStrings::call); } }
    public static class x extends Text { public x(Object owner) { super(UiStrings::call); } }
    public static class q extends Text { public q(Object owner) { super(UiStrings::cancel); } }
    public static class d1 extends Text { public d1(Object owner) { super(UiStrings::startTrip); } }
    public static class l1 extends Text { public l1(Object owner) { super(UiStrings::cancelOrder); } }
    public static class f2 extends Text { public f2(Object owner) { super(UiStrings::cancelOrderQuestion); } }
    public static class v extends Text { public v(Object owner) { super(UiStrings::yesCancelOrder); } }
    public static class d2 extends Text { public d2(Object owner) { super(strings -> "Google Maps"); } }
    public static class n0 extends Text { public n0(Object owner) { super(strings -> "Apple Maps"); } }
    public static class q1 extends Text { public q1(Object owner) { super(strings -> "Waze"); } }
    public static class o1 extends Text { public o1(Object owner) { super(strings -> "Yandex Navigator"); } }
    public static class r1 extends Text { public r1(Object owner, String fee) { super(strings -> strings.cancellationFeeWarning(fee)); } }
    // Values of the screen's views.
    /** The route's title: how many points it has. */
    public static class a1 extends Get<String> {
        public a1(DriverRunOrderController c) { super(() -> c.getStrings().stopsCount(String.valueOf(c.order.getPointCount()))); }
    }
    /** The notice that the passenger, who has no account, was told of the driver's arrival. */
    public static class k0 extends Get<String> {
        public k0(DriverRunOrderController c, e.f.e.f.e.DriverOrder order) { super(() -> c.getStrings().passengerNotified()); }
    }
    public static class y1 extends Get<String> { public y1(DriverRunOrderController c) { super(() -> c.getStrings().cancelOrder()); } }
    /** The stage's step, with the time left until it can be confirmed. */
    public static class i1 extends Get<String> {
        public i1(DriverRunOrderController c) {
            // No step without a stage, after an unexpected status.
            super(() -> c.currentState == null ? "" : c.currentState.getConfirmTitle()
                    + (c.waitValue == null ? "" : " " + c.formats().timeLeft(c.waitValue)));
        }
    }
    public static class n1 extends Get<String> { public n1(DriverRunOrderController c) { super(() -> c.getStrings().call()); } }
    public static class w1 extends Get<String> { public w1(DriverRunOrderController c) { super(() -> c.getStrings().userContact()); } }
    // Clicks.
    /** Shows the whole route, or the next point only. */
    public static class z extends Run { public z(DriverRunOrderController c) { super(() -> c.setTripHidden(!c.tripHidden)); } }
    /** The map follows the order, or stops. */
    public static class z1 extends Run {
        public z1(DriverRunOrderController c) {
            super(() -> c.mapPresenter.setMode(c.mapPresenter.following ? FollowMode.DISABLED : c.mapPresenter.defaultMode()));
        }
    }
    public static class p0 extends Run {
        public p0(DriverRunOrderController c) {
            super(() -> c.showAlert("selectNavigationProviderDialog", e.f.a.b.w.Dialogs.Kind.ALERT, null, null,
                    Arrays.asList(c.googleMapsButton, c.appleMapsButton, c.wazeButton, c.yandexButton), c.noButton));
        }
    }
    public static class r extends Run { public r(DriverRunOrderController c) { super(() -> c.cancellationController.askToCancel()); } }
    public static class c0 extends Run { public c0(DriverRunOrderController c) { super(() -> { if (c.currentState != null) c.currentState.onConfirm(); }); } }
    public static class b1 extends Run { public b1(DriverRunOrderController c) { super(() -> { if (c.currentState != null) c.currentState.showCallDialog(); }); } }
    public static class w extends Run { public w(DriverRunOrderController c) { super(() -> { if (c.currentState != null) c.currentState.showCallDialog(); }); } }
    /** Calls the passenger's contact phone. */
    public static class g0 extends Run { public g0(DriverRunOrderController c, e.f.e.f.e.DriverOrder order) { super(() -> c.getClient().call(order.passenger.getPhone())); } }
    /** Shows whether the map follows the order. */
    public static class g1 extends Run { public g1(DriverRunOrderController c) { super(() -> c.view.follow.value.set(c.mapPresenter.following)); } }
    // What the controller follows: the order's versions, the driver's place, its requests.
    /** The order's expected end, on its last point. */
    public static class l_2 extends Take<Long> {
        public l_2(DriverRunOrderController c) {
            super(deadline -> {
                c.pickupDeadline = deadline;
                c.notifyRouteChanged();
            });
        }
    }
    /** The passenger's cancellation fee, which a cancellation tells. */
    public static class o0 extends Take<e.f.e.f.e.DriverOrder> { public o0(DriverRunOrderController c) { super(order -> c.order.fee = order.fee); } }
    /** The passenger as the server tells them. */
    public static class c2 extends Take<e.f.e.f.e.DriverOrder> {
        public c2(DriverRunOrderController c) {
            super(order -> {
                c.order.passenger = order.passenger;
                c.refreshView();
            });
        }
    }
    public static class y extends Take<Place> {
        public y(DriverRunOrderController c) {
            super(place -> {
                c.driverLocation = place;
                c.orderHost.record(c.order, place);
                if (c.currentState != null) {
                    c.currentState.onDriverLocationChanged();
                }
            });
        }
    }
    public static class e2 extends Take<EntityRef> {
        public e2(DriverRunOrderController c) {
            super(order -> c.showMessage("orderCanceledDialog", UiStrings::cancelOrder,
                    UiStrings::clientRequestedCancellation));
        }
    }
    public static class a2 extends Take<EntityRef> {
        public a2(DriverRunOrderController c) {
            super(order -> c.showMessage("orderDisposedDialog", null, UiStrings::noDriverAssigned));
        }
    }
    public static class c1 extends Take<e.f.e.f.e.DriverOrder> { public c1(DriverRunOrderController c) { super(order -> c.stateSubject.onNext(order)); } }
    /** The order moved on: the next stage opens its own screen. */
    public static class t extends Take<e.f.e.f.e.DriverOrder> { public t(DriverRunOrderController c) { super(order -> c.finish()); } }
    public static class m1 extends Take<Integer> { public m1(DriverRunOrderController c) { super(stop -> c.setNextPoint(stop + 1)); } }
    /** Counts down to the new expected arrival. */
    public static class e1 extends Take<Long> {
        public e1(DriverRunOrderController c) {
            super(eta -> {
                c.order.eta = eta;
                if (c.currentState != null) {
                    c.currentState.startTimer();
                }
            });
        }
    }
    public static class i2 extends Take<Disposable> { public i2(DriverRunOrderController c) { super(request -> c.setBusy(true)); } }
    /** The next-stop request ends with the controller. */
    public static class f0 extends Take<Disposable> { public f0(DriverRunOrderController c) { super(request -> c.disposables.add(request)); } }
    public static class g2 extends Run { public g2(DriverRunOrderController c) { super(() -> c.setBusy(false)); } }
    public static class j1 extends Run { public j1(DriverRunOrderController c) { super(() -> c.setBusy(false)); } }
    public static class e_2 extends Take<Throwable> { public e_2(Log logger) { super(logger::error); } }
    public static class m0 extends Test<e.f.e.f.e.DriverOrder> {
        public m0(DriverRunOrderController c) {
            super(order -> EntityRef.same(order.getRef(), c.order.getRef()) && order.deadline != null);
        }
    }
    public static class m_2 extends Test<EntityRef> { public m_2(DriverRunOrderController c) { super(order -> EntityRef.same(order, c.order.getRef())); } }
    public static class z0 extends Test<EntityRef> { public z0(DriverRunOrderController c) { super(order -> EntityRef.same(order, c.order.getRef())); } }
    public static class p1 extends Test<e.f.e.f.e.DriverOrder> { public p1(e.f.e.f.e.DriverOrder order) { super(version -> EntityRef.same(version.getRef(), order.getRef())); } }
    /** A version with another status. */
    public static class h0 extends Test<e.f.e.f.e.DriverOrder> { public h0(e.f.e.f.e.DriverOrder order) { super(version -> version.status != order.status); } }
    /** An order whose passenger pays a cancellation fee. */
    public static class n_2 extends Test<e.f.e.f.e.DriverOrder> {
        public static final n_2 b = new n_2();

        public n_2() {
            super(order -> order.fee != null);
        }
    }
    /** An order whose passenger's photo is known. */
    public static class b0 extends Test<e.f.e.f.e.DriverOrder> {
        public static final b0 b = new b0();

        public b0() {
            super(order -> order.passenger.photo != null);
        }
    }
    public static class x1 implements Function<e.f.e.f.e.DriverOrder, Observable<Long>> {
        public x1(DriverRunOrderController c) {
        }

        @Override
        public Observable<Long> apply(e.f.e.f.e.DriverOrder order) {
            return Observable.just(order.deadline);
        }
    }
    /** Shows the call dialog with the free waiting time, which a WaitTimer counts down in its label. */
    public static class d0 implements DriverController.Content {
        public d0(Object state) {
        }

        @Override
        public void show(String tag, DriverController<?> host) {
            DriverRunOrderController c = (DriverRunOrderController) host;
            c.show(tag, UiStrings::call, null, Arrays.asList(c.callAltButton, c.noButton), c.noButton,
                    label -> c.waitTimer = c.new WaitTimer(c.appContext, label));
        }
    }
    public static class u3 implements Mapper<e.f.a.b.w.Dialogs.Button, String> {
        private final DriverRunOrderController c;

        public u3(DriverRunOrderController c) {
            this.c = c;
        }

        @Override
        public String map(e.f.a.b.w.Dialogs.Button answer) {
            return answer == null ? null : c.text(answer.label);
        }
    }

    // The bases.
    public static class Text implements Mapper<UiStrings, String> {
        private final Mapper<UiStrings, String> text;

        public Text(Mapper<UiStrings, String> text) {
            this.text = text;
        }

        @Override
        public String map(UiStrings strings) {
            return text.map(strings);
        }
    }
    public static class Get<T> implements ValueProvider<T> {
        private final ValueProvider<T> value;

        public Get(ValueProvider<T> value) {
            this.value = value;
        }

        @Override
        public T get() {
            return value.get();
        }
    }
    public static class Run implements Runnable, Action {
        private final Runnable task;

        public Run(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
        }
    }
    public static class Take<T> implements Consumer<T> {
        private final Consumer<T> handler;

        public Take(Consumer<T> handler) {
            this.handler = handler;
        }

        @Override
        public void accept(T value) throws Exception {
            handler.accept(value);
        }
    }
    public static class Test<T> implements Predicate<T> {
        private final Predicate<T> test;

        public Test(Predicate<T> test) {
            this.test = test;
        }

        @Override
        public boolean test(T value) throws Exception {
            return test.test(value);
        }
    }
}

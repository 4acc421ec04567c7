/*
 * Turns each lambda that DriverRunOrderController hands to dialogs, views and RxJava streams into
 * a named class built on five bases. Text maps UiStrings to a string, Get supplies a value on each
 * read, Run is both a Runnable and an RxJava Action, Take is an RxJava Consumer, and Test is an
 * RxJava Predicate. Most parts read or change the controller's state when they run, not when they
 * are built. So a Get's text follows the current stage, wait value and order at each read, and a
 * click handler sees the stage of that moment.
 */
package driver.runorder.controller;

import app.client.common.function.Mapper;
import app.core.common.logging.Log;
import app.function.ValueProvider;
import app.locale.pt.UiStrings;

import e.f.a.b.w.Dialogs;
import e.f.a.k.j.EntityRef;
import e.f.a.k.j.Place;
import e.f.e.d.r0.r.FollowMode;
import e.f.e.f.e.DriverOrder;
import e.f.e.f.f.DriverController;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Arrays;

/**
 * The small parts that DriverRunOrderController hands its views, dialogs and streams; most wrap what
 * they do.
 */
public final class RunOrderParts {
    // Texts of the dialogs and their buttons.
    public static class CancellationFeeTitle extends Text { public CancellationFeeTitle(Object owner) { super(UiStrings::cancellationFee); } }
    /**
     * Each text takes its string from the UiStrings passed to map, so it follows the strings in
     * use when the dialog is built; the owner argument plays no part in the text.
     */
    public static class PassengerChargedMessage extends Text { public PassengerChargedMessage(Object owner) { super(UiStrings::passengerCharged); } }
    public static class TryAgainMessage extends Text { public TryAgainMessage(Object owner) { super(UiStrings::errorTryAgain); } }
    public static class DriverVeryFarTitle extends Text { public DriverVeryFarTitle(Object owner) { super(UiStrings::driverVeryFar); } }
    public static class FarFromPickupMessage extends Text { public FarFromPickupMessage(Object owner) { super(UiStrings::farFromPickup); } }
    public static class CallTitle extends Text { public CallTitle(Object owner) { super(UiStrings::call); } }
    public static class UserContactMessage extends Text { public UserContactMessage(Object owner) { super(UiStrings::userContact); } }
    public static class NextStopTitle extends Text { public NextStopTitle(Object owner) { super(UiStrings::nextStop); } }
    /**
     * Maps to the same shortTrip string as ShortTripMessage below.
     */
    public static class ShortTransferMessage extends Text { public ShortTransferMessage(Object owner) { super(UiStrings::shortTrip); } }
    public static class FinishTripTitle extends Text { public FinishTripTitle(Object owner) { super(UiStrings::finishTrip); } }
    public static class ShortTripMessage extends Text { public ShortTripMessage(Object owner) { super(UiStrings::shortTrip); } }
    public static class FeeYesLabel extends Text { public FeeYesLabel(Object owner) { super(UiStrings::yesCancelOrder); } }
    public static class FeeNoLabel extends Text { public FeeNoLabel(Object owner) { super(UiStrings::doNotCancelOrder); } }
    public static class CallLabel extends Text { public CallLabel(Object owner) { super(UiStrings::call); } }
    /**
     * Gives the same call string as CallLabel.
     */
    public static class CallAltLabel extends Text { public CallAltLabel(Object owner) { super(UiStrings::call); } }
    public static class CancelLabel extends Text { public CancelLabel(Object owner) { super(UiStrings::cancel); } }
    public static class StartTripLabel extends Text { public StartTripLabel(Object owner) { super(UiStrings::startTrip); } }
    public static class CancelOrderTitle extends Text { public CancelOrderTitle(Object owner) { super(UiStrings::cancelOrder); } }
    public static class CancelOrderQuestion extends Text { public CancelOrderQuestion(Object owner) { super(UiStrings::cancelOrderQuestion); } }
    public static class CancelOrderYesLabel extends Text { public CancelOrderYesLabel(Object owner) { super(UiStrings::yesCancelOrder); } }
    /**
     * The names of the navigation apps are fixed strings, not read from UiStrings, so they are the
     * same in every language.
     */
    public static class GoogleMapsLabel extends Text { public GoogleMapsLabel(Object owner) { super(strings -> "Google Maps"); } }
    public static class AppleMapsLabel extends Text { public AppleMapsLabel(Object owner) { super(strings -> "Apple Maps"); } }
    public static class WazeLabel extends Text { public WazeLabel(Object owner) { super(strings -> "Waze"); } }
    public static class YandexNavigatorLabel extends Text { public YandexNavigatorLabel(Object owner) { super(strings -> "Yandex Navigator"); } }
    /**
     * The fee is captured when the text is built, so a later change to the order's fee does not
     * change this text.
     */
    public static class CancellationFeeWarning extends Text { public CancellationFeeWarning(Object owner, String fee) { super(strings -> strings.cancellationFeeWarning(fee)); } }
    // Values of the screen's views.
    /** The route's title: how many points it has. */
    public static class RouteTitleText extends Get<String> {
        /**
         * The point count is read at each get and passed as a string to stopsCount, so the title
         * follows changes to the route.
         */
        public RouteTitleText(DriverRunOrderController controller) { super(() -> controller.getStrings().stopsCount(String.valueOf(controller.order.getPointCount()))); }
    }
    /** The notice that the passenger, who has no account, was told of the driver's arrival. */
    public static class NoticeText extends Get<String> {
        public NoticeText(DriverRunOrderController controller, DriverOrder order) { super(() -> controller.getStrings().passengerNotified()); }
    }
    public static class CancelButtonText extends Get<String> { public CancelButtonText(DriverRunOrderController controller) { super(() -> controller.getStrings().cancelOrder()); } }
    /** The stage's step, with the time left until it can be confirmed. */
    public static class ConfirmButtonText extends Get<String> {
        /**
         * String concatenation binds tighter than ?:, so the suffix is added only when there is a
         * stage. With title T and a non-null waitValue w the result is T + " " +
         * formats().timeLeft(w); with a null waitValue it is T alone.
         */
        public ConfirmButtonText(DriverRunOrderController controller) {
            // No step without a stage, after an unexpected status.
            super(() -> controller.currentState == null ? "" : controller.currentState.getConfirmTitle()
                    + (controller.waitValue == null ? "" : " " + controller.formats().timeLeft(controller.waitValue)));
        }
    }
    public static class PassengerCallText extends Get<String> { public PassengerCallText(DriverRunOrderController controller) { super(() -> controller.getStrings().call()); } }
    public static class ContactCallText extends Get<String> { public ContactCallText(DriverRunOrderController controller) { super(() -> controller.getStrings().userContact()); } }
    // Clicks.
    /** Shows the whole route, or the next point only. */
    public static class ToggleRoute extends Run { public ToggleRoute(DriverRunOrderController controller) { super(() -> controller.setTripHidden(!controller.tripHidden)); } }
    /** The map follows the order, or stops. */
    public static class ToggleFollow extends Run {
        public ToggleFollow(DriverRunOrderController controller) {
            // following is read at click time: a following map goes to DISABLED, any other to
            // mapPresenter.defaultMode().
            super(() -> controller.mapPresenter.setMode(controller.mapPresenter.following ? FollowMode.DISABLED : controller.mapPresenter.defaultMode()));
        }
    }
    public static class ChooseNavigationApp extends Run {
        public ChooseNavigationApp(DriverRunOrderController controller) {
            // The four app buttons are listed in the enum's order, and noButton is passed on its
            // own after the list.
            super(() -> controller.showAlert("selectNavigationProviderDialog", Dialogs.Kind.ALERT, null, null,
                    Arrays.asList(controller.googleMapsButton, controller.appleMapsButton, controller.wazeButton, controller.yandexButton), controller.noButton));
        }
    }
    public static class AskToCancel extends Run { public AskToCancel(DriverRunOrderController controller) { super(() -> controller.cancellationController.askToCancel()); } }
    /**
     * A click while there is no stage does nothing. PassengerCallClick and CallClick below use the
     * same guard around the same call.
     */
    public static class Confirm extends Run { public Confirm(DriverRunOrderController controller) { super(() -> { if (controller.currentState != null) controller.currentState.onConfirm(); }); } }
    public static class PassengerCallClick extends Run { public PassengerCallClick(DriverRunOrderController controller) { super(() -> { if (controller.currentState != null) controller.currentState.showCallDialog(); }); } }
    public static class CallClick extends Run { public CallClick(DriverRunOrderController controller) { super(() -> { if (controller.currentState != null) controller.currentState.showCallDialog(); }); } }
    /** Calls the passenger's contact phone. */
    public static class CallContact extends Run { public CallContact(DriverRunOrderController controller, DriverOrder order) { super(() -> controller.getClient().call(order.passenger.getPhone())); } }
    /** Shows whether the map follows the order. */
    public static class ShowFollowing extends Run { public ShowFollowing(DriverRunOrderController controller) { super(() -> controller.view.follow.value.set(controller.mapPresenter.following)); } }
    // What the controller follows: the order's versions, the driver's place, its requests.
    /** The order's expected end, on its last point. */
    public static class ExpectedEndHandler extends Take<Long> {
        public ExpectedEndHandler(DriverRunOrderController controller) {
            super(deadline -> {
                // The deadline is stored before notifyRouteChanged, so the route is redrawn with
                // it.
                controller.pickupDeadline = deadline;
                controller.notifyRouteChanged();
            });
        }
    }
    /** The passenger's cancellation fee, which a cancellation tells. */
    public static class FeeHandler extends Take<DriverOrder> { public FeeHandler(DriverRunOrderController controller) { super(order -> controller.order.fee = order.fee); } }
    /** The passenger as the server tells them. */
    public static class PassengerHandler extends Take<DriverOrder> {
        public PassengerHandler(DriverRunOrderController controller) {
            super(order -> {
                // The passenger is replaced before refreshView, so the view reads the new
                // passenger.
                controller.order.passenger = order.passenger;
                controller.refreshView();
            });
        }
    }
    public static class PlaceHandler extends Take<Place> {
        public PlaceHandler(DriverRunOrderController controller) {
            super(place -> {
                // The location is stored and recorded through orderHost before the stage is told,
                // so onDriverLocationChanged already reads the new driverLocation.
                controller.driverLocation = place;
                controller.orderHost.record(controller.order, place);
                if (controller.currentState != null) {
                    controller.currentState.onDriverLocationChanged();
                }
            });
        }
    }
    public static class CancelledByPassengerHandler extends Take<EntityRef> {
        public CancelledByPassengerHandler(DriverRunOrderController controller) {
            // Shows a message tagged orderCanceledDialog, with the cancel-order title and the
            // client-request text; the given ref does not enter the message.
            super(order -> controller.showMessage("orderCanceledDialog", UiStrings::cancelOrder,
                    UiStrings::clientRequestedCancellation));
        }
    }
    public static class DisposedHandler extends Take<EntityRef> {
        public DisposedHandler(DriverRunOrderController controller) {
            // No title, only the no-driver-assigned text.
            super(order -> controller.showMessage("orderDisposedDialog", null, UiStrings::noDriverAssigned));
        }
    }
    /**
     * Each version goes into stateSubject as it comes.
     */
    public static class VersionHandler extends Take<DriverOrder> { public VersionHandler(DriverRunOrderController controller) { super(order -> controller.stateSubject.onNext(order)); } }
    /** The order moved on: the next stage opens its own screen. */
    public static class StatusChangeHandler extends Take<DriverOrder> { public StatusChangeHandler(DriverRunOrderController controller) { super(order -> controller.finish()); } }
    /**
     * The next point follows the one reached: reaching stop 2 makes point 3 the next one.
     */
    public static class ReachedStopHandler extends Take<Integer> { public ReachedStopHandler(DriverRunOrderController controller) { super(stop -> controller.setNextPoint(stop + 1)); } }
    /** Counts down to the new expected arrival. */
    public static class EtaHandler extends Take<Long> {
        public EtaHandler(DriverRunOrderController controller) {
            super(eta -> {
                // The eta is stored before startTimer, so the stage's timer counts to the new
                // value.
                controller.order.eta = eta;
                if (controller.currentState != null) {
                    controller.currentState.startTimer();
                }
            });
        }
    }
    /**
     * Marks the controller busy when a request is subscribed; the two NotBusyAfter parts below
     * clear that flag again.
     */
    public static class BusyOnRequest extends Take<Disposable> { public BusyOnRequest(DriverRunOrderController controller) { super(request -> controller.setBusy(true)); } }
    /** The next-stop request ends with the controller. */
    public static class EndWithController extends Take<Disposable> { public EndWithController(DriverRunOrderController controller) { super(request -> controller.disposables.add(request)); } }
    public static class NotBusyAfterStatus extends Run { public NotBusyAfterStatus(DriverRunOrderController controller) { super(() -> controller.setBusy(false)); } }
    public static class NotBusyAfterTransfer extends Run { public NotBusyAfterTransfer(DriverRunOrderController controller) { super(() -> controller.setBusy(false)); } }
    /**
     * Passes each error to the given logger's error method.
     */
    public static class ErrorLogger extends Take<Throwable> { public ErrorLogger(Log logger) { super(logger::error); } }
    public static class SameOrderWithDeadline extends Test<DriverOrder> {
        public SameOrderWithDeadline(DriverRunOrderController controller) {
            // Passes only a version of this controller's order that has a deadline.
            super(order -> EntityRef.same(order.getRef(), controller.order.getRef()) && order.deadline != null);
        }
    }
    public static class ThisOrderCancelled extends Test<EntityRef> { public ThisOrderCancelled(DriverRunOrderController controller) { super(order -> EntityRef.same(order, controller.order.getRef())); } }
    public static class ThisOrderDisposed extends Test<EntityRef> { public ThisOrderDisposed(DriverRunOrderController controller) { super(order -> EntityRef.same(order, controller.order.getRef())); } }
    /**
     * Compares with the order captured when this test was built, not with the controller's current
     * order.
     */
    public static class SameOrder extends Test<DriverOrder> { public SameOrder(DriverOrder order) { super(version -> EntityRef.same(version.getRef(), order.getRef())); } }
    /** A version with another status. */
    public static class StatusChanged extends Test<DriverOrder> { public StatusChanged(DriverOrder order) { super(version -> version.status != order.status); } }
    /** An order whose passenger pays a cancellation fee. */
    public static class HasFee extends Test<DriverOrder> {
        /**
         * One shared instance is enough, since the test keeps no state.
         */
        public static final HasFee INSTANCE = new HasFee();

        public HasFee() {
            super(order -> order.fee != null);
        }
    }
    /** An order whose passenger's photo is known. */
    public static class HasPassengerPhoto extends Test<DriverOrder> {
        public static final HasPassengerPhoto INSTANCE = new HasPassengerPhoto();

        public HasPassengerPhoto() {
            super(order -> order.passenger.photo != null);
        }
    }
    public static class ToDeadline implements Function<DriverOrder, Observable<Long>> {
        public ToDeadline(DriverRunOrderController controller) {
        }

        @Override
        public Observable<Long> apply(DriverOrder order) {
            // In RxJava 2 Observable.just does not accept null, so a null deadline fails here.
            // SameOrderWithDeadline passes only versions that have one.
            return Observable.just(order.deadline);
        }
    }
    /** Shows the call dialog with the free waiting time, which a WaitTimer counts down in its label. */
    public static class CallDialogWithWaitTime implements DriverController.Content {
        public CallDialogWithWaitTime(Object state) {
        }

        @Override
        public void show(String tag, DriverController<?> host) {
            // The host is cast to DriverRunOrderController, so any other host throws a
            // ClassCastException.
            DriverRunOrderController controller = (DriverRunOrderController) host;
            // The last argument receives the dialog's label and stores a new WaitTimer for it in
            // controller.waitTimer, replacing the previous timer.
            controller.show(tag, UiStrings::call, null, Arrays.asList(controller.callAltButton, controller.noButton), controller.noButton,
                    label -> controller.waitTimer = controller.new WaitTimer(controller.handler, label));
        }
    }
    public static class AnswerLabel implements Mapper<Dialogs.Button, String> {
        private final DriverRunOrderController controller;

        public AnswerLabel(DriverRunOrderController controller) {
            this.controller = controller;
        }

        @Override
        public String map(Dialogs.Button answer) {
            // A null answer gives a null label; otherwise the button's label is resolved through
            // controller.text.
            return answer == null ? null : controller.text(answer.label);
        }
    }

    // The bases.
    public static class Text implements Mapper<UiStrings, String> {
        /**
         * The wrapped mapper; map passes the UiStrings straight to it.
         */
        private final Mapper<UiStrings, String> text;

        public Text(Mapper<UiStrings, String> text) {
            this.text = text;
        }

        @Override
        public String map(UiStrings strings) {
            return text.map(strings);
        }
    }
    /**
     * Calls the wrapped provider on every get and caches nothing.
     */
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
    /**
     * RxJava's Action.run may throw Exception but Runnable.run may not. A run that declares no
     * exception satisfies both, so one object serves as either.
     */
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
    /**
     * accept declares Exception as RxJava's Consumer does, and passes on whatever the handler
     * throws.
     */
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
    /**
     * Forwards to the wrapped predicate, passing on its exceptions like Take.
     */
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

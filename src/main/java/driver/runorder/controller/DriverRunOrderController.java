/*
 * Runs one driver order's active screen, from heading to the pickup through the trip's stops, as a
 * state machine over the nested DriverState subclasses. The constructor picks the state from the
 * order status ordinal (19 ArrivedState, 20 DriverOnTheWayState, 23 ShortTripState), wires the
 * view model, dialog buttons and map presenter, and subscribes to the order host's streams and to
 * stateSubject. Each state supplies a confirm deadline, a confirm title and a confirm action.
 * Those actions reach the host through updateOrderStatus or transferToNextStop, and each of these
 * allows only one request in flight. Dialogs are identified by tag strings and resolved in
 * onDialogAnswer by comparing the pressed button's identity; onDestroy releases the state, map
 * presenter, free-wait timer, collected subscriptions and both request subscriptions.
 */
package driver.runorder.controller;

import app.ui.flow.UrlImage;
import e.f.a.b.ControllerParams;
import e.f.a.b.ControllerServices;
import e.f.a.b.e0.Elements;
import e.f.a.b.j0.a.ConfirmWaits;
import e.f.a.b.k0.Countdown;
import e.f.a.b.k0.TickTimer;
import e.f.a.b.w.Dialogs;
import e.f.a.k.j.EntityRef;
import e.f.a.k.j.MapPoint;
import e.f.a.k.j.Money;
import e.f.a.k.j.OrderPoint;
import e.f.a.k.j.Place;
import e.f.a.o.CollectionSizes;
import e.f.a.o.Distance;
import e.f.a.o.MaybeValue;
import e.f.a.o.MillisClock;
import e.f.e.d.FollowedOrder;
import e.f.e.d.OrderWithStatus;
import e.f.e.d.Passenger;
import e.f.e.d.StatusRequest;
import e.f.e.d.StatusRequests;
import e.f.e.d.p0.DialogAnswerTracker;
import e.f.e.d.r0.r.FollowMode;
import e.f.e.d.t0.a.SubscriptionCollector;
import e.f.e.d.t0.a.Subscriptions;
import e.f.e.e.a.CancellationController;
import e.f.e.f.e.DriverChildManager;
import e.f.e.f.e.DriverOrder;
import e.f.e.f.e.OrderHost;
import e.f.e.f.e.Places;
import e.f.e.f.e.PointReachedSender;
import e.f.e.f.f.DriverController;
import e.f.e.f.f.ScreenPositions;
import e.f.e.f.f.d4.OrderMapPresenter;
import e.f.e.h.b.dropoff.DropoffContract;
import e.f.e.i.CancelReason;
import e.f.e.i.OrderAnswer;
import e.f.e.i.OrderStatus;
import e.f.e.i.PassengerPlace;
import e.f.e.i.PointReachedRequest;
import e.f.e.k.CancelStatuses;
import android.util.Pair;
import driver.runorder.controller.RunOrderParts.*;

import app.AppHandler;
import app.client.common.ui.widget.TextWidget;
import app.common.text.Strings;
import app.core.common.log.LogLevel;
import app.function.ValueProvider;
import app.session.TimeoutUtils;
import app.taxi.core.list.ItemAdapter;
import app.ui.view.ScreenView.NavigationDirection;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class DriverRunOrderController extends DriverController<OnTheWayScreen>
    implements Dialogs.AnswerListener, DropoffContract.PresenterHost {
  /**
   * Read by ShortTripState.isShortTrip. Being static, it holds whatever the most recently
   * constructed controller assigned.
   */
  public static long timeoutMs;
  /**
   * Each of the three chains built in the constructor keeps only the first DriverOrder that passes
   * its filter (take(1)). As a BehaviorSubject, it replays its latest value to a subscriber at
   * once.
   */
  public final BehaviorSubject<DriverOrder> stateSubject = BehaviorSubject.create();
  /**
   * Stays null when the constructor meets an unexpected status. setBusy, refreshView,
   * updateRouteViews and onDestroy check for null before using it.
   */
  public DriverState currentState;
  /**
   * Started in onAttach when the order is on the way, stopped in place by onDetach, and torn down
   * in onDestroy.
   */
  public FreeWaitTimer freeWaitTimer;
  /**
   * A non-null, undisposed value means a status request is in flight; updateOrderStatus drops new
   * requests until it ends.
   */
  public Disposable statusSubscription;
  /**
   * Guards transferToNextStop in the same way: while it is live, further transfer calls do
   * nothing.
   */
  public Disposable routeSubscription;
  public final Subscriptions subscriptions = new Subscriptions();
  public final List<String> tags = new ArrayList<>();
  /**
   * Holds the last remaining time reported by WaitTimeCountdown.showLeft. updateConfirmButton
   * resets it to null once the deadline has passed.
   */
  public Long waitValue;
  /**
   * getItemText formats this as a time of day on the last route row; while it is null that row has
   * no text.
   */
  public Long pickupDeadline;
  public final DriverOrder order;
  public final OrderHost orderHost;
  public final AppHandler handler;
  public final MillisClock clock;
  public final CancellationController cancellationController;
  public final WaitTimeCountdown countdown;
  public final Dialogs.Button primaryButton;
  public final Dialogs.Button dismissButton;
  public final Dialogs.Button googleMapsButton;
  public final Dialogs.Button appleMapsButton;
  public final Dialogs.Button wazeButton;
  public final Dialogs.Button yandexButton;
  public final Dialogs.Button callButton;
  public final Dialogs.Button callAltButton;
  public final Dialogs.Button cancelButton;
  public final Dialogs.Button farButton;
  public final RoutePointsAdapter routeAdapter;
  public final DialogAnswerTracker answerTracker;
  public OnTheWayModel view;
  /**
   * Set when a cancellation reason is chosen, cleared when a failure does not ask for a fee, and
   * re-sent with takesFee once the driver accepts the fee.
   */
  public StatusRequest pendingFeeRequest;
  /**
   * Becomes true the first time the driver comes within 100 m of the pickup and is never reset in
   * this class.
   */
  public boolean nearPickup;
  public boolean farDialogShown;
  public boolean callShown;
  /**
   * Target status of the most recent request sent by updateOrderStatus. statusObserver reads its
   * ordinal, not the order's own status.
   */
  public OrderStatus orderStatus;
  /**
   * Owned by ArrivedState. Each DriverState constructor stops and clears the previous instance
   * before the new state starts.
   */
  public Countdown countdownTimerHolder;
  public WaitTimer waitTimer;
  public boolean hasValidPhone;
  public OrderMapPresenter mapPresenter;
  public boolean busy;
  public Place driverLocation;
  /**
   * Snapshot taken in the constructor. The cancellation branch of onDialogAnswer needs it
   * non-null, and updateRouteViews compares it with TRANSFERRING.
   */
  public OrderStatus lastOrderStatus;
  public int lastStatusIndex;
  public final Place pickupLocation;

  /**
   * Receives the answer to each request sent by updateOrderStatus. orderStatus is assigned before
   * subscribing, so it still names that request's target here.
   */
  public Consumer<OrderAnswer> statusObserver = new Consumer<OrderAnswer>() {
    @Override
    public void accept(OrderAnswer result) {
      // On success, only ordinals 1 and 2 of the requested status lead on. When order.getFee() is set,
      // the charged-fee dialog is shown and closes the order from its handler. Otherwise the order
      // is closed at once.
      if (result.done) {
        int ordinal = orderStatus.ordinal();
        if (ordinal == 1 || ordinal == 2) {
          if (order.getFee() != null) {
            showMessage("passengerChargedForCancellationFeeDialog",
                new CancellationFeeTitle(DriverRunOrderController.this),
                new PassengerChargedMessage(DriverRunOrderController.this));
          } else {
            order.close();
            finish();
          }
        }
      } else {
        // If cancellationController accepts the failure, the driver is asked to confirm a fee. The
        // request stored in pendingFeeRequest is then re-sent from onDialogAnswer.
        if (cancellationController.asksForFee(result.code, order.getStatus())) {
          // The fee from the failed answer is formatted as money and placed in the warning text.
          // The dismiss button is also passed as the default choice.
          final Money fee = result.fee;
          final String message =
              formats().money(fee);
          showAlert("confirmCancellationWithDriverFeeDialog",
              Dialogs.Kind.ALERT, null,
              new CancellationFeeWarning(DriverRunOrderController.this, message),
              Arrays.asList(primaryButton, dismissButton), dismissButton);
        } else {
          pendingFeeRequest = null;
          showMessage("orderStatusUpdateFailedDialog", null,
              new TryAgainMessage(DriverRunOrderController.this));
        }
      }
    }
  };

  /**
   * The view model is built before the free-wait timer and the bindings, since both use its
   * elements. The state is chosen only after all view bindings exist, because the state
   * constructors write to the view.
   */
  public DriverRunOrderController(
      ControllerParams<OrderHost, DriverChildManager> params,
      DriverOrder order) {
    super(params);
    this.order = order;
    // The value is static, so the last controller constructed sets it for every instance. If
    // CollectionSizes.sizeOf(order.getPoints()) returns more than 2 it is 60000 ms; for example, 3 gives
    // one minute and 2 gives two minutes (120000 ms). isShortTrip compares the trip's elapsed time against
    // it.
    timeoutMs =
        CollectionSizes.sizeOf(order.getPoints()) > 2
            ? 60000L
            : 120000L;
    // Cancellation dialogs are owned by this controller. Their answers come back through
    // onDialogAnswer under the tags CANCELLATION_WARNING_DIALOG and CONFIRM_CANCELLATION_DIALOG.
    cancellationController =
        new CancellationController(this,
            new CancelOrderTitle(this),
            this::logClick,
            new CancelOrderQuestion(this),
            new CancelOrderYesLabel(this));
    position = ScreenPositions.Position.MAIN;
    orderHost = services.actor;
    handler = services.handler;
    clock = orderHost.clock;

    // onMapReady is handed over as the presenter's ready callback. onModeChange is set straight
    // after construction, before any client is attached.
    mapPresenter =
        new OrderMapPresenter(order, handler,
            orderHost.pointIcon,
            orderHost.passengerIcon,
            services.maxZoom, this::onMapReady);
    mapPresenter.onModeChange =
        new ShowFollowing(this);
    // The cast needs order.passenger.place to be a PassengerPlace. Any other type throws
    // ClassCastException here, so construction stops before the remaining wiring runs.
    mapPresenter.showPassenger(((PassengerPlace) order.passenger.place).place);

    // One countdown is shared by every state. updateConfirmButton reprograms it, and
    // DriverState.release stops it.
    countdown = new WaitTimeCountdown(handler, clock);
    final Dialogs.Style primary = Dialogs.Style.PRIMARY;
    // Buttons are created once and compared by reference in onDialogAnswer to tell which choice
    // was made, so showAlert must receive these same instances.
    primaryButton = new Dialogs.Button(
        new FeeYesLabel(this), primary);
    final Dialogs.Style secondary = Dialogs.Style.SECONDARY;
    dismissButton = new Dialogs.Button(
        new FeeNoLabel(this), secondary);
    googleMapsButton = new Dialogs.Button(
        new GoogleMapsLabel(this), primary);
    appleMapsButton = new Dialogs.Button(
        new AppleMapsLabel(this), primary);
    wazeButton = new Dialogs.Button(
        new WazeLabel(this), primary);
    yandexButton = new Dialogs.Button(
        new YandexNavigatorLabel(this), primary);
    callButton = new Dialogs.Button(
        new CallLabel(this), primary);
    callAltButton = new Dialogs.Button(
        new CallAltLabel(this), primary);
    cancelButton = new Dialogs.Button(
        new CancelLabel(this), secondary);
    farButton = new Dialogs.Button(
        new StartTripLabel(this), primary);
    // Fixed at construction. It is the reference point for the near and far distance checks in
    // DriverOnTheWayState.
    pickupLocation = order.pickupPlace();
    routeAdapter = new RoutePointsAdapter(order);
    view = new OnTheWayModel(this);
    freeWaitTimer = new FreeWaitTimer(view.waitTime, orderHost,
        this, handler, order);
    view.close.onClick = this::finish;
    // The provider is re-read each time view.order reloads its source, so the label follows later
    // changes to the order.
    ValueProvider orderLabel = () -> order.getLabel();
    view.order.value.bindSource(orderLabel);
    view.route.value.bindSource(new RouteTitleText(this));
    view.notice.value.bindSource(new NoticeText(this, order));
    // The route title and the expand control both toggle the route list through the same handler
    // type.
    view.route.onClick = new ToggleRoute(this);
    view.expand.onClick = new ToggleRoute(this);
    view.follow.fallbackClick = new ToggleFollow(this);
    view.navigate.onClick = new ChooseNavigationApp(this);
    view.cancel.value.bindSource(new CancelButtonText(this));
    disposables.addAll(new Disposable[0]);
    view.cancel.onClick = new AskToCancel(this);
    final Elements.Element confirmButton = view.confirm;
    confirmButton.onClick = new Confirm(this);
    confirmButton.value.bindSource(new ConfirmButtonText(this));
    view.progress.setVisible(busy);
    view.passengerCall.value.bindSource(new PassengerCallText(this));
    view.passengerCall.onClick = new PassengerCallClick(this);
    view.contactCall.value.bindSource(new ContactCallText(this));
    view.contactCall.onClick = new CallContact(this, order);

    // The starting status and reached stop are kept so that later updates can be compared with
    // them. ShortTripState uses the stop index to choose its next point.
    OrderStatus status = order.getStatus();
    int stopIndex = order.getReachedStop();
    lastOrderStatus = status;
    lastStatusIndex = stopIndex;

    // pick the state that matches the current order status
    switch (status.ordinal()) {
      case 19:
        currentState = new ArrivedState();
        break;
      case 20:
        currentState = new DriverOnTheWayState();
        break;
      case 23:
        currentState = new ShortTripState(stopIndex);
        break;
      // For any other ordinal no state is created and currentState stays null, so state-driven
      // confirm handling and view updates are skipped.
      default:
        logger.error(
            "DriverOnTheWayController: unexpected order status = " +
                status);
    }

    final Consumer<Throwable> missingErrorHandler = Functions.ERROR_CONSUMER;
    final Action emptyAction = Functions.EMPTY_ACTION;

    // The fourth subscribe argument is the onSubscribe consumer, so SubscriptionCollector receives
    // the Disposable and files it in subscriptions. subscriptions.disposeAll() in onDestroy then
    // ends the chain.
    final ExpectedEndHandler deadlineHandler = new ExpectedEndHandler(this);
    Observable deadlines =
        stateSubject.filter(new SameOrderWithDeadline(this))
            .take(1L)
            .flatMap(new ToDeadline(this), false, Integer.MAX_VALUE);
    deadlines.subscribe(deadlineHandler,
        missingErrorHandler, emptyAction,
        new SubscriptionCollector(subscriptions, deadlineHandler));

    // Shared by the fee and passenger chains, each of which switches from the first matching order
    // to that order's stream of versions.
    final Function toVersions =
        (Function<DriverOrder, Observable>) FollowedOrder::versions;

    final FeeHandler feeHandler = new FeeHandler(this);
    Observable feeVersions =
        stateSubject.filter(HasFee.INSTANCE)
            .take(1L)
            .flatMap(toVersions, false, Integer.MAX_VALUE);
    feeVersions.subscribe(feeHandler,
        missingErrorHandler, emptyAction,
        new SubscriptionCollector(subscriptions, feeHandler));

    final PassengerHandler passengerHandler = new PassengerHandler(this);
    Observable passengerVersions =
        stateSubject.filter(HasPassengerPhoto.INSTANCE)
            .take(1L)
            .flatMap(toVersions, false, Integer.MAX_VALUE);
    passengerVersions.subscribe(passengerHandler,
        missingErrorHandler, emptyAction,
        new SubscriptionCollector(subscriptions, passengerHandler));

    answerTracker = new DialogAnswerTracker(
        new AnswerLabel(this),
        handler);

    view.call.onClick =
        new CallClick(this);
    // These host subscriptions go into disposables rather than subscriptions. Their onSubscribe
    // consumer does nothing.
    final Consumer<Throwable> errorHandler = Functions.ON_ERROR_MISSING;
    final Consumer<Object> emptyConsumer = Functions.emptyConsumer();
    Observable hostEvents = orderHost.places;
    // Cancellations and disposals are filtered to this order before they reach a handler. Places,
    // versions, reached stops and ETAs are passed on unfiltered.
    disposables.addAll(new Disposable[] {
        hostEvents
            .subscribe(new PlaceHandler(this),
                errorHandler, emptyAction, emptyConsumer),
        orderHost.cancelledByPassenger
            .filter(new ThisOrderCancelled(this))
            .subscribe(new CancelledByPassengerHandler(this),
                errorHandler, emptyAction, emptyConsumer),
        orderHost.disposedOrders
            .filter(new ThisOrderDisposed(this))
            .subscribe(new DisposedHandler(this),
                errorHandler, emptyAction, emptyConsumer),
        orderHost.versions
            .subscribe(new VersionHandler(this),
                errorHandler, emptyAction, emptyConsumer),
        orderHost.liveVersions
            .filter(new SameOrder(order))
            .filter(new StatusChanged(order))
            .subscribe(new StatusChangeHandler(this),
                errorHandler, emptyAction, emptyConsumer),
        orderHost.reachedStops
            .subscribe(new ReachedStopHandler(this),
                errorHandler, emptyAction, emptyConsumer),
        orderHost.etas
            .subscribe(new EtaHandler(this),
                errorHandler, emptyAction, emptyConsumer)});
  }

  @Override
  public void onAttach(OnTheWayScreen client) {
    sideMenu.setShown(false);
    backArrow.setEnabled(false);

    mapPresenter.setClient(client);

    view.follow.value.set(mapPresenter.following);

    // The free-wait timer runs only while the timer's order reports itself on the way. Otherwise
    // it stays idle for this attachment.
    if (freeWaitTimer.order.status.isOnTheWay()) {
      freeWaitTimer.start();
    }

    refreshView();
  }

  @Override
  public void onDetach(OnTheWayScreen client) {
    mapPresenter.setClient(null);

    if (freeWaitTimer.running) {
      freeWaitTimer.pending.clear();
      freeWaitTimer.countdown.stop();
      freeWaitTimer.running = false;
    }
    // A failure dialog left open is dismissed, so it does not outlive the attached screen.
    dialogs.dismiss("orderStatusUpdateFailedDialog");
  }

  /**
   * Only one status request is in flight at a time. A call made while statusSubscription is live
   * is dropped, not queued. driverLocation is passed as it stands and may still be null.
   */
  public final void updateOrderStatus(StatusRequest request) {
    if (statusSubscription == null
        || statusSubscription.isDisposed()) {
      orderStatus = request.to;
      statusSubscription =
          orderHost.requestStatus(
              order.getRef(),
              order.getStatus(),
              request,
              driverLocation,
              services.tracker,
              services.mainScheduler)
              .doOnSubscribe(new BusyOnRequest(this))
              .doFinally(new NotBusyAfterStatus(this))
              .subscribe(statusObserver);
    }
  }

  /**
   * Confirm enablement is recomputed through the state so that it respects both busy and the
   * deadline. Close is hidden and disabled, and cancel is disabled, while busy is true.
   */
  public void setBusy(boolean busy) {
    this.busy = busy;
    if (currentState != null) {
      currentState.updateConfirmButton();
    }
    view.progress.setVisible(busy);
    view.close.setVisible(!busy);
    view.close.setEnabled(!busy);
    view.cancel.setEnabled(!busy);
  }

  /**
   * Reports the current next point as reached. The last known place goes through
   * TimeoutUtils.withTimeout, and an empty result falls back to Places.NONE, so the request is
   * still sent without a location.
   */
  public final void transferToNextStop() {
    if (routeSubscription == null
        || routeSubscription.isDisposed()) {
      setBusy(true);
      // Confirm is disabled directly, on top of setBusy, before the request starts.
      view.confirm.setEnabled(false);
      int adapterIndex = order.nextPoint;
      final EntityRef orderRef = order.getRef();
      final Place location = orderHost.lastPlace;
      // The request carries the current next-point index (order.nextPoint) as it stands before the
      // transfer.
      final PointReachedRequest request = new PointReachedRequest(orderRef, Integer.valueOf(adapterIndex));
      final Maybe currentLocation =
          TimeoutUtils.withTimeout(location, services.tracker, services.mainScheduler)
              .map(MaybeValue::new);
      final Completable transfer =
          currentLocation.switchIfEmpty(Places.NONE)
              .flatMapCompletable(new PointReachedSender(orderHost, request));
      final Scheduler scheduler = this.services.mainScheduler;
      if (scheduler == null) {
        throw new NullPointerException("scheduler is null");
      }
      // observeOn moves completion and error handling onto the main scheduler. Errors are passed
      // to ErrorLogger with this controller's logger.
      routeSubscription =
          transfer.observeOn(scheduler)
              .doOnSubscribe(new EndWithController(this))
              .subscribe(new NotBusyAfterTransfer(this), new ErrorLogger(logger));
    }
  }

  /**
   * Used for status ordinal 20. Confirm asks for TRANSFERRING once arrivedAt plus at most 10000 ms
   * has passed; for example, with maxWait 30000 and arrivedAt 1000 the deadline is 11000. Field
   * initializers run after the DriverState constructor and before this body, so refreshTask
   * already exists when updateViews posts it.
   */
  public class DriverOnTheWayState
      extends DriverState {

    public final long delayMs =
        Math.min(10000L, ConfirmWaits.maxWait);
    public final Runnable refreshTask = this::updateViews;
    public final long deadline = order.getArrivedAt() + delayMs;

    public DriverOnTheWayState() {
      super();
      updateViews();
      view.stopMark.value.set(Boolean.TRUE);
      view.navigate.setVisible(false);
    }

    @Override
    public void onConfirm() {
      updateOrderStatus(new StatusRequest(OrderStatus.TRANSFERRING, null));
    }

    // warn once when the driver moves away after having been near the pickup
    @Override
    public void onDriverLocationChanged() {
      if (!farDialogShown) {
        Place driverDriving = driverLocation;
        if (driverDriving != null && pickupLocation != null) {
          // The checks act as a band: below 100 m marks the driver near, and once near, above 300
          // m raises the dialog a single time. For example, 80 m then 350 m shows it, while
          // readings between 100 and 300 m change nothing.
          float distance =
              Distance.metres(
                  driverDriving, pickupLocation);
          if (nearPickup) {
            if (distance > 300.0f) {
              farDialogShown = true;
              // Pressing farButton sends a TRANSFERRING request from onDialogAnswer, and noButton
              // is the default choice.
              showAlert("farFromPickupDialog", Dialogs.Kind.ALERT,
                  new DriverVeryFarTitle(DriverRunOrderController.this),
                  new FarFromPickupMessage(DriverRunOrderController.this),
                  Arrays.asList(farButton, noButton),
                  noButton);
            }
          } else {
            nearPickup = distance < 100.0f;
          }
        }
      }
    }

    @Override
    public void release() {
      super.release();
      handler.removeCallbacks(refreshTask);
    }

    @Override
    public void updateViews() {
      view.callPanel.setVisible(hasValidPhone && !tripHidden);
      // The timed notice applies only when the passenger's account equals EntityRef.NONE. For
      // other passengers the notice visibility is left unchanged.
      if (EntityRef.same(order.getPassenger().account, EntityRef.NONE)) {
        long waitTime =
            clock.millis() - order.getArrivedAt();
        // view.notice stays visible for 15000 ms after order.getArrivedAt(), and a refresh is posted to hide it
        // when that time runs out. For example, a wait of 4000 ms posts the refresh after 11000
        // ms.
        if (waitTime > 15000L) {
          view.notice.setVisible(false);
        } else {
          view.notice.setVisible(true);
          handler.removeCallbacks(refreshTask);
          handler.postDelayed(refreshTask, 15000L - waitTime);
        }
      }
    }

    @Override
    public void showCallDialog() {
      // Within five minutes of order.getArrivedAt(), and before any call, the call dialog is opened
      // through dialogs.show. After that the base ALERT dialog is used.
      if (clock.millis() - order.getArrivedAt()
          < 300000L && !callShown) {
        CallDialogWithWaitTime callObserver =
            new CallDialogWithWaitTime(this);
        DriverRunOrderController.this.dialogs.show("callDialog", callObserver);
      } else {
        super.showCallDialog();
      }
    }

    /**
     * Computed once at construction, so a later change to arrivedAt does not move it.
     */
    @Override
    public long getDeadline() {
      return deadline;
    }

    @Override
    public String getConfirmTitle() {
      return getStrings().startTrip();
    }
  }

  /**
   * Turns remaining milliseconds into formatted time text, or an empty value, and pushes it into a
   * subject rather than writing to the view directly.
   */
  public class TimerTextCountdown
      extends Countdown {

    public final Subject<MaybeValue<String>> output;

    public TimerTextCountdown(AppHandler handler,
        MillisClock clock,
        Subject<MaybeValue<String>> callback) {
      super(handler);
      this.clock = clock;
      output = callback;
    }

    @Override
    public void showLeft(Long value) {
      // A null value produces the empty MaybeValue.EMPTY rather than a formatted string.
      output.onNext(value != null
          ? new MaybeValue<>(
              DriverRunOrderController.this.formats().timeLeft(value))
          : MaybeValue.EMPTY);
    }
  }

  /**
   * Used for status ordinal 19. Confirm asks for ARRIVED, and a countdown toward order.getEta()
   * drives the timer label.
   */
  public class ArrivedState
      extends DriverState {

    public final long delayMs =
        Math.min(15000L, ConfirmWaits.maxWait);
    /**
     * Starting from EMPTY keeps the timer label hidden until the countdown reports its first
     * value.
     */
    public final Subject<MaybeValue<String>> timerText =
        BehaviorSubject.createDefault(MaybeValue.EMPTY);
    /**
     * The deadline is the order.timeOf(STARTED) time plus at most 15000 ms.
     */
    public final long deadline = order.timeOf(
        OrderStatus.STARTED) + delayMs;
    public final Disposable timerSubscription;

    public ArrivedState() {
      super();
      updateViews();
      view.stopMark.value.set(Boolean.TRUE);
      view.navigate.setVisible(true);
      // Created after the DriverState constructor has cleared any previous countdown, so only this
      // state's countdown feeds timerText.
      countdownTimerHolder =
          new TimerTextCountdown(handler,
              clock, timerText);
      startTimer();
      // distinctUntilChanged skips repeated identical text, so the view is written only when the
      // shown value changes.
      timerSubscription = timerText.distinctUntilChanged().subscribe(
          given -> setTimerText(DriverRunOrderController.this, given),
          Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onConfirm() {
      updateOrderStatus(new StatusRequest(OrderStatus.ARRIVED, null));
    }

    @Override
    public void release() {
      super.release();
      // EMPTY is pushed before the subscription is disposed, so it still reaches the view and
      // hides the label. Reversing the two steps would leave the last time shown.
      timerText.onNext(MaybeValue.EMPTY);
      if (timerSubscription != null) {
        timerSubscription.dispose();
      }
    }

    @Override
    public void startTimer() {
      countdownTimerHolder
          .start(order.getEta());
    }

    @Override
    public void updateViews() {
      view.callPanel.setVisible(hasValidPhone && !tripHidden);
      view.notice.setVisible(false);
    }

    @Override
    public long getDeadline() {
      return deadline;
    }

    @Override
    public String getConfirmTitle() {
      return getStrings().arrived();
    }
  }

  /**
   * Base for the three order phases. Its constructor clears the timer label and stops any previous
   * arrival countdown, so constructing a state also ends the prior state's timer.
   */
  public abstract class DriverState {

    public DriverState() {
      DriverRunOrderController.setTimerText(DriverRunOrderController.this, MaybeValue.EMPTY);
      if (countdownTimerHolder != null) {
        countdownTimerHolder.stop();
        countdownTimerHolder = null;
      }
    }

    public void release() {
      countdown.stop();
    }

    /**
     * Default call prompt, used by states that do not override it and by DriverOnTheWayState
     * outside its five-minute window.
     */
    public void showCallDialog() {
      showAlert("callDialog", Dialogs.Kind.ALERT,
          new CallTitle(this),
          new UserContactMessage(this),
          Arrays.asList(callButton, noButton),
          noButton);
    }

    /**
     * Enables confirm once the clock reaches getDeadline(), and only while not busy. Before that,
     * the shared countdown is reset and set to call this method again when it reaches the
     * deadline. For example, with a deadline of 11000 and the clock at 5000, confirm stays
     * disabled until the countdown ends at 11000 and the re-run enables it.
     */
    public final void updateConfirmButton() {
      long stateTime = getDeadline();
      long currentTime =
          clock.millis();
      boolean showConfirmButton =
          currentTime >= stateTime;
      view.confirm.setEnabled(
          showConfirmButton && !busy);
      if (showConfirmButton) {
        countdown.stop();
        waitValue = null;
      } else {
        Countdown timer = countdown;
        Long endTime = stateTime;
        Runnable runnable = this::updateConfirmButton;
        timer.reset();
        timer.onEnd = runnable;
        timer.mode = Countdown.Mode.COUNTDOWN;
        timer.end = endTime;
        timer.startToEnd();
      }
      // The confirm text is reloaded on both paths so that it matches the new enabled state and
      // waitValue.
      view.confirm.value.reloadSource();
    }

    public abstract void onConfirm();

    /**
     * Does nothing by default; only DriverOnTheWayState reacts to location changes.
     */
    public void onDriverLocationChanged() {
    }

    public abstract long getDeadline();

    public abstract String getConfirmTitle();

    /**
     * Does nothing by default; only ArrivedState starts a timer.
     */
    public void startTimer() {
    }

    public abstract void updateViews();
  }

  @Override
  public void onDestroy() {
    if (currentState != null) {
      currentState.release();
    }
    mapPresenter.release();
    freeWaitTimer.countdown.stop();
    freeWaitTimer.handler.removeCallbacks(freeWaitTimer.hide);
    freeWaitTimer.pending.dispose();
    subscriptions.disposeAll();
    // statusSubscription and routeSubscription are not held in subscriptions, so they are ended
    // separately before super.onDestroy().
    if (statusSubscription != null) {
      statusSubscription.dispose();
    }
    if (routeSubscription != null) {
      routeSubscription.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    refreshView();
    if (order == null) {
      logger.log(
          LogLevel.INFO,
          null,
          "DriverRunOrderController. onStart. Finish controller");
      finish();
      logger.log(
          LogLevel.INFO,
          null,
          "DriverRunOrderController. onStart. Controller finished.");
    }
  }

  /**
   * Shows the order's route points. It starts collapsed, and while collapsed every row stands for
   * the next point.
   */
  public class RoutePointsAdapter
      extends e.f.e.h.b.dropoff
      .DropoffListAdapter<DriverOrder> {

    public boolean collapsed = true;

    public RoutePointsAdapter(
        DriverOrder order) {
      super(order);
    }

    @Override
    public int getItemCount() {
      if (collapsed) {
        // While collapsed, the list shows only the next point, or nothing if the order has no
        // points. Every position maps to job.nextPoint.
        return order.getPointCount() > 0 ? 1 : 0;
      } else {
        return super.getItemCount();
      }
    }

    /**
     * The label key depends on the row's place in the route and on whether it is the next point.
     * For example, with 5 points and nextPoint 2, row 2 gives MIDDLE_DROPOFF_CURRENT_LOCATION. Row
     * 0 is the current pickup only while the order status is STARTED.
     */
    @Override
    public String getLocationLabel(int i) {
      if (collapsed) {
        i = job.nextPoint;
      }
      boolean isCurrentPoint = i == order.nextPoint;
      if (isFirstPosition(i)) {
        boolean cameToPickup =
            order.getStatus() == OrderStatus.STARTED;
        return isCurrentPoint && cameToPickup
            ? "PICKUP_CURRENT_LOCATION"
            : "PICKUP_LOCATION";
      }
      if (isLastPosition(i)) {
        return isCurrentPoint
            ? "FINAL_DROPOFF_CURRENT_LOCATION"
            : "FINAL_DROPOFF_LOCATION";
      }
      return isCurrentPoint
          ? "MIDDLE_DROPOFF_CURRENT_LOCATION"
          : "MIDDLE_DROPOFF_LOCATION";
    }

    @Override
    public String getItemText(int i) {
      // When collapsed, the next point decides whether this counts as the last row.
      boolean isLast = isLastPosition(collapsed ? job.nextPoint : i);
      String text = null;
      if (isLast && pickupDeadline != null) {
        text = DriverRunOrderController.this.formats().timeOfDay(
            pickupDeadline);
      }
      return text;
    }

    @Override
    public void bindItem(
        int i, DropoffContract.DropoffItemView viewHolder) {
      // When collapsed, the single row is bound to the next point instead of to position i.
      super.bindItem(collapsed ? job.nextPoint : i,
          viewHolder);
    }

    @Override
    public void onItemClick(int item) {
      setTripHidden(!tripHidden);
    }
  }

  /**
   * When true the route list is expanded (the adapter is not collapsed) and the cancel, passenger
   * and contact views are shown.
   */
  public boolean tripHidden = false;

  // a collapsed route list shows only the next point
  public final void setTripHidden(boolean hidden) {
    tripHidden = hidden;
    RoutePointsAdapter adapter = routeAdapter;
    boolean collapse = !hidden;
    // The client is told about rows only when the collapsed flag actually changes. The views are
    // refreshed either way.
    if (adapter.collapsed != collapse) {
      adapter.collapsed = collapse;
      e.f.e.h.b.dropoff
          .DropoffView ui =
          getClient();
      if (ui != null) {
        DriverOrder points = adapter.job;
        int next = points.nextPoint;
        int start = next + 1;
        int nextCount =
            points.getPointCount() - start;
        // Each range is a start and a count: the rows before the next point and the rows after it.
        // For example, with 5 points and nextPoint = 2 the ranges are (0, 2) and (3, 2). The next point's
        // own row is never included.
        List ranges = new ArrayList<>(2);
        if (next > 0) {
          ranges.add(
              new Pair<>(Integer.valueOf(0), Integer.valueOf(next)));
        }
        if (nextCount > 0) {
          ranges.add(
              new Pair<>(Integer.valueOf(start), Integer.valueOf(nextCount)));
        }
        if (!ranges.isEmpty()) {
          // Collapsing passes the ranges around the next point to showStops; expanding passes them
          // to showRoutePoints.
          if (collapse) {
            ui.showStops(ranges);
          } else {
            ui.showRoutePoints(ranges);
          }
        }
      }
    }

    updateRouteViews();
  }

  public final void setNextPoint(int index) {
    // Nothing happens without an order.
    if (order != null) {
      boolean changed = false;
      // An in-range index that differs from order.nextPoint is applied and announced. A negative index
      // resets nextPoint to 0 without notifying anyone, and an index of order.getPointCount() or more is ignored.
      if (index >= 0) {
        if (index < order.getPointCount()) {
          if (index != order.nextPoint) {
            order.nextPoint = index;
            changed = true;
          }
        }
      } else {
        order.nextPoint = 0;
      }
      if (changed) {
        // Only on a real change are the list refreshed and the event logged. With a client
        // attached, the map stops following and is refitted to the points that remain ahead.
        notifyRouteChanged();
        logEvent(true,
            "onNextPointChanged");
        if (hasClient()) {
          OrderMapPresenter presenter = mapPresenter;
          presenter.refresh();
          presenter.setMode(FollowMode.DISABLED);
          LinkedList<MapPoint> mapPoints =
              new LinkedList<>();
          presenter.addNextPoints(mapPoints);
          presenter.showPoints(true, false, true,
              mapPoints);
        }
      }
    }
  }

  /**
   * Static, taking the controller. ShortTripState calls it to choose both its confirm action and
   * its confirm title.
   */
  public static boolean hasNextStop(DriverRunOrderController controller) {
    DriverOrder order = controller.order;
    int next = order.nextPoint;
    // This is true only when the next point is not the last one. With 3 points, nextPoint = 0 or 1
    // gives true and nextPoint = 2 gives false.
    return next >= 0 && next < order.getPointCount() - 1;
  }

  /**
   * Does nothing when no client is attached.
   */
  public final void notifyRouteChanged() {
    e.f.e.h.b.dropoff
        .DropoffContract ui =
        getClient();
    if (ui != null) {
      ui.refresh();
    }
  }

  public final void refreshView() {
    // All view refreshing needs an attached client; without one this method does nothing.
    if (hasClient()) {
      view.order.value.reloadSource();

      notifyRouteChanged();

      final Passenger passenger =
          order.passenger;
      String contactPhoneNumber =
          passenger.getPhone();
      String passengerPhoneNumber =
          order.getPhone();
      // The phone check uses the order's phone; the contact row uses the passenger's own phone.
      // The passenger photo is set only when the order phone is non-empty.
      hasValidPhone =
          Strings.isNotEmpty(passengerPhoneNumber);
      view.phone.setVisible(hasValidPhone);
      if (hasValidPhone) {
        view.passengerPhoto.value.set(new UrlImage(
            passenger.getPhoto()));
        view.passengerPhoto.setEnabled(false);
      }
      view.passengerPhone.value.set(passengerPhoneNumber);
      view.phone.value.set(passengerPhoneNumber);
      view.notice.value.reloadSource();
      view.contactPhone.value.set(contactPhoneNumber);
      view.contactPhone.setVisible(Strings.isNotEmpty(contactPhoneNumber));
      view.contactPhoto.value.set(new UrlImage(
          passenger.getPhoto()));
      view.contactPhoto.setEnabled(false);

      OrderMapPresenter presenter = mapPresenter;
      OrderStatus status = order.getStatus();
      OrderWithStatus shownOrder = presenter.shownOrder;
      // The map's mode is reset only when it is already showing this order under another status
      // and the new ordinal is 20 or 23. For example, moving from 19 to 20 resets it, while 20 to
      // 21 does not.
      if (shownOrder == order && shownOrder.getStatus() != status) {
        int ordinal = status.ordinal();
        if (ordinal == 20 || ordinal == 23) {
          presenter.setMode(presenter.defaultMode());
        }
      }
      // The presenter records the order after the comparison, so the next refresh compares against
      // this status.
      presenter.shownOrder = order;
      presenter.refresh();
      presenter.update(true, true);
      if (currentState != null) {
        currentState.updateConfirmButton();
      }

      updateRouteViews();
    }
  }

  public final void updateRouteViews() {
    if (currentState != null) {
      currentState.updateViews();
    }

    // view.expand gets false only when the trip is shown, the last known status is TRANSFERRING and the
    // order has exactly one point.
    view.expand.setVisible(tripHidden || (!(lastOrderStatus == OrderStatus.TRANSFERRING
        && order.getPointCount() == 1)));
    // These three views follow tripHidden alone.
    view.cancel.setVisible(tripHidden);
    view.passenger.setVisible(tripHidden);
    view.contact.setVisible(tripHidden);
  }

  public static void setTimerText(DriverRunOrderController controller,
      final MaybeValue value) {
    // The label text comes from value.value and its visibility from value.isPresent(), so an empty
    // value hides the label.
    controller.view.timer.value.set(value.value);
    controller.view.timer.setVisible(value.isPresent());
  }

  /**
   * Used for status ordinal 23. Confirm either moves to the next stop or ends the trip, and trips
   * still under timeoutMs go through a confirming dialog first.
   */
  public class ShortTripState extends DriverState {

    public final long delayMs =
        Math.min(60000L, ConfirmWaits.maxWait);
    public final long deadline = order.getTransferringAt() + delayMs;

    public ShortTripState(final Integer stopIndex) {
      super();
      // The next point becomes the stop after the one reached; for example, stopIndex 0 makes
      // point 1 next. setNextPoint ignores an index past the last point.
      if (stopIndex != null) {
        setNextPoint(stopIndex.intValue() + 1);
      }
      view.callPanel.setVisible(false);
      view.notice.setVisible(false);
      // view.stopMark is true unless the next point is the last one.
      view.stopMark.value.set(
          order.nextPoint != order.getPointCount() - 1);
      view.navigate.setVisible(
          order.nextPlace() != null);
      OrderMapPresenter mapPresenter =
          DriverRunOrderController.this.mapPresenter;
      // Multi-point follow mode is replaced by the presenter's default, and the passenger marker
      // is removed from the map.
      if (mapPresenter.mode == FollowMode.MULTI) {
        mapPresenter.setMode(
            mapPresenter.defaultMode());
      }
      DriverRunOrderController.this.mapPresenter.showPassenger(null);
    }

    @Override
    public void onConfirm() {
      if (hasNextStop(DriverRunOrderController.this)) {
        if (isShortTrip()) {
          showAlert("shortTransferDialog",
              Dialogs.Kind.ALERT,
              new NextStopTitle(this),
              new ShortTransferMessage(this),
              Arrays.asList(yesButton, noButton), noButton);
        } else {
          transferToNextStop();
        }
      } else {
        if (isShortTrip()) {
          showAlert("shortTripDialog", Dialogs.Kind.ALERT,
              new FinishTripTitle(this),
              new ShortTripMessage(this),
              Arrays.asList(yesButton, noButton), noButton);
        } else {
          updateOrderStatus(new StatusRequest(OrderStatus.REVIEW_SUMMARY, null));
        }
      }
    }

    @Override
    public void updateViews() {
      view.callPanel.setVisible(false);
      view.notice.setVisible(false);
    }

    public final boolean isShortTrip() {
      // A trip counts as short while less than timeoutMs has passed since order.getTransferringAt(), and only
      // while a client is attached. For example, with timeoutMs at 60000, 45000 ms elapsed is
      // short.
      return clock.millis() -
          order.getTransferringAt() <
          timeoutMs && getClient() != null;
    }

    @Override
    public long getDeadline() {
      return deadline;
    }

    @Override
    public String getConfirmTitle() {
      return hasNextStop(DriverRunOrderController.this)
          ? getStrings().nextStop()
          : getStrings().finishTrip();
    }
  }

  /**
   * Counts down five minutes from arrivedAt in mm:ss on a text widget, ticking on whole-second
   * boundaries.
   */
  public class WaitTimer
      extends TickTimer {

    public final TextWidget label;
    public final SimpleDateFormat
        timeFormat = new SimpleDateFormat("mm:ss");

    public WaitTimer(AppHandler handler, TextWidget widget) {
      super(handler);
      label = widget;
      // UTC formatting treats the remaining milliseconds as a duration, so no zone offset is
      // added; for example, 125000 ms formats as 02:05.
      timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      // The first tick runs inside the constructor, so the label is set, or hidden, straight away.
      onTick();
    }

    @Override
    public void onTick() {
      long currentTime = clock.millis();
      long waitTime =
          currentTime - order.getArrivedAt();
      // The countdown covers five minutes (300000 ms) from order.getArrivedAt(). It stops and hides the label
      // once that has passed or once a call has been started. showCallDialog in
      // DriverOnTheWayState uses the same five-minute window.
      if (waitTime < 300000L && !callShown) {
        label.setValue(
            timeFormat.format(
                Long.valueOf(300000L - waitTime)));
        // Rounds up to the next whole second; for example, 12345 gives 13000, and 13000 itself
        // gives 14000.
        long nextTime =
            1000L - currentTime % 1000L
                + currentTime;
        stop();
        // The delay is measured against a fresh clock read taken after stop(). If that boundary has
        // already passed, onTick() runs again at once instead of posting a negative delay.
        long delay =
            nextTime - clock.millis();
        if (delay >= 0L) {
          posted = true;
          handler.postDelayed(tick, delay);
        } else {
          onTick();
        }
      } else {
        label.setVisible(false);
        stop();
      }
    }
  }

  /**
   * The confirm countdown shared by the states. Each report stores the remaining time in waitValue
   * and refreshes the confirm text.
   */
  public class WaitTimeCountdown
      extends Countdown {

    public WaitTimeCountdown(
        AppHandler handler,
        MillisClock clock) {
      super(handler);
      this.clock = clock;
    }

    @Override
    public void showLeft(Long value) {
      waitValue = value;
      view.confirm.value.reloadSource();
    }
  }

  @Override
  public void onDialogAnswer(
      final String action,
      Dialogs.Button button,
      Dialogs.AnswerData modalDialogEventData) {
    super.onDialogAnswer(action, button, modalDialogEventData);

    answerTracker.track(action, button);
    OnTheWayScreen.Navigator.NavigationApp
        provider = null;
    switch (action) {
      case "farFromPickupDialog":
        if (button == farButton) {
          updateOrderStatus(new StatusRequest(
              OrderStatus
                  .TRANSFERRING));
        }
        break;
      case "orderDisposedDialog":
      case "orderCanceledDialog":
      case "passengerChargedForCancellationFeeDialog":
        order.close();
        finish();
        break;
      case "CANCELLATION_WARNING_DIALOG":
        // Only the warning's yes button moves on to the reason prompt for the order's current
        // status.
        if (button == cancellationController.yesButton) {
          cancellationController.askForReason(order.getStatus());
        }
        break;
      case "CONFIRM_CANCELLATION_DIALOG":
        final CancelReason
            cancellationReason =
            cancellationController.reasons.buttons.get(
                button);
        final OrderStatus status =
            CancelStatuses.forReason(cancellationReason);
        // The same status and reason go into two separate StatusRequest objects. Setting takesFee later
        // changes only the stored copy.
        if (lastOrderStatus != null) {
          pendingFeeRequest =
              new StatusRequest(
                  status, cancellationReason);
          updateOrderStatus(
              new StatusRequest(
                  status, cancellationReason));
        }
        break;
      case "callDialog":
        // The wait timer stops whichever button closed the dialog. callShown is set only when a
        // client exists to place the call.
        TickTimer
            timer =
            waitTimer;
        if (timer != null) {
          timer.stop();
        }
        if (button == callButton
            || button == callAltButton) {
          OnTheWayScreen
              client = getClient();
          if (client != null) {
            callShown = true;
            client.call(order.getPhone());
          }
        }
        break;
      case "confirmCancellationWithDriverFeeDialog":
        if (button == primaryButton) {
          final StatusRequest data =
              pendingFeeRequest;
          // The stored request is re-sent with takesFee set to true.
          data.takesFee = true;
          updateOrderStatus(data);
        }
        break;
      case "selectNavigationProviderDialog":
        // A navigation app opens only when order.nextPoint points at an existing point that has an
        // address, and only for one of the four provider buttons. modalDialogEventData must be a
        // Navigator here.
        final OrderPoint point =
            order.nextPoint >= 0 && order.nextPoint < order.getPointCount()
                ? order.point(order.nextPoint)
                : null;
        final Place address =
            point != null
                ? point.place
                : null;
        if (address != null) {
          if (button == googleMapsButton) {
            provider = OnTheWayScreen.Navigator.NavigationApp.GOOGLE_MAPS;
          } else if (button == appleMapsButton) {
            provider = OnTheWayScreen.Navigator.NavigationApp.APPLE_MAPS;
          } else if (button == wazeButton) {
            provider = OnTheWayScreen.Navigator.NavigationApp.WAZE;
          } else if (button == yandexButton) {
            provider = OnTheWayScreen.Navigator.NavigationApp.YANDEX_NAVIGATOR;
          }
          if (provider != null) {
            ((OnTheWayScreen.Navigator) modalDialogEventData).navigate(address, provider);
          }
        }
        break;
      case "shortTransferDialog":
        // Yes moves to the next stop; any other answer re-enables confirm so the driver can try
        // again.
        if (button == yesButton) {
          transferToNextStop();
        } else {
          view.confirm.setEnabled(true);
        }
        break;
      case "shortTripDialog":
        if (button
            == yesButton) {
          updateOrderStatus(new StatusRequest(
              OrderStatus.REVIEW_SUMMARY, null));
        } else {
          view.confirm.setEnabled(true);
        }
        break;
    }
  }

  @Override
  public boolean leavesOnBack() {
    return false;
  }

  @Override
  public NavigationDirection navigationDirection() {
    // The direction follows the inherited rightToLeft flag.
    return rightToLeft ?
        NavigationDirection.RIGHT_TO_LEFT :
        NavigationDirection.LEFT_TO_RIGHT;
  }

  @Override
  public ItemAdapter<DropoffContract.DropoffItemView> adapter() {
    return routeAdapter;
  }
}

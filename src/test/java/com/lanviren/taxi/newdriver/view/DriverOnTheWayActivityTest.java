/*
 * Drives the driver's on-the-way screen under Robolectric against a StandInServer that assigns
 * orders, checking each stage's confirm button, the route rows, cancellation with a fee, the call
 * and navigation intents, a refused status change and the location statistics. Each test assigns
 * an order through the server. Then next() waits on the main looper for the app to start a
 * DriverOnTheWayActivity, and builds that activity from the captured intent. setUp starts the
 * connection and grants fine location before LauncherActivity.orders follows the application.
 * tearDown puts ConfirmWaits.maxWait back and stops the connection before the server. Dialogs are
 * looked up by their keys in activity.dialogs and pressed by their visible button text.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;

import app.MainLooper;
import app.android.widget.TextWidget;
import app.connection.AppConnection;
import app.order.stats.LocationRecord;
import app.order.stats.OrderStatistics;
import app.proto.msg.Envelope;
import driver.runorder.controller.DriverRunOrderController;
import e.f.a.b.ControllerParams;
import e.f.a.b.j0.a.ConfirmWaits;
import e.f.a.k.j.Place;
import e.f.a.k.j.Money;
import e.f.a.k.j.OrderPoint;
import e.f.a.k.j.EntityRef;
import e.f.e.f.e.DriverOrder;
import e.f.e.i.PassengerPlace;
import e.f.e.i.PointReachedRequest;
import e.f.e.i.OrderStatus;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DriverOnTheWayActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;

    @Before
    public void setUp() throws InterruptedException {
        // The first test raises this to 3000 and then sees a disabled start button with a
        // countdown, so zero here lets every other confirm button act at once.
        ConfirmWaits.maxWait = 0;
        app = AppConnection.start(server);
        // The permission is granted before LauncherActivity.orders starts following the
        // application, so it is already in place when that follow begins.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LauncherActivity.orders.follow(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // maxWait is static, so it is restored to 15000 ms here; otherwise later tests in the same
        // process would inherit 0 or 3000.
        ConfirmWaits.maxWait = 15000L;
        // The connection is stopped before the server it talks to.
        app.stop();
        server.stop();
    }

    /**
     * Builds order 7 with arrivedAt set to now and a fixed phone number. Point i lies at latitude
     * 9.0 + i/100.0 and longitude 38.7 with the address "Rua i, Bole", so two points sit at 9.00
     * and 9.01, about 1.1 km apart.
     */
    private static DriverOrder order(OrderStatus status, int points) {
        DriverOrder order = new DriverOrder();
        order.ref = new EntityRef(7);
        order.status = status;
        order.arrivedAt = System.currentTimeMillis();
        order.phone = "+251911000002";
        for (int i = 0; i < points; i++) {
            order.points.add(new OrderPoint(new Place(9.0 + i / 100.0, 38.7), "Rua " + i + ", Bole"));
        }
        return order;
    }

    /**
     * The on-the-way screen that the app opened next, created as the system would.
     */
    private DriverOnTheWayActivity next() {
        // The one-element array lets the polling lambda hand the matching intent back out.
        Intent[] started = new Intent[1];
        MainLooper.until("the on-the-way screen", 5_000, () -> {
            // getNextStartedActivity consumes each intent, so intents for other activities that
            // turn up while polling are dropped.
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && started[0].getComponent().getClassName().equals(DriverOnTheWayActivity.class.getName());
        });
        // setup() takes the activity through create, start and resume, and the short looper run
        // lets work posted during that settle before the test reads the screen.
        DriverOnTheWayActivity activity = Robolectric.buildActivity(DriverOnTheWayActivity.class, started[0]).setup().get();
        MainLooper.run(50);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first and returns the first view of the given type whose text is exactly
     * equal. Because of the cast, type must be TextView or a subclass such as Button. A view that
     * is not a ViewGroup ends the loop at once.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), TextView.class, text) != null;
    }

    /**
     * If no button carries the label, find returns null and the click throws NullPointerException.
     */
    private static void tap(Dialog dialog, String label) {
        find(dialog.getWindow().getDecorView(), Button.class, label).performClick();
        MainLooper.run(50);
    }

    private static String labels(DriverOnTheWayActivity activity) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < activity.stops.getChildCount(); i++) {
            View label = activity.stops.getChildAt(i).findViewById(R.id.stop_label);
            labels.append(((TextView) label).getText()).append(label.isActivated() ? "*" : "");
        }
        return labels.toString();
    }

    @Test
    public void theThreeStagesAreConfirmedInTurnAndAShortTripAsksFirst() {
        server.assign(order(OrderStatus.STARTED, 2));
        DriverOnTheWayActivity toPickup = next();
        TextView confirm = toPickup.findViewById(R.id.on_the_way_confirm);
        assertEquals("Cheguei", confirm.getText().toString());
        // Raised before the arrival is confirmed, so the next stage's start button starts disabled
        // with a 00:0x countdown and becomes enabled within the five-second wait.
        ConfirmWaits.maxWait = 3000;
        confirm.performClick();

        DriverOnTheWayActivity atPickup = next();
        assertTrue(toPickup.isFinishing());
        assertEquals(OrderStatus.ARRIVED, server.order.status);
        TextView start = atPickup.findViewById(R.id.on_the_way_confirm);
        assertFalse(start.isEnabled());
        assertTrue(start.getText().toString().startsWith("Iniciar viagem 00:0"));
        MainLooper.until("the stage's countdown", 5_000, start::isEnabled);
        assertEquals("Iniciar viagem", start.getText().toString());
        // Set back to zero so the trip start and the trip end confirm without a countdown.
        ConfirmWaits.maxWait = 0;
        start.performClick();

        DriverOnTheWayActivity onTrip = next();
        assertEquals(OrderStatus.TRANSFERRING, server.order.status);
        assertEquals("Terminar viagem", text(onTrip.findViewById(android.R.id.content), R.id.on_the_way_confirm));
        onTrip.findViewById(R.id.on_the_way_confirm).performClick();
        // The trip began moments earlier, so ending it brings up the short-trip question.
        // Answering "Sim" ends the order, and the server then holds none.
        tap(onTrip.dialogs.get("shortTripDialog"), "Sim");
        MainLooper.until("the trip's end", 5_000, () -> onTrip.isFinishing());
        assertNull(server.order);
    }

    @Test
    public void theNextStopIsSentWithTheDriversPlaceAndTheRouteMovesOn() {
        DriverOrder order = order(OrderStatus.TRANSFERRING, 3);
        order.stop = 0;
        // The trip is set ten minutes (600_000 ms) old, and the driver's stop is the first of
        // three points.
        order.transferringAt = System.currentTimeMillis() - 600_000;
        server.assign(order);
        DriverOnTheWayActivity activity = next();
        // The driver's place is set before the click, and its latitude 9.011 is what the request
        // must carry.
        AppConnection.place(9.011, 38.7);
        View root = activity.findViewById(android.R.id.content);
        assertEquals("Próxima paragem", text(root, R.id.on_the_way_confirm));
        // With stop 0 of three points, the collapsed route shows one row: the next point, as an
        // activated bullet.
        assertEquals("\u2022*", labels(activity));
        activity.findViewById(R.id.on_the_way_confirm).performClick();

        MainLooper.until("the last point", 5_000, () -> text(root, R.id.on_the_way_confirm).equals("Terminar viagem"));
        // Takes the first PointReachedRequest found in any received envelope; get() throws if none
        // was sent.
        PointReachedRequest sent = (PointReachedRequest) server.received.stream().filter(m -> m instanceof Envelope)
                .flatMap(m -> ((Envelope) m).messages.stream()).filter(m -> m instanceof PointReachedRequest).findFirst().get();
        // Index 1 is the point after stop 0. Once it is reached, only the last point remains, so
        // the button ends the trip and the single row reads "B".
        assertEquals(1, sent.index);
        assertEquals(9.011, sent.place.latitude, 1e-9);
        assertEquals(1, server.order.stop);
        assertEquals("B*", labels(activity));
    }

    @Test
    public void aCancellationWithAFeeAsksTheDriverAndIsSentAgainWithTheFeeTaken() {
        // The server asks a 25 ETB fee, which the later dialog shows as 25.00 ETB.
        server.cancellationFee = new Money(25, "ETB");
        server.assign(order(OrderStatus.ARRIVED, 2));
        DriverOnTheWayActivity activity = next();
        // The cancel button is only pressed after the panel is expanded.
        activity.findViewById(R.id.on_the_way_expand).performClick();
        activity.findViewById(R.id.on_the_way_cancel).performClick();
        tap(activity.dialogs.get("CANCELLATION_WARNING_DIALOG"), "Sim, cancelar pedido");
        tap(activity.dialogs.get("CONFIRM_CANCELLATION_DIALOG"), "O cliente não apareceu");

        // The fee question comes from the server's answer to the first cancellation, so the test
        // waits for it rather than reading it at once.
        MainLooper.until("the fee's question", 5_000, () -> activity.dialogs.containsKey("confirmCancellationWithDriverFeeDialog"));
        Dialog fee = activity.dialogs.get("confirmCancellationWithDriverFeeDialog");
        assertTrue(shows(fee, "Será cobrada uma taxa de cancelamento de 25.00 ETB. Ainda deseja cancelar o pedido?"));
        tap(fee, "Sim, cancelar pedido");
        MainLooper.until("the cancellation", 5_000, activity::isFinishing);
        assertNull(server.order);
        assertTrue(activity.controller.order.closed);
    }

    @Test
    public void leavingThePickupAfterReachingItWarnsOnceAndStartsTheTripAndTheCallDialogCountsTheWait() {
        server.assign(order(OrderStatus.ARRIVED, 2));
        DriverOnTheWayActivity activity = next();
        activity.findViewById(R.id.on_the_way_call).performClick();
        String waitLeft = ((TextWidget) activity.controller.waitTimer.label).target.getText().toString();
        // arrivedAt was set to now, so the remaining wait reads at or just under five minutes; the
        // pattern accepts 04:00 to 04:59 or 05:00.
        assertTrue(waitLeft, waitLeft.matches("04:[0-5][0-9]|05:00"));
        tap(activity.dialogs.get("callDialog"), "Ligar");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+251911000002", dial.getDataString());

        // Measured from the pickup at (9.0, 38.7), these places lie about 55 m and 222 m away and
        // raise no warning. The next one, at about 445 m, does.
        AppConnection.place(9.0, 38.7005);
        AppConnection.place(9.002, 38.7);
        assertNull(activity.dialogs.get("farFromPickupDialog"));
        AppConnection.place(9.004, 38.7);
        Dialog far = activity.dialogs.get("farFromPickupDialog");
        assertTrue(shows(far, "O motorista está muito longe"));
        tap(far, "Iniciar viagem");
        // Once the driver has chosen to start the trip, a place still farther away brings no
        // second warning.
        AppConnection.place(9.006, 38.7);
        assertNull(activity.dialogs.get("farFromPickupDialog"));
        MainLooper.until("the trip", 5_000, () -> server.order.status == OrderStatus.TRANSFERRING);
    }

    @Test
    public void theCallAndNavigationButtonsStartTheDialerAndTheChosenApp() {
        server.assign(order(OrderStatus.STARTED, 2));
        DriverOnTheWayActivity activity = next();
        activity.findViewById(R.id.on_the_way_call).performClick();
        tap(activity.dialogs.get("callDialog"), "Ligar");
        assertEquals("tel:+251911000002", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.on_the_way_navigate).performClick();
        tap(activity.dialogs.get("selectNavigationProviderDialog"), "Waze");
        Intent navigate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // For a STARTED order the route leads to the first point, so Waze gets its coordinates
        // 9.0,38.7.
        assertEquals("waze://?ll=9.0,38.7&navigate=yes", navigate.getDataString());
    }

    @Test
    public void expandingAndCollapsingTheRouteAddsAndTakesTheRowsAroundTheNextPoint() {
        DriverOrder order = order(OrderStatus.TRANSFERRING, 5);
        order.stop = 1;
        order.deadline = 1_800_000_000_000L;
        server.assign(order);
        DriverOnTheWayActivity activity = next();
        assertEquals("\u2022*", labels(activity));
        // Tapping the single row expands all five points. The first and last rows get letters and
        // the middle rows get bullets, and the asterisk marks index 2, the point after stop 1.
        activity.stops.getChildAt(0).performClick();
        assertEquals("A\u2022\u2022*\u2022B", labels(activity));
        // The last row shows the order's deadline as HH:mm in the default time zone. Its address
        // "Rua 4, Bole" is split at the comma into the primary and secondary lines.
        assertEquals(new SimpleDateFormat("HH:mm").format(order.deadline), text(activity.stops.getChildAt(4), R.id.stop_text));
        assertEquals("Rua 4", text(activity.stops.getChildAt(4), R.id.stop_primary));
        assertEquals("Bole", text(activity.stops.getChildAt(4), R.id.stop_secondary));
        activity.findViewById(R.id.on_the_way_expand).performClick();
        assertEquals("\u2022*", labels(activity));
    }

    @Test
    public void anUnknownStatusIsLoggedAndARefusedStatusRequestShowsTheFailure() {
        DriverOrder unknown = order(OrderStatus.NEW, 2);
        unknown.passenger.place = new PassengerPlace(unknown.pickupPlace());
        // The controller is built directly on the launcher's shared environment and orders. For
        // status NEW, the construction alone writes the warning checked next.
        new DriverRunOrderController(new ControllerParams<>(LauncherActivity.environment, LauncherActivity.orders,
                LauncherActivity.orders, LauncherActivity.orders.main, 18f), unknown);
        assertTrue(ShadowLog.getLogsForTag("DriverRunOrderController").stream()
                .anyMatch(log -> log.msg.equals("DriverOnTheWayController: unexpected order status = NEW")));

        // A screen made for an order whose status has no stage shows it, follows the driver and closes.
        server.assign(order(OrderStatus.WAITING, 2));
        // The test waits for orders.current() before building the screen without an intent, so the
        // screen has an order to show.
        MainLooper.until("the order", 5_000, () -> LauncherActivity.orders.current() != null);
        ActivityController<DriverOnTheWayActivity> waiting = Robolectric.buildActivity(DriverOnTheWayActivity.class).setup();
        MainLooper.run(50);
        AppConnection.place(9.0, 38.7);
        // The lifecycle is driven to the end in its required order: pause, then stop, then
        // destroy.
        waiting.pause().stop().destroy();

        server.assign(order(OrderStatus.STARTED, 2));
        DriverOnTheWayActivity activity = next();
        // Clearing the server's order makes it refuse the status change. The screen then shows the
        // failure dialog and enables the confirm button again.
        server.order = null;
        activity.findViewById(R.id.on_the_way_confirm).performClick();
        MainLooper.until("the failure", 5_000, () -> activity.dialogs.containsKey("orderStatusUpdateFailedDialog"));
        assertTrue(shows(activity.dialogs.get("orderStatusUpdateFailedDialog"), "Ocorreu um erro. Por favor, tente novamente."));
        assertTrue(activity.findViewById(R.id.on_the_way_confirm).isEnabled());
    }

    @Test
    public void theDriversPlacesAreCountedAsTheOrdersLocationSamplesByTheirJumps() {
        server.assign(order(OrderStatus.STARTED, 2));
        next();
        // From one place to the next, the jumps are about 0, 55 m, 222 m and 1.1 km. The counts
        // below place the first sample and the 55 m jump in the zero bucket, 222 m in the 100 m
        // bucket, none at 500 m and 1.1 km at 1000 m.
        AppConnection.place(9.0, 38.7);
        AppConnection.place(9.0, 38.7005);
        AppConnection.place(9.002, 38.7005);
        AppConnection.place(9.012, 38.7005);
        OrderStatistics statistics = LauncherActivity.orders.statistics;
        assertEquals(7, ((DriverOrder) statistics.source).ref.id);
        assertEquals(2, statistics.stats.locationFrom0MetersCount);
        assertEquals(1, statistics.stats.locationsFrom100MetersCount);
        assertEquals(0, statistics.stats.locationsFrom500MetersCount);
        assertEquals(1, statistics.stats.locationsFrom1000MetersCount);
        assertEquals(0, statistics.stats.noLocationsTime);

        // A minute without a sample is time without locations.
        statistics.add(new LocationRecord(statistics.source, new Place(9.012, 38.7005), statistics.lastUpdate + 60_000));
        assertEquals(60_000, statistics.stats.noLocationsTime);
        assertTrue(statistics.stats.noLocationTimePercent > 99);
    }
}

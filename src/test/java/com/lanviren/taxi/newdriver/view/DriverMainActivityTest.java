/*
 * Tests DriverMainActivity against a StandInServer. setUp waits until the map is ready, shown by
 * markers being set, and clears started activities so later checks see only what a test starts.
 * The tests cover: the device marker only after location permission is granted; heatmap polygons
 * from the server, replaced whole and shown by the demand switch; the availability switch reaching
 * the server and setting map padding; a break timer that makes the driver unavailable and then
 * available again; and an order-finished message that opens the payment screen and its fare entry.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.lanviren.taxi.driver.view.DriverPayoutActivity;
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.MainLooper;
import app.connection.AppConnection;
import app.messages.AvailabilityMessage;
import app.messages.HeatmapMessage;
import app.messages.OrderFinishedMessage;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DriverMainActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;
    private StandInServer.Driver driver;
    private DriverMainActivity main;
    private CompoundButton available;

    @Before
    public void setUp() throws InterruptedException {
        app = AppConnection.start(server);
        driver = server.drivers.values().iterator().next();
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        // markers being non-null is the sign that the map is set up.
        MainLooper.until("the map", 5_000, () -> main.markers != null);
        available = main.findViewById(R.id.main_available);
        // After this clear, next() sees only the activities a test starts.
        shadowOf(main).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    /**
     * Lists, in the order received, each availability value the server got from the app.
     */
    private List<Boolean> told() {
        return server.received.stream().filter(message -> message instanceof AvailabilityMessage)
                .map(message -> ((AvailabilityMessage) message).available).collect(Collectors.toList());
    }

    private String next() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds the given number of triangle cells with the same style and level "2". Cell i is
     * shifted i degrees east: cell 0 spans 38.7–38.8 and cell 1 spans 39.7–39.8.
     */
    private static HeatmapMessage heatmap(int cells) {
        HeatmapMessage demand = new HeatmapMessage();
        for (int i = 0; i < cells; i++) {
            demand.cells.add(new HeatmapMessage.Cell("HEATMAP_POLYGON_STYLE_8_RESOLUTION", "2",
                    Arrays.asList(new LatLng(9, 38.7 + i), new LatLng(9, 38.8 + i), new LatLng(9.1, 38.8 + i))));
        }
        return demand;
    }

    @Test
    public void theDevicesPlaceOnceAllowedAndTheServersHeatmapAreOnTheMap() {
        GoogleMap map = main.mapFragment.googleMap;
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // A place reported before the permission is granted adds no marker.
        AppConnection.place(9.01, 38.72);
        assertTrue(map.markers.isEmpty());
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[1] holds 0, which is PackageManager.PERMISSION_GRANTED for the single
        // permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[1]);
        AppConnection.place(9.03, 38.74);
        server.sendToAll(heatmap(1));
        MainLooper.until("the marker and the cell", 5_000, () -> map.markers.size() == 1 && map.polygons.size() == 1);

        // The marker follows the latest place: 38.74 and then 38.75, compared with zero tolerance.
        assertEquals(38.74, map.markers.get(0).position.longitude, 0);
        AppConnection.place(9.04, 38.75);
        assertEquals(38.75, map.markers.get(0).position.longitude, 0);
        Polygon cell = map.polygons.get(0);
        // Style 8 with level "2" maps to the heatmap_8_resolution_level_2 colour, and the polygon
        // keeps all 3 points.
        assertEquals(main.getColor(R.color.heatmap_8_resolution_level_2), cell.fillColor);
        assertEquals(3, cell.points.size());
        ((CompoundButton) main.findViewById(R.id.main_heatmap)).setChecked(false);
        assertFalse(cell.visible);
    }

    @Test
    public void aNewHeatmapReplacesTheOldOneWholeAndShowsOnlyWhileDemandIsOn() {
        List<Polygon> polygons = main.mapFragment.googleMap.polygons;
        server.sendToAll(heatmap(2));
        MainLooper.until("two cells", 5_000, () -> polygons.size() == 2);
        // A one-cell heatmap leaves one polygon rather than three, so the old set is removed and
        // not added to.
        server.sendToAll(heatmap(1));
        MainLooper.until("one cell", 5_000, () -> polygons.size() == 1);

        CompoundButton demand = main.findViewById(R.id.main_heatmap);
        demand.setChecked(false);
        // A heatmap that arrives while demand is off is drawn hidden; switching demand on shows
        // every cell.
        server.sendToAll(heatmap(2));
        MainLooper.until("two cells", 5_000, () -> polygons.size() == 2);
        assertFalse(polygons.get(0).visible || polygons.get(1).visible);
        demand.setChecked(true);
        assertTrue(polygons.get(0).visible && polygons.get(1).visible);
    }

    @Test
    public void theSwitchReachesTheServerAndThePanelsSetTheMapsPadding() {
        View top = main.findViewById(R.id.main_top);
        View bottom = main.findViewById(R.id.main_bottom);
        // The same array is read again later, so the assertions hold only if the map updates this
        // array in place.
        int[] padding = main.mapFragment.googleMap.padding;
        available.performClick();
        MainLooper.until("the driver available", 5_000, () -> driver.available);
        // The padding order is left, top, right, bottom. Index 3 is the bottom panel's height,
        // which becomes nonzero once the panel is laid out.
        MainLooper.until("the padding", 5_000, () -> padding[3] > 0);
        assertArrayEquals(new int[] {0, top.getHeight(), 0, bottom.getHeight()}, padding);

        available.performClick();
        MainLooper.until("the driver unavailable", 5_000, () -> !driver.available);
        // Going unavailable hides the bottom panel, and the bottom padding returns to 0.
        MainLooper.until("the panel hidden", 5_000, () -> bottom.getVisibility() == View.GONE);
        assertEquals(0, padding[3]);
    }

    @Test
    public void theTimePickedForABreakMakesTheDriverUnavailableUntilItIsOver() {
        // The driver is made available first so the break has something to suspend. That gives the
        // expected sequence true, false, true.
        available.performClick();
        main.findViewById(R.id.main_primary).performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        DriverTimeSelectActivity select = Robolectric.buildActivity(DriverTimeSelectActivity.class, opened).setup().get();
        ((ListView) select.findViewById(R.id.time_select_list)).performItemClick(null, 0, 0);
        Intent picked = shadowOf(select).getResultIntent();
        // Row 0 is 300000 ms, five minutes.
        assertEquals(300_000L, picked.getLongExtra(DriverTimeSelectActivity.EXTRA_TIME, 0));

        // The time is replaced with 200 ms so the break ends well within the wait.
        shadowOf(main).receiveResult(opened, DriverTimeSelectActivity.RESULT_OK, picked.putExtra(DriverTimeSelectActivity.EXTRA_TIME, 200L));
        assertFalse(available.isChecked());
        MainLooper.until("the break's end", 5_000, available::isChecked);
        // Three availability messages: on from the switch, off at the break's start and on again
        // at its end.
        MainLooper.until("the server told", 5_000, () -> told().size() == 3);
        assertEquals(List.of(true, false, true), told());

        main.findViewById(R.id.main_secondary).performClick();
        // Secondary opens payout, and tertiary opens the scheduled jobs screen.
        assertEquals(DriverPayoutActivity.class.getName(), next());
        main.findViewById(R.id.main_tertiary).performClick();
        assertEquals(DriverScheduledJobsActivity.class.getName(), next());
    }

    @Test
    public void aFinishedOrderOpensThePaymentScreen() {
        server.sendToAll(new OrderFinishedMessage("125.00 ETB"));
        MainLooper.until("the payment screen", 5_000, () -> shadowOf(main).peekNextStartedActivity() != null);
        DriverPaymentActivity payment = Robolectric.buildActivity(DriverPaymentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The server's amount is shown after the "Pago " prefix.
        assertEquals("Pago 125.00 ETB", ((TextView) payment.findViewById(R.id.payment_amount)).getText().toString());
        // Waits for the panel's entry animation to reach full progress before clicking done.
        MainLooper.until("the panel in", 5_000, () -> payment.panelVisible && payment.animationProgress == 1f);

        payment.findViewById(R.id.payment_done).performClick();
        assertTrue(payment.isFinishing());
    }

    /**
     * A finished order with a null amount opens the payment screen with the fare form visible and
     * an empty amount.
     */
    private DriverPaymentActivity paymentWithoutAmount() {
        server.sendToAll(new OrderFinishedMessage(null));
        MainLooper.until("the payment screen", 5_000, () -> shadowOf(main).peekNextStartedActivity() != null);
        DriverPaymentActivity payment = Robolectric.buildActivity(DriverPaymentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, payment.findViewById(R.id.fare_form).getVisibility());
        assertEquals("", ((TextView) payment.findViewById(R.id.payment_amount)).getText().toString());
        return payment;
    }

    @Test
    public void anOrderWithoutItsAmountIsPaidTheFareThatTheDriverEnters() {
        DriverPaymentActivity payment = paymentWithoutAmount();
        ((EditText) payment.findViewById(R.id.fare_amount)).setText("120.5");
        payment.findViewById(R.id.fare_button).performClick();

        // An accepted fare of "120.5" gets the " ETB" suffix, and the fare form is hidden.
        assertEquals("Pago 120.5 ETB", ((TextView) payment.findViewById(R.id.payment_amount)).getText().toString());
        assertEquals(View.GONE, payment.findViewById(R.id.fare_form).getVisibility());
    }

    @Test
    public void aTextThatIsNoFareIsPutBackAndNoFareIsTaken() {
        DriverPaymentActivity payment = paymentWithoutAmount();
        EditText amount = payment.findViewById(R.id.fare_amount);
        amount.setText("12.5");
        amount.setText("12.505");
        // "12.505" has three decimals and is put back to the previous "12.5".
        assertEquals("12.5", amount.getText().toString());
        amount.setText("012");
        // After "012" the bound value is still "12.5", so that text was not taken as a fare.
        assertEquals("12.5", payment.fareForm.amountBinding.valueProperty.value);
        amount.setText("");
        payment.findViewById(R.id.fare_button).performClick();
        // With the field empty, the fare button takes no fare and the form stays visible.
        assertEquals(View.VISIBLE, payment.findViewById(R.id.fare_form).getVisibility());
    }
}

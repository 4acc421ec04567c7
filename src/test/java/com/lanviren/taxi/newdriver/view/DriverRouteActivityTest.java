/*
 * Opens the route screen from the on-the-way screen of a three-point TRANSFERRING order, and
 * checks what it shows from the server's route reply and that a missing route is logged. setUp
 * starts the connection, assigns the order and captures the started DriverOnTheWayActivity.
 * openRoute clicks its route button and captures the DriverRouteActivity in the same way. Both
 * captures go through started(), which polls the application's started intents on the main looper.
 * tearDown stops the connection before the server.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;

import app.MainLooper;
import app.common.client.api.RouteRequest;
import app.connection.AppConnection;
import app.proto.msg.Envelope;
import e.f.a.k.j.Place;
import e.f.a.k.j.OrderPoint;
import e.f.a.k.j.EntityRef;
import e.f.e.f.e.DriverOrder;
import e.f.e.i.OrderStatus;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DriverRouteActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;
    private DriverOnTheWayActivity onTheWay;

    @Before
    public void setUp() throws InterruptedException {
        app = AppConnection.start(server);
        // Rua 1 is 0.01° of latitude north of Rua 0, about 1.1 km, and Rua 2 is 0.01° of longitude
        // east of Rua 1, about 1.1 km at this latitude. With stop 0, the next step runs from Rua 0
        // to Rua 1.
        DriverOrder order = new DriverOrder();
        order.ref = new EntityRef(7);
        order.status = OrderStatus.TRANSFERRING;
        order.stop = 0;
        order.points.add(new OrderPoint(new Place(9.0, 38.7), "Rua 0, Bole"));
        order.points.add(new OrderPoint(new Place(9.01, 38.7), "Rua 1, Bole"));
        order.points.add(new OrderPoint(new Place(9.01, 38.71), "Rua 2, Bole"));
        server.assign(order);
        onTheWay = started(DriverOnTheWayActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T started(Class<T> type) {
        Intent[] started = new Intent[1];
        MainLooper.until(type.getSimpleName(), 5_000, () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && started[0].getComponent().getClassName().equals(type.getName());
        });
        return (T) Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private DriverRouteActivity openRoute() {
        onTheWay.findViewById(R.id.on_the_way_route_screen).performClick();
        return started(DriverRouteActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theRouteScreenShowsTheRouteThatTheServerSendsForTheStepToTheNextPoint() {
        DriverRouteActivity route = openRoute();
        LinearLayout stops = route.findViewById(R.id.route_stops);
        // Three stop rows mean the route reply has arrived; the fields read below are only
        // meaningful after that.
        MainLooper.until("the route", 5_000, () -> stops.getChildCount() == 3);

        assertEquals("44.20 ETB", text(route, R.id.route_title));
        assertEquals("Rua 0 \u2192 Rua 1", text(route, R.id.route_status));
        assertEquals("Rua 0 \u2192 Rua 1 \u2192 Rua 2", text(route, R.id.route_summary));
        assertEquals("1.1 km / 3 min", text(route, R.id.route_duration));
        assertEquals("1.1 km", text(route, R.id.route_distance));
        assertEquals("22.24 ETB", text(route, R.id.route_price));
        assertEquals("N", text(route, R.id.route_notes));
        assertEquals("Rua 2", text(route, R.id.route_destination));
        // The departure field is the order's startedAt formatted as HH:mm in the default time
        // zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(server.order.startedAt), text(route, R.id.route_departure));
        assertEquals("Rua 2, Bole", ((TextView) stops.getChildAt(2).findViewById(R.id.stop_primary)).getText().toString());
        // The third stop's 2.2 km agrees with the two legs of about 1.1 km each added together.
        assertEquals("2.2 km", ((TextView) stops.getChildAt(2).findViewById(R.id.stop_text)).getText().toString());

        // The session keeps the order's route: the screen opened again asks the server no more.
        DriverRouteActivity again = openRoute();
        assertEquals("44.20 ETB", text(again, R.id.route_title));
        // Exactly one RouteRequest across all envelopes shows that the second opening did not ask
        // the server again.
        assertEquals(1, server.received.stream().filter(m -> m instanceof Envelope)
                .flatMap(m -> ((Envelope) m).messages.stream()).filter(m -> m instanceof RouteRequest).count());
    }

    @Test
    public void aRouteThatTheServerDoesNotGiveIsLoggedAndShowsNoStops() {
        // With no order held, the server gives no route, and the screen logs under RouteController
        // and hides its stops list.
        server.order = null;
        DriverRouteActivity route = openRoute();
        MainLooper.until("the failure", 5_000, () -> ShadowLog.getLogsForTag("RouteController").stream()
                .anyMatch(log -> log.msg.startsWith("Impossible to display the route")));
        assertEquals(View.GONE, route.findViewById(R.id.route_stops).getVisibility());
    }
}

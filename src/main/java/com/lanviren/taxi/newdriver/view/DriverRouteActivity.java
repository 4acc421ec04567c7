/*
 * Shows the route of the driver's current order. onCreate reuses the controller kept across a
 * configuration change, or builds one for LauncherActivity.orders.current(), and finishes at once
 * when there is neither. Between onStart and onStop the activity is the controller's view, and
 * each start redraws the stop rows from controller.cards. The getters give the controller a widget
 * over each text view of the layout. The controller's disposables are disposed only when the
 * activity is really finishing, so they survive a rotation through the retained RouteHolder.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.android.widget.TextWidget;
import app.android.widget.ViewWidget;
import app.cache.rx.SingletonHolder;
import app.common.client.presentation.card.RouteCardModel;
import app.common.client.presentation.card.RouteCardState;
import app.common.framework.ui.binding.list.model.ListContent;
import app.common.framework.ui.source.ListSource;
import app.common.framework.ui.source.SummarySource;
import app.common.framework.ui.source.TextSource;
import app.common.framework.ui.source.TitleSource;
import app.presentation.payment.BaseActivity;
import app.route.screen.RouteController;
import app.route.screen.RouteHolder;
import app.route.screen.RouteScreenView;
import app.ui.actor.ChildManager;

import e.f.e.f.e.OrderHost;

import et.com.lole.ethiopia.driver.R;

/**
 * The route screen of the driver's order, opened by the on-the-way screen: the route's texts and a
 * card for each of its points. A recreated screen keeps its controller (RouteHolder).
 */
public class DriverRouteActivity extends BaseActivity<OrderHost, ChildManager, RouteController> implements RouteScreenView {
    /**
     * Set in onCreate. It is null only when onCreate finished the activity for lack of an order,
     * which is why onDestroy checks it.
     */
    public RouteController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the holder returned by onRetainCustomNonConfigurationInstance of the previous
        // instance; it is null on a first start.
        RouteHolder kept = (RouteHolder) getLastCustomNonConfigurationInstance();
        // A kept controller wins. Otherwise a new one is built for the current order, and the
        // result is null when there is no current order.
        controller = kept != null ? kept.route : LauncherActivity.orders.current() == null ? null : new RouteController(
                LauncherActivity.session, LauncherActivity.orders, LauncherActivity.orders.current(), LauncherActivity.environment.strings);
        if (controller == null) {
            // Returning before setContentView means a screen without an order never gets a layout
            // or a callback.
            finish();
            return;
        }
        setContentView(R.layout.driver_route);
        getCallbackHolder().setCallback(controller);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the same controller, with its subscriptions, to the instance that is recreated
        // after a configuration change.
        return new RouteHolder(controller);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view field is set before notifyViewChanged, and refresh runs last, once the
        // controller can reach this screen.
        controller.view = this;
        controller.screen.notifyViewChanged(this);
        refresh();
    }

    @Override
    protected void onStop() {
        // Detaches in the reverse order of onStart, so the screen is told before the view field is
        // cleared.
        controller.screen.notifyViewDetached(this);
        controller.view = null;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false on a configuration change; the controller then lives on in the next
        // instance, so its disposables must stay.
        if (controller != null && isFinishing()) {
            controller.disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * A card for each point: its address and its distance from the route's start.
     */
    @Override
    public void refresh() {
        LinearLayout stops = findViewById(R.id.route_stops);
        // Old rows are removed first, so calling refresh again does not duplicate the stops.
        stops.removeAllViews();
        for (RouteCardModel card : controller.cards) {
            // Inflated with attachToRoot false, so the row is filled before addView puts it in the
            // list; its distance text is controller.convert of the point's distance, cast to
            // String.
            View row = getLayoutInflater().inflate(R.layout.on_the_way_stop, stops, false);
            ((TextView) row.findViewById(R.id.stop_primary)).setText(card.point.address);
            ((TextView) row.findViewById(R.id.stop_text)).setText((String) controller.convert(card.point.distance));
            stops.addView(row);
        }
    }

    @Override
    public ListSource<ListContent<RouteCardState, SingletonHolder>> getStopsObservable() {
        // Wraps the same route_stops container that refresh fills.
        return new Stops(findViewById(R.id.route_stops));
    }

    @Override
    public TitleSource getTitleSource() {
        return text(R.id.route_title);
    }

    @Override
    public TextSource getOriginSource() {
        return text(R.id.route_origin);
    }

    @Override
    public TextSource getDepartureSource() {
        return text(R.id.route_departure);
    }

    @Override
    public TextSource getDestinationSource() {
        return text(R.id.route_destination);
    }

    @Override
    public SummarySource getRouteSummary() {
        return text(R.id.route_summary);
    }

    @Override
    public TextSource getPriceSource() {
        return text(R.id.route_price);
    }

    @Override
    public TextSource getDistanceSource() {
        return text(R.id.route_distance);
    }

    @Override
    public TextSource getStatusSource() {
        return text(R.id.route_status);
    }

    @Override
    public TextSource getArrivalSource() {
        return text(R.id.route_arrival);
    }

    @Override
    public TextSource getDurationSource() {
        return text(R.id.route_duration);
    }

    @Override
    public TextSource getNotesSource() {
        return text(R.id.route_notes);
    }

    /**
     * Each call builds a new TextWidget over the content root and the given id, so every getter
     * returns a fresh widget.
     */
    private TextWidget text(int id) {
        return new TextWidget(findViewById(android.R.id.content), id);
    }

    public static class Stops extends ViewWidget<View> implements ListSource<ListContent<RouteCardState, SingletonHolder>> {
        public Stops(View stops) {
            super(stops);
        }
    }
}

/*
 * Builds the driver's main map screen inside the drawer. The layout is inflated into the drawer, a
 * MapFragment is added at once, and when the map is ready a marker controller and a polygon
 * overlay for demand cells are created. The switches and buttons are wired to availability
 * messages, heatmap visibility, a timed break, payout and scheduled jobs. Both panels post runners
 * on each layout change, and the bottom panel slides with availability. Pushed session messages
 * and location updates are subscribed to in one CompositeDisposable, which onDestroy disposes
 * before it stops order following.
 */
package com.lanviren.taxi.newdriver.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.lanviren.taxi.android.presentation.LauncherActivity;
import com.lanviren.taxi.driver.view.DriverPayoutActivity;
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;

import app.core.common.logging.LoggerFactory;
import app.maps.overlay.HeatmapStyleResolver;
import app.maps.overlay.IconOptions;
import app.maps.overlay.MarkerMapController;
import app.maps.overlay.MarkerOverlay;
import app.maps.overlay.PolygonOverlay;
import app.maps.overlay.PolygonShape;
import app.messages.AvailabilityMessage;
import app.messages.HeatmapMessage;
import app.messages.OrderFinishedMessage;
import app.presentation.payment.DrawerActivity;
import app.proto.Message;
import app.taxi.platform.view.component.ButtonComponent;
import app.taxi.platform.view.maps.fragment.MapFragment;
import core.maps.view.StyleSpec;

import e.f.e.h.ui.BottomOffsetRunner;
import e.f.e.h.ui.BottomOffsetUpdater;
import e.f.e.h.ui.CheckChangeAdapter;
import e.f.e.h.ui.CheckThenRunRunner;
import e.f.e.h.ui.UncheckThenRunRunner;
import e.f.e.h.ui.HeightUpdateRunner;
import e.f.e.h.ui.HideRunner;
import e.f.e.h.ui.PrimaryButtonClick;
import e.f.e.h.ui.SecondaryButtonClick;
import e.f.e.h.ui.TertiaryButtonClick;
import e.f.e.h.ui.SwitchChangeListener;
import e.f.e.h.ui.SwitchControl;
import e.f.e.h.ui.VisibleRunner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import et.com.lole.ethiopia.driver.R;

/**
 * The driver's main screen, under the side menu: the map with the driver's place, which the device
 * tells while the screen is there (once the driver allows it), and the demand heatmap that the
 * server sends; the top panel (menu, availability, heatmap) and the bottom one (break, payout,
 * scheduled jobs), shown while available, keep the map's padding clear. A break
 * makes the driver unavailable for the time picked on the time select screen. A finished order that
 * the server sends opens its payment.
 */
public class DriverMainActivity extends DrawerActivity<Object> {
    public static int flags;
    public final MapFragment mapFragment = new MapFragment();
    /**
     * Polygon shapes reused across heatmap messages. Index i holds the shape of the latest
     * message's i-th cell, so the size is the number of cells on the map.
     */
    public final List<PolygonShape> cells = new ArrayList<>();
    public View container;
    public int bottomOffset;
    public BottomPanel bottomPanel;
    public SwitchControl pause;
    public MarkerMapController markers;
    public PolygonOverlay heatmap;
    /**
     * The driver's own marker; its icon is a 1×1 bitmap of one blue pixel. It is put on the map
     * only when a place arrives.
     */
    public MarkerOverlay own = new MarkerOverlay(new IconOptions(Bitmap.createBitmap(new int[] {Color.BLUE}, 1, 1, Bitmap.Config.ARGB_8888)));
    public Disposable messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = getLayoutInflater().inflate(R.layout.driver_main, drawer, false);
        // Index 0 makes the content the drawer's first child, under the side menu.
        drawer.addView(container, 0);
        // commitNow adds the fragment at once, so getMapAsync below is called on a fragment that
        // is already added.
        getSupportFragmentManager().beginTransaction().add(R.id.main_map, mapFragment).commitNow();
        // markers and heatmap stay null until this callback runs. Every other use of them in this
        // class also sits inside a getMapAsync callback.
        mapFragment.getMapAsync(map -> {
            markers = new MarkerMapController(map);
            heatmap = new PolygonOverlay(map);
        });
        new TopPanel(findViewById(R.id.main_top));
        bottomPanel = new BottomPanel(findViewById(R.id.main_bottom));
        findViewById(R.id.main_menu).setOnClickListener(view -> drawer.openDrawer(GravityCompat.START));
        CompoundButton available = findViewById(R.id.main_available);
        // A change sends an AvailabilityMessage with the new checked state; the subscription is
        // not kept. The ToggleSwitch given to the listener shows or hides the bottom panel from
        // its checked state when it refreshes.
        available.setOnCheckedChangeListener(new SwitchChangeListener(new ToggleSwitch(), value ->
                LauncherActivity.session.sendMessage(new AvailabilityMessage((Boolean) value)).subscribe()));
        ((CompoundButton) findViewById(R.id.main_heatmap)).setOnCheckedChangeListener(new CheckChangeAdapter(value ->
                mapFragment.getMapAsync(map -> heatmap.setVisible((Boolean) value))));
        // The break state. On each update the availability switch takes the opposite of pause, so
        // checking pause makes the driver unavailable.
        pause = new SwitchControl() {
            @Override
            public void update() {
                available.setChecked(!checked);
            }
        };
        // Request code 0. The picked time comes back in onActivityResult, which starts the break.
        findViewById(R.id.main_primary).setOnClickListener(new PrimaryButtonClick(new PrimaryButton(() ->
                startActivityForResult(new Intent(this, DriverTimeSelectActivity.class), 0)))::invoke);
        findViewById(R.id.main_secondary).setOnClickListener(new SecondaryButtonClick(new SecondaryButton(() ->
                startActivity(new Intent(this, DriverPayoutActivity.class))))::invoke);
        findViewById(R.id.main_tertiary).setOnClickListener(new TertiaryButtonClick(new TertiaryButton(sideMenu::openScheduledJobs))::invoke);
        // observeOn moves pushed messages onto the environment's scheduler through its post
        // method, so onMessage runs there. An error ends the stream: it is logged and no later
        // message is handled.
        messages = new CompositeDisposable(LauncherActivity.session.pushed.observeOn(Schedulers.from(LauncherActivity.environment.scheduler::post))
                .subscribe(this::onMessage, error -> LoggerFactory.getLogger(this).warn("The map stopped: " + error)),
                LauncherActivity.orders.places.subscribe(place -> mapFragment.getMapAsync(map ->
                        own.setPosition(markers, new LatLng(place.latitude, place.longitude)))));
        // If follow returns false, fine location is asked for with request code 1.
        // onRequestPermissionsResult calls follow again for any answer and any request code.
        if (!LauncherActivity.orders.follow(this)) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LauncherActivity.orders.follow(this);
    }

    /**
     * The heatmap goes on the map once it is there; each cell takes the place of the cell before it
     * at its index, and the cells that the new heatmap has no more are taken off.
     */
    public void onMessage(Message message) {
        if (message instanceof OrderFinishedMessage) {
            // The amount goes on as the extra. DriverPaymentActivity shows its fare form only when
            // this extra is null.
            startActivity(new Intent(this, DriverPaymentActivity.class)
                    .putExtra(DriverPaymentActivity.EXTRA_AMOUNT, ((OrderFinishedMessage) message).amount));
        } else if (message instanceof HeatmapMessage) {
            mapFragment.getMapAsync(map -> {
                List<HeatmapMessage.Cell> demand = ((HeatmapMessage) message).cells;
                // Example: with 3 shapes kept and a message of 5 cells, indexes 3 and 4 get new
                // empty shapes, and all 5 are updated and shown. A later message of 2 cells
                // updates 0 and 1, and the loop below removes shapes 4, 3 and 2 from the end.
                for (int i = 0; i < demand.size(); i++) {
                    // i can reach cells.size() but never pass it, because the list grows by one
                    // each time they meet.
                    if (i == cells.size()) {
                        cells.add(new PolygonShape(null, Collections.emptyList(), null));
                    }
                    cells.get(i).points = demand.get(i).points;
                    // The cell's style is resolved with its level passed as the "level" parameter.
                    // A new resolver is made for each cell.
                    cells.get(i).colors = new HeatmapStyleResolver(this).resolveStyle(
                            new StyleSpec(demand.get(i).style, Collections.singletonMap("level", demand.get(i).level)));
                    heatmap.show(cells.get(i));
                }
                while (cells.size() > demand.size()) {
                    heatmap.remove(cells.remove(cells.size() - 1));
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result starts a break; requestCode is not checked. The extra is used as a
        // postDelayed delay in milliseconds. A missing extra gives 0, so the second runner is
        // posted with no delay.
        if (resultCode == RESULT_OK) {
            long time = data.getLongExtra(DriverTimeSelectActivity.EXTRA_TIME, 0);
            // The first runner gets pause and a task that posts a second runner on the container
            // after time milliseconds.
            new CheckThenRunRunner(pause, () -> container.postDelayed(new UncheckThenRunRunner(pause, null), time)).run();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing ends both the message and place subscriptions, so neither calls into this
        // destroyed screen.
        messages.dispose();
        LauncherActivity.orders.stop();
        super.onDestroy();
    }

    public class TopPanel {
        public final DriverMainActivity activity = DriverMainActivity.this;
        public final View panelView;

        public TopPanel(View panelView) {
            this.panelView = panelView;
            // The height update is posted rather than run inside the layout callback, so it runs
            // after the current layout pass.
            panelView.addOnLayoutChangeListener((view, l, t, r, b, ol, ot, or, ob) -> view.post(new HeightUpdateRunner(this)));
        }

        public float getPanelOffset() {
            return panelView.getY();
        }
    }

    /**
     * Slides away (then is gone) or back; the map's padding follows it.
     */
    public class BottomPanel {
        public final DriverMainActivity activity = DriverMainActivity.this;
        public final View panelView;

        public BottomPanel(View panelView) {
            this.panelView = panelView;
            panelView.addOnLayoutChangeListener((view, l, t, r, b, ol, ot, or, ob) ->
                    view.post(new VisibleRunner(view, new BottomOffsetRunner(this, view))));
        }

        public float getTopOffset() {
            return panelView.getY();
        }

        public void show(boolean shown) {
            panelView.setVisibility(View.VISIBLE);
            // The panel is made visible first so it can slide back after being hidden. Sliding out
            // moves it down by its own height, and each frame runs a BottomOffsetUpdater.
            ViewPropertyAnimator slide = panelView.animate().translationY(shown ? 0 : panelView.getHeight())
                    .setUpdateListener(animation -> new BottomOffsetUpdater(this).run());
            if (!shown) {
                // HideRunner is added only when sliding out, and runs when the animation ends.
                slide.withEndAction(new HideRunner(this));
            }
        }
    }

    /**
     * The availability switch: the bottom panel shows while the driver is available.
     */
    public class ToggleSwitch extends ButtonComponent {
        public ToggleSwitch() {
            // No action: the switch has no click action of its own.
            super(null);
        }

        @Override
        public void refresh() {
            bottomPanel.show(checked);
        }
    }

    /**
     * Three ButtonComponent subtypes that only pass their action on, giving the three bottom
     * buttons separate types.
     */
    public static class PrimaryButton extends ButtonComponent {
        public PrimaryButton(Runnable action) {
            super(action);
        }
    }

    public static class SecondaryButton extends ButtonComponent {
        public SecondaryButton(Runnable action) {
            super(action);
        }
    }

    public static class TertiaryButton extends ButtonComponent {
        public TertiaryButton(Runnable action) {
            super(action);
        }
    }
}

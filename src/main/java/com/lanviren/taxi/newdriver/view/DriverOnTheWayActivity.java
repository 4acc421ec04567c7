/*
 * Runs the on-the-way screen for the order host's current order; with no order it finishes at
 * once. Otherwise it builds a DriverRunOrderController over the environment, the host and the
 * order. The controller drives the screen through the OnTheWayScreen methods: refresh rebuilds
 * every route row, showStops and showRoutePoints remove or insert rows by index ranges, and
 * showDialog builds button dialogs kept by tag. onStart binds the controller to the content view,
 * attaches it, and posts the hint animation three seconds later and the controller's start. onStop
 * does the reverse.
 */
package com.lanviren.taxi.newdriver.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.android.widget.TextWidget;
import app.core.function.Consumer;
import app.presentation.payment.BaseActivity;
import app.taxi.core.ui.model.TextElement;
import app.taxi.platform.view.component.LabelComponent;
import app.taxi.platform.view.maps.fragment.MapFragment;

import driver.runorder.controller.DriverRunOrderController;
import driver.runorder.controller.OnTheWayScreen;

import e.f.a.b.ControllerParams;
import e.f.a.b.w.Dialogs;
import e.f.a.k.j.Place;
import e.f.e.f.e.DriverChildManager;
import e.f.e.f.e.DriverOrder;
import e.f.e.f.e.OrderHost;
import e.f.e.h.b.dropoff.DropoffContract;
import e.f.e.h.ui.RangeStartAscComparator;
import e.f.e.h.ui.RangeStartDescComparator;
import e.f.e.h.ui.OnTheWayAnimRunner;
import e.f.e.h.ui.OnTheWayLayoutListener;
import e.f.e.h.ui.OnTheWayRemovePendingTask;
import e.f.e.h.ui.OnTheWayRemoveFollowUpTask;

import et.com.lole.ethiopia.driver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The screen of the driver's order on its way, which the server's order opens: the map with the
 * order's points, and over it the details with the route's rows. It makes its controller with the
 * order, and is its client (dialogs with a button per answer, back giving the cancel answer) and
 * navigator. Each start binds the details and, once laid out, starts the controller; the hint
 * shrinks away after three seconds. Its route button opens the route screen.
 */
public class DriverOnTheWayActivity extends BaseActivity<OrderHost, DriverChildManager, DriverRunOrderController> implements OnTheWayScreen, OnTheWayScreen.Navigator {
    public static int flags;
    /**
     * Runs the hint animation and the controller start on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Open dialogs by tag. There is at most one per tag, because showDialog dismisses the old one
     * first, and an entry is removed when it is answered or dismissed.
     */
    public final Map<String, Dialog> dialogs = new HashMap<>();
    public Runnable pendingTask;
    public Runnable followUpTask;
    public Fragment detailsFragment;
    public MapFragment mapFragment;
    public DriverRunOrderController controller;
    public LinearLayout stops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderHost host = LauncherActivity.orders;
        DriverOrder order = host.current();
        if (order == null) {
            // Calling finish inside onCreate skips onStart and onStop and goes straight to
            // onDestroy. That is why only onDestroy checks controller for null.
            finish();
            return;
        }
        setContentView(R.layout.on_the_way);
        controller = new DriverRunOrderController(new ControllerParams<>(LauncherActivity.environment, host, host, host.main, 18f), order);
        getCallbackHolder().setCallback(controller);
        mapFragment = new MapFragment();
        detailsFragment = new Fragment(R.layout.on_the_way_details);
        getSupportFragmentManager().beginTransaction().add(R.id.on_the_way_map, mapFragment)
                .add(R.id.on_the_way_details, detailsFragment).commitNow();
        // The controller's start is posted after attach in onStart, so it runs once this start has
        // returned.
        followUpTask = controller::onStart;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The details views are looked up after super.onStart, by which time the added fragments
        // have made their views. The null check makes this happen on the first start only.
        if (stops == null) {
            stops = findViewById(R.id.on_the_way_stops);
            stops.addOnLayoutChangeListener(new OnTheWayLayoutListener(this));
            pendingTask = new OnTheWayAnimRunner(findViewById(R.id.on_the_way_hint), detailsFragment.getView());
            findViewById(R.id.on_the_way_route_screen).setOnClickListener(v -> startActivity(new Intent(this, DriverRouteActivity.class)));
        }
        // The content view is bound before attach and unbound after detach in onStop, the reverse
        // order.
        controller.view.notifyViewChanged(findViewById(android.R.id.content));
        controller.attach(this);
        // 3000 ms: the hint animation runs three seconds after each start.
        handler.postDelayed(pendingTask, 3000);
        handler.post(followUpTask);
    }

    @Override
    protected void onStop() {
        // The two posted tasks are handled before the controller is detached and the view unbound.
        new OnTheWayRemovePendingTask(this).run();
        new OnTheWayRemoveFollowUpTask(this).run();
        controller.detach();
        controller.view.notifyViewDetached(findViewById(android.R.id.content));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (controller != null) {
            controller.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves only when the controller allows it; otherwise the press is consumed and the
        // screen stays.
        if (controller.leavesOnBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public MapFragment map() {
        return mapFragment;
    }

    @Override
    public void call(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void navigate(Place place, NavigationApp provider) {
        // provider.uri is a format filled with latitude then longitude. Locale.US writes the
        // decimal separator as a dot whatever the device language.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format(Locale.US, provider.uri, place.latitude, place.longitude))));
    }

    @Override
    public void refresh() {
        // Every row is rebuilt, and each new Row binds itself to the adapter at its index.
        stops.removeAllViews();
        for (int i = 0; i < controller.adapter().getItemCount(); i++) {
            stops.addView(new Row(i).view);
        }
    }

    @Override
    public void showSelectedPosition(int position) {
        // position must be a current child index, or getChildAt returns null.
        stops.getChildAt(position).requestFocus();
    }

    /**
     * The rows of the ranges went, the last range first so that the others keep their places.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showStops(List<Pair<Integer, Integer>> ranges) {
        // Each pair is (start, count). For ranges (1,2) and (4,1), row 4 is removed first and then
        // rows 1 and 2; removing rows 1 and 2 first would shift the old row 4 to index 2.
        List<Pair<Integer, Integer>> sorted = new ArrayList<>(ranges);
        Collections.sort(sorted, RangeStartDescComparator.INSTANCE);
        for (Pair<Integer, Integer> range : sorted) {
            stops.removeViews(range.first, range.second);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showRoutePoints(List<Pair<Integer, Integer>> ranges) {
        List<Pair<Integer, Integer>> sorted = new ArrayList<>(ranges);
        // Ascending here, unlike showStops: each row is inserted at its final index, so the lower
        // rows must already be in place. For ranges (1,2) and (4,1), rows 1, 2 and then 4 are
        // added.
        Collections.sort(sorted, RangeStartAscComparator.INSTANCE);
        for (Pair<Integer, Integer> range : sorted) {
            for (int i = range.first; i < range.first + range.second; i++) {
                stops.addView(new Row(i).view, i);
            }
        }
    }

    @Override
    public void showDialog(String tag, String title, String message, List<Dialogs.Button> buttons, Dialogs.Button cancel,
                           Consumer<app.client.common.ui.widget.TextWidget> label) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setView(content)
                .setOnCancelListener(d -> answer(tag, cancel)).create();
        if (label != null) {
            TextView text = new TextView(this);
            // A generated id lets the TextWidget find the new text view inside content.
            text.setId(View.generateViewId());
            content.addView(text);
            label.accept(new TextWidget(content, text.getId()));
        }
        for (Dialogs.Button button : buttons) {
            Button view = new Button(this);
            view.setText(controller.text(button.label));
            view.setOnClickListener(v -> {
                // dismiss does not fire the cancel listener, so a click sends only its own answer
                // and not the cancel one as well.
                dialog.dismiss();
                answer(tag, button);
            });
            content.addView(view);
        }
        // An older dialog with the same tag is dismissed and dropped before the new one is stored.
        dismissDialog(tag);
        dialogs.put(tag, dialog);
        dialog.show();
    }

    private void answer(String tag, Dialogs.Button button) {
        // The tag is dropped before the controller hears the answer. If the controller opens a new
        // dialog with that tag, the new dialog stays in the map.
        dialogs.remove(tag);
        controller.onDialogAnswer(tag, button, this);
    }

    @Override
    public void dismissDialog(String tag) {
        Dialog dialog = dialogs.remove(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A point of the route, bound at its position; a click shows the whole route or the next point only.
     */
    public class Row implements DropoffContract.DropoffItemView {
        public final View view = getLayoutInflater().inflate(R.layout.on_the_way_stop, stops, false);
        public final Label label = new Label(view);
        public final Text primary = new Text(view, R.id.stop_primary);
        public final Text secondary = new Text(view, R.id.stop_secondary);
        public final Text text = new Text(view, R.id.stop_text);

        public Row(int position) {
            controller.adapter().bindItem(position, this);
            // The click reports the row's current index, not the constructor's position, because
            // rows shift as ranges are added or removed.
            view.setOnClickListener(v -> controller.adapter().onItemClick(stops.indexOfChild(v)));
        }

        @Override
        public LabelComponent locationLabel() {
            return label;
        }

        @Override
        public TextElement primaryAddress() {
            return primary;
        }

        @Override
        public TextElement secondaryAddress() {
            return secondary;
        }

        @Override
        public TextElement itemText() {
            return text;
        }
    }

    /**
     * The kind of a point, by its key: A for the pickup, B for the final drop-off, a dot for a stop;
     * activated for the next point.
     */
    public static class Label extends TextWidget implements LabelComponent {
        public Label(View row) {
            super(row, R.id.stop_label);
        }

        @Override
        public void setValue(String key) {
            // For example, PICKUP_CURRENT_LOCATION gives A and activated, and FINAL_STOP gives B
            // and not activated.
            target.setText(key.startsWith("PICKUP") ? "A" : key.startsWith("FINAL") ? "B" : "\u2022");
            target.setActivated(key.endsWith("CURRENT_LOCATION"));
        }
    }

    public static class Text extends TextWidget implements TextElement {
        public Text(View row, int id) {
            super(row, id);
        }
    }
}
